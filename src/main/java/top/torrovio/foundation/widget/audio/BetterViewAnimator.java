/*
 * Implements a hold-to-talk button. Pressing starts a voice recording through the shared
 * VoiceHelper, sliding the finger well above the view arms cancellation, and lifting keeps or
 * discards the file. Touches get default handling until startRecording supplies a file-name prefix
 * and a callback, and release disarms the view again. While recording, a self-reposting task
 * reports the voice level every POWER_INTERVAL ms. Lifting or a cancelled gesture goes through
 * finishRecording, which chooses between cancel, too short and success. A successful take switches
 * to child 1, which shows the rounded duration and can be pressed to record again.
 */
package top.torrovio.foundation.widget.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import java.io.File;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 按住说话：按下开始录音，上滑松开取消，松开结束录音并回调录音文件；
 * 第 0 个子 View 是"按住 说话"按钮，录音成功后切到第 1 个子 View 显示录音时长（按住可重新录制）
 */
public class BetterViewAnimator extends ViewAnimator {
    // 录音最短时长（毫秒）
    private static final long MIN_DURATION = 1000;
    // 音量回调间隔（毫秒）
    private static final long POWER_INTERVAL = 100;

    private TextView mRecordButton;
    private TextView mRecordedView;
    private RecordCallback mCallback;
    // 录音文件名前缀
    private String mName;
    /**
     * File of the take in progress or of the last kept take; replaced on each press.
     */
    private File mFile;
    /**
     * True only between a successful startRecord and the matching stop. It gates both the level
     * task and finishRecording.
     */
    private boolean mRecording;
    /**
     * Whether the finger is currently past the cancel line. It lets callbacks fire only when the
     * finger crosses that line.
     */
    private boolean mCancel;
    private int mCancelDistance;

    /**
     * Reposts itself every POWER_INTERVAL ms while mRecording is true and stops on its own once
     * that turns false. Release and finishRecording also remove it, so no pending run outlives the
     * take.
     */
    private final Runnable mPowerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRecording) {
                mCallback.recording(VoiceHelper.getInstance().getVoicePower());
                postDelayed(this, POWER_INTERVAL);
            }
        }
    };

    public BetterViewAnimator(Context context) {
        super(context);
        init();
    }

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Distance above the top edge past which lifting cancels. It is converted from dp to
        // pixels because touch coordinates are in pixels.
        mCancelDistance = DisplayUtil.dpToPx(50);
        mRecordButton = createChild("按住 说话");
        mRecordedView = createChild("");
        // Both children fill this view, so switching between the button and the duration view
        // never changes its size.
        addView(mRecordButton, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRecordedView, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDisplayedChild(0);
    }

    private TextView createChild(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#080808"));
        textView.setGravity(Gravity.CENTER);
        textView.setMinHeight(DisplayUtil.dpToPx(40));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(DisplayUtil.dpToPx(1), Color.parseColor("#E9E9EB"));
        background.setCornerRadius(DisplayUtil.dpToPx(4));
        textView.setBackground(background);
        return textView;
    }

    /**
     * 开始接收按住说话
     *
     * @param name     录音文件名前缀
     * @param callback 录音过程的回调
     */
    public void startRecording(String name, RecordCallback callback) {
        // Only stores the prefix and the callback; recording starts on the next press. A non-null
        // callback is what turns touch handling on.
        mName = name;
        mCallback = callback;
    }

    /**
     * @param index 录音序号，作为录音文件名前缀
     */
    public void startRecording(int index, RecordCallback callback) {
        startRecording(String.valueOf(index), callback);
    }

    /**
     * 页面销毁时调用：停止正在进行的录音并丢弃，不再回调
     */
    public void release() {
        // The level task is removed first so it cannot call a callback that is about to be
        // cleared. An in-progress file is deleted without any callback.
        removeCallbacks(mPowerRunnable);
        if (mRecording) {
            mRecording = false;
            VoiceHelper.getInstance().stopRecord();
            mFile.delete();
        }
        mCallback = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before startRecording, or after release, touches get default handling.
        if (mCallback == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without microphone permission the callback is asked to explain. Returning false
                // drops the rest of this gesture, so no MOVE or UP arrives.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    mCallback.rationale();
                    return false;
                }
                // Stops scrolling parents from taking over the gesture when the finger slides
                // upward to cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                mCancel = false;
                // Each press gets its own file, such as voice/3_<current millis>.m4a under the
                // cache directory. VoiceHelper creates the voice folder.
                mFile = new File(getContext().getCacheDir(), "voice/" + mName + "_" + System.currentTimeMillis() + ".m4a");
                // show is called before recording starts, so on failure the callback sees show
                // followed by recordFailed.
                mCallback.show();
                if (!VoiceHelper.getInstance().startRecord(mFile)) {
                    mCallback.recordFailed();
                    return false;
                }
                mRecording = true;
                setDisplayedChild(0);
                mRecordButton.setText("松开 结束");
                mCallback.startRecording();
                // The first level report comes one interval after the press.
                postDelayed(mPowerRunnable, POWER_INTERVAL);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // 手指移到按钮上方一定距离外，松开即取消
                    boolean cancel = event.getY() < -mCancelDistance;
                    // getY is measured from this view's top, so it goes negative above the view.
                    // With 50dp at density 3, y = -160 arms cancel and y = -100 does not.
                    // Callbacks fire only when the state flips, not on every move.
                    if (cancel != mCancel) {
                        mCancel = cancel;
                        if (cancel) {
                            mCallback.releaseToCancel();
                        } else {
                            mCallback.startRecording();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(mCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away, so the take is discarded wherever the finger is.
                finishRecording(true);
                return true;
            default:
                return true;
        }
    }

    private void finishRecording(boolean cancel) {
        // Makes calls after a failed start, or after release, do nothing.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        removeCallbacks(mPowerRunnable);
        mRecordButton.setText("按住 说话");
        // VoiceHelper returns 0 when stop fails, so such a take falls into the too-short branch.
        long duration = VoiceHelper.getInstance().stopRecord();
        if (cancel) {
            mFile.delete();
            mCallback.hide();
        } else if (duration < MIN_DURATION) {
            mFile.delete();
            mCallback.recordFailed();
        } else {
            mCallback.hide();
            // A 2600 ms take shows as 3 through Math.round(2.6), while onSuccess gets the exact
            // 2.6 seconds.
            mRecordedView.setText(String.format("语音 %d″（按住重新录制）", Math.round(duration / 1000.0)));
            setDisplayedChild(1);
            mCallback.onSuccess(mFile, duration / 1000.0);
        }
    }

    public interface RecordCallback {
        /**
         * 按下，显示录音提示
         */
        void show();

        /**
         * 录音结束或取消，隐藏录音提示
         */
        void hide();

        /**
         * 录音中（开始录音或从"松开取消"滑回来）
         */
        void startRecording();

        /**
         * 录音中的音量
         *
         * @param db 分贝
         */
        void recording(double db);

        /**
         * 手指上滑，松开将取消
         */
        void releaseToCancel();

        /**
         * 录音失败或时间太短
         */
        void recordFailed();

        /**
         * 没有录音权限
         */
        void rationale();

        /**
         * 录音完成
         *
         * @param file     录音文件
         * @param duration 时长（秒）
         */
        void onSuccess(File file, double duration);
    }
}
