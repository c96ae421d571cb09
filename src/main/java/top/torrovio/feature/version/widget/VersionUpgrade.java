/*
 * A dialog that offers an app update, downloads the package through FileDownload while showing
 * progress, and then passes the file to AppUtil.installAPK. Call init before showing it: init
 * inflates the layout, wires the buttons and sizes the window. The positive button hides the
 * action row and starts the download. The progress bar then acts as the retry or install button.
 * Download callbacks are run on the UI thread through the Activity held in mContext, so the
 * context passed in must be an Activity for the cast to succeed.
 */
package top.torrovio.feature.version.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

import top.torrovio.feature.R;
import top.torrovio.foundation.datasource.network.util.FileDownload;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.ProgressBarView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 版本更新的弹窗
 */
public class VersionUpgrade extends Dialog {

    private TextView mPositive;
    private TextView mNegative;
    private ProgressBarView mProgress;
    private TextView mTitle;
    private EditText mContent;
    /**
     * Held weakly so download callbacks skip UI work once the context has been collected.
     */
    private WeakReference<Context> mContext;
    private FileDownload fileDownload = new FileDownload();
    private File mFile;
    private LinearLayout mActionLayout;
    /**
     * Blocks progress-bar taps while a download runs. It is set on a tap and on every progress
     * update, and cleared on success or failure.
     */
    private boolean mIsDownloading = false;

    public VersionUpgrade(Context context) {
        super(context);
        mContext = new WeakReference<>(context);
    }

    /**
     * Binds the views and both buttons to the given url and fileName, then turns the dialog into a
     * full-screen, transparent, non-cancelable window.
     */
    @SuppressLint("InflateParams")
    public void init(boolean upgrade, String contentText, String title, String url, String fileName) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.feature_fragment_version, null);
        mActionLayout = view.findViewById(R.id.action_layout);
        mContent = view.findViewById(R.id.feature_version_content);
        mTitle = view.findViewById(R.id.feature_version_title);
        mPositive = view.findViewById(R.id.positive);
        mNegative = view.findViewById(R.id.negative);
        mProgress = view.findViewById(R.id.progress);
        mContent.setText(contentText);
        mTitle.setText(title);
        mProgress.setReachColor(0xFFC8A165);
        mProgress.setUnReachColor(0xFFD8D8D8);
        View offsetHelperView = view.findViewById(R.id.view_offset_helper);
        // For a forced upgrade the negative button and its spacer are hidden, so together with
        // setCancelable(false) the user has no way to close the dialog.
        if (upgrade) {
            mNegative.setVisibility(View.GONE);
            offsetHelperView.setVisibility(View.GONE);
        }
        mProgress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mIsDownloading) {
                    return;
                }
                // A finished download leaves the progress at 100 with empty text, so a tap
                // installs it again. A failed one sets the progress to 100 with the retry text, so
                // the text is non-empty and a tap downloads again.
                if (mProgress.getProgress() >= 100 && TextUtils.isEmpty(mProgress.getText())) {
                    AppUtil.installAPK(mFile, getContext());
                } else {
                    mIsDownloading = true;
                    downLoad(url, fileName);
                }
            }
        });
        mPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The positive button does not set mIsDownloading itself; the first onDownloading
                // callback sets it.
                downLoad(url, fileName);
            }
        });
        mNegative.setOnClickListener(v -> {
            dismiss();
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The window fills the screen, and the content keeps a 48dp margin on the left and right.
        int padding = DisplayUtil.dpToPx(48);
        params.setMargins(padding, 0, padding, 0);
        setContentView(view, params);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        // Dismissing stops any running download so no further callbacks update this dialog.
        setOnDismissListener(dialog -> fileDownload.cancel());
    }

    private void downLoad(String url, String fileName) {
        // Swaps the action buttons for the progress bar, which then stays visible for the retry
        // and install taps.
        mActionLayout.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        fileDownload.downLoad(url, fileName, new FileDownload.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (mContext.get() != null) {
                    ((Activity) mContext.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDownloading = false;
                            mFile = file;
                            AppUtil.installAPK(file, getContext());
                        }
                    });
                }
            }

            @Override
            public void onDownloading(final int progress) {
                if (mContext.get() != null) {
                    ((Activity) mContext.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDownloading = true;
                            // Clears any earlier retry text, which is what lets the install branch
                            // of the progress-bar tap match at 100.
                            mProgress.setText("");
                            mProgress.setProgress(progress);
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                LogUtil.e(e.getMessage());
                if (mContext.get() != null) {
                    ((Activity) mContext.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDownloading = false;
                            mProgress.setText(ResourceUtil.getString(R.string.feature_try));
                            // Fills the bar to 100 beside the retry text so the next tap takes the
                            // download branch rather than install.
                            mProgress.setProgress(100);
                            Toast.makeText(mContext.get(), "下载失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
