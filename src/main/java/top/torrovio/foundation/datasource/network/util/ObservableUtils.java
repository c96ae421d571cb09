/*
 * Static helpers that return RxJava Observables for common API work: ad statistics reports, a
 * countdown timer, file uploads as a multipart form, and a delayed callback. An upload picks a
 * server path type from the given enum or from the first file's extension, compresses images with
 * Luban when a context is given, then builds the form. The multipart body, including any
 * compression, is built when the create method is called, not on subscribe, so that work runs on
 * the caller's thread.
 */
package top.torrovio.foundation.datasource.network.util;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class ObservableUtils {

    /**
     * Packs the three ids into a request body with ParamsBuilder and returns the API call's
     * Observable.
     */
    public static Observable<ResponseBean<Object>> createStatistics(int advertisementId, int communityId, int type) {
        RequestBody body = ParamsBuilder.builder()
                .put("advertisementId", advertisementId)
                .put("communityId", communityId)
                .put("type", type)
                .buildBody();
        return NetWorkManager.getInstance()
                .getApiService(FoundationApi.class)
                .createStatistics(body);
    }

    /**
     * @param advertisementId 广告id
     * @return 默认type = 1
     */
    public static Observable<ResponseBean<Object>> createStatistics(int advertisementId) {
        // Uses the current community from the community service and type 1.
        return createStatistics(advertisementId, ServiceFactory.getInstance().getCommunityService().getCommunityId(), 1);
    }

    /**
     * Counts down once per second from second to 0, with the first value emitted immediately; for
     * second = 3, interval emits 0 to 3 (take 4), mapped to 3, 2, 1, 0. It runs on RxJava's
     * default computation scheduler for interval.
     */
    public static Observable<Long> createTimer(final int second) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return second - aLong;
                    }
                });
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(File file) {
        LinkedList<File> list = new LinkedList<>();
        list.add(file);
        // No context is passed, so no compression happens and the type comes from the file
        // extension.
        return createUpLoadFile(list, null);
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(File file, Constants.FilePathType type, Context context) {
        LinkedList<File> list = new LinkedList<>();
        list.add(file);
        return createUpLoadFile(list, type, context);
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> multipartList, Context context) {
        return createUpLoadFile(multipartList, null, context);
    }

    /**
     * The body is built right here, before the Observable is returned or subscribed.
     */
    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> multipartList, Constants.FilePathType pathType, final Context context) {
        return NetWorkManager.getInstance()
                .getApiService(FoundationApi.class)
                .uploadFile(filesToMultipartBody(pathType, multipartList, context));
    }

    /**
     * An explicit type wins; otherwise only the first file's extension decides the path type for
     * the whole batch.
     */
    private static MultipartBody filesToMultipartBody(Constants.FilePathType filePathParam, List<File> multipartList, Context context) {
        String filePath;
        Constants.FilePathType pathType;
        if (filePathParam != null) {
            filePath = filePathParam.getFilePathType();
            pathType = filePathParam;
        } else {
            if (!ObjectUtils.isEmpty(multipartList)) {
                String name = multipartList.get(0).getName();
                int i = name.lastIndexOf(".");
                if (i != -1) {
                    // The suffix keeps the dot and is lowercased, so "Photo.JPG" gives ".jpg" and
                    // maps to IMAGE.
                    String suffix = name.substring(i).toLowerCase();
                    if (suffix.equals(".png") || suffix.equals(".jpeg") || suffix.equals(".gif") || suffix.equals(".psd") || suffix.equals(".jpg")) {
                        filePath = Constants.FilePathType.IMAGE.getFilePathType();
                        pathType = Constants.FilePathType.IMAGE;
                    } else if (suffix.equals(".act") || suffix.equals(".mp3") || suffix.equals(".wav") || suffix.equals(".rec") || suffix.equals(".m4a")) {
                        filePath = Constants.FilePathType.VOICE.getFilePathType();
                        pathType = Constants.FilePathType.VOICE;
                    } else if (suffix.equals(".mp4")) {
                        filePath =Constants.FilePathType.VIDEO.getFilePathType();
                        pathType = Constants.FilePathType.VIDEO;
                    } else {
                        filePath = Constants.FilePathType.FILE.getFilePathType();
                        pathType = Constants.FilePathType.FILE;
                    }
                    LogUtil.e("suffix:" + suffix);
                } else {
                    filePath = Constants.FilePathType.FILE.getFilePathType();
                    pathType = Constants.FilePathType.FILE;
                }
            } else {
                // An empty or null list falls back to FILE.
                filePath = Constants.FilePathType.FILE.getFilePathType();
                pathType = Constants.FilePathType.FILE;
            }
        }

        LogUtil.e("filePath:" + filePath);

        // Compression needs both a context and an IMAGE type, whether that type was given or
        // inferred.
        if (context != null && pathType == Constants.FilePathType.IMAGE) {
            try {
                // Luban's get runs synchronously, and the predicate excludes empty paths and .gif
                // files from compression.
                List<File> list = Luban.with(context)
                        .load(multipartList)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .get();
                LogUtil.e("filesToMultipartBody 进行压缩");
                // The files uploaded are the ones Luban returns.
                multipartList = list;
            } catch (IOException e) {
                // If compression fails, the original files are uploaded.
                e.printStackTrace();
                LogUtil.e("filesToMultipartBody 压缩失败");
            }
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : multipartList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each part is named "files" and its file name is the current time in milliseconds
            // followed by FileUtil.getSuffix of the file, so two files added in the same
            // millisecond get the same name.
            builder.addFormDataPart("files", System.currentTimeMillis() + FileUtil.getSuffix(file), requestBody);
        }
        // The path type is sent as a plain text part after the file parts.
        builder.addFormDataPart("filePath", filePath);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Fires the callback once, after delay milliseconds, on RxJava's computation scheduler. The
     * subscription is not kept, so the callback cannot be cancelled.
     */
    public static void postDelay(long delay, final CallBack callBack) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The timer emits one value and then completes, so the callback runs
                        // exactly once.
                        callBack.onComplete();
                    }
                });
    }

    public interface CallBack {
        void onComplete();
    }

}
