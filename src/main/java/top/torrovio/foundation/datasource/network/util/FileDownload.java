/*
 * Downloads a URL to a local file with an asynchronous OkHttp call and reports progress, success
 * or failure to a listener. The shorter overloads default the directory to the external storage
 * root and the file name to the URL's last path segment. Progress is reported at most once every
 * 500 ms during the copy and once more at the end. The call most recently started is kept so that
 * cancel can stop it.
 */
package top.torrovio.foundation.datasource.network.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownload {

    /**
     * Holds only the latest call; a second download replaces it, after which cancel reaches only
     * the second one.
     */
    Call call = null;

    public void downLoad(String url , OnDownloadListener listener) {
        // The name is the text after the last slash, so a URL ending in "/files/app.apk" saves as
        // "app.apk".
        String fileName = url;
        int i = url.lastIndexOf("/");
        if (-1 != i) {
            fileName = url.substring(i + 1);
        }
        downLoad(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "", fileName, listener);
    }

    public void downLoad(String url, String fileName, OnDownloadListener listener) {
        downLoad(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "", fileName, listener);
    }

    public void downLoad(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download, with a 5-second connect timeout and OkHttp
        // defaults for the other timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS).build();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Listener methods run on OkHttp's background callback thread, not on the main
                // thread.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                if (null == response.body()) {
                    listener.onDownloadFailed(new Exception("null == response.body()"));
                    return;
                }
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    // mkdirs also creates missing parent directories; if it fails, nothing is
                    // written and the failure is reported.
                    if (!dir.mkdirs()) {
                        listener.onDownloadFailed(new Exception(" dir.mkdirs() failed"));
                        return;
                    }
                }
                File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                    return;
                }
                // Both streams are closed when this block exits, including when an exception is
                // thrown partway through the copy.
                try(InputStream tmpIs = is; FileOutputStream tmpFos = new FileOutputStream(file)){
                    fos = tmpFos;
                    /* 下载 */
                    long total = 0;
                    // contentLength is -1 when the server sends no length.
                    long responseTotal = response.body().contentLength();
                    /* 延迟发送 */
                    final long dalyTime = 500;
                    long start = System.currentTimeMillis();
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        long end = System.currentTimeMillis();
                        // Throttles progress calls; for example, a copy lasting 2 seconds produces
                        // about four intermediate calls plus the final one.
                        if ((end - start) >= dalyTime) {
                            // Percent done as an int: 512000 of 2048000 bytes gives 0.25 × 100 =
                            // 25.
                            listener.onDownloading((int) (total * 1.0f / responseTotal * 100));
                            start = end;
                        }
                    }
                    /* 下载完成 */
                    fos.flush();
                    fos.close();
                    is.close();
                    /* 确保最后能发送一次进度（进度：100） */
                    listener.onDownloading((int) (total * 1.0f / responseTotal * 100));
                    // Success is reported only after the stream has been flushed and closed, so
                    // the file is complete when the listener receives it.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any failure while reading or writing, including a cancel during the copy,
                    // ends here.
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    /**
     * Cancelling makes OkHttp fail the call with an IOException, which reaches onDownloadFailed
     * through onFailure or the read loop.
     */
    public void cancel() {
        if (null != call) {
            call.cancel();
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

}
