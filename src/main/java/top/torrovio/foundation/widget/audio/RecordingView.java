/*
 * Builds a 150dp dark rounded prompt box, centred in this overlay, that starts hidden. It shows
 * one of three states: recording with a live volume meter, release-to-cancel, or failure. show and
 * hide only toggle visibility, while the three set methods only swap content, so callers set state
 * and visibility separately. startRecording turns a decibel value into 0 to 7 meter bars, which
 * the nested VolumeView draws.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 按住录音时盖在页面上的提示框：录音中显示音量，上滑显示松开取消，失败时显示失败提示
 */
public class RecordingView extends FrameLayout {
    private static final String TIP_RECORDING = "手指上滑，取消发送";
    private static final String TIP_RELEASE_TO_CANCEL = "松开手指，取消发送";
    private static final String TIP_RECORD_FAILED = "录音失败，请重试";

    private VolumeView mVolumeView;
    private TextView mIcon;
    private TextView mTip;

    public RecordingView(Context context) {
        super(context);
        init();
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Hidden until show is called.
        setVisibility(GONE);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10));
        GradientDrawable boxBg = new GradientDrawable();
        boxBg.setColor(Color.parseColor("#99000000"));
        boxBg.setCornerRadius(DisplayUtil.dpToPx(8));
        box.setBackground(boxBg);

        mVolumeView = new VolumeView(getContext());
        box.addView(mVolumeView, new LinearLayout.LayoutParams(DisplayUtil.dpToPx(80), DisplayUtil.dpToPx(80)));

        mIcon = new TextView(getContext());
        mIcon.setTextColor(Color.WHITE);
        mIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        mIcon.setGravity(Gravity.CENTER);
        mIcon.setVisibility(GONE);
        // The meter and the icon use the same 80dp slot, and only one is visible at a time, so
        // switching states does not move the tip text.
        box.addView(mIcon, new LinearLayout.LayoutParams(DisplayUtil.dpToPx(80), DisplayUtil.dpToPx(80)));

        mTip = new TextView(getContext());
        mTip.setTextColor(Color.WHITE);
        mTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTip.setGravity(Gravity.CENTER);
        mTip.setPadding(DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(3), DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(3));
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = DisplayUtil.dpToPx(10);
        box.addView(mTip, tipParams);

        addView(box, new LayoutParams(DisplayUtil.dpToPx(150), DisplayUtil.dpToPx(150), Gravity.CENTER));
        // Starts in the recording state, so the first show needs no state call.
        setRecording();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 录音中
     */
    public void setRecording() {
        mVolumeView.setVisibility(VISIBLE);
        mIcon.setVisibility(GONE);
        mTip.setText(TIP_RECORDING);
        // Clears the red background left by the release-to-cancel state.
        mTip.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 手指已上滑，松开将取消
     */
    public void setReleaseToCancel() {
        mVolumeView.setVisibility(GONE);
        mIcon.setVisibility(VISIBLE);
        mIcon.setText("↶");
        mTip.setText(TIP_RELEASE_TO_CANCEL);
        mTip.setBackgroundColor(Color.parseColor("#C83C3C"));
    }

    /**
     * 录音失败（时间太短或无法录音）
     */
    public void setRecordFailed() {
        mVolumeView.setVisibility(GONE);
        mIcon.setVisibility(VISIBLE);
        mIcon.setText("!");
        mTip.setText(TIP_RECORD_FAILED);
        mTip.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 录音中，按音量（分贝）显示音量格数
     */
    public void startRecording(float db) {
        // Gives one bar per 7 dB starting at 40 dB. 60 dB gives (int)(20/7) + 1 = 3 bars and 40 dB
        // gives 1. 0 dB gives (int)(-40/7) + 1 = -4, which setLevel clamps to 0.
        mVolumeView.setLevel((int) ((db - 40) / 7) + 1);
    }

    /**
     * 话筒 + 右侧的音量格
     */
    private static class VolumeView extends View {
        private static final int MAX_LEVEL = 7;
        /**
         * The paint and the rect are reused by every onDraw call instead of being allocated per
         * frame.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private int mLevel;

        VolumeView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
        }

        void setLevel(int level) {
            // Clamped to 0..MAX_LEVEL so onDraw never draws negative or extra bars. The new level
            // shows only after invalidate.
            mLevel = Math.max(0, Math.min(MAX_LEVEL, level));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Every shape is a fraction of the view size, so the icon scales with its slot.
            float w = getWidth();
            float h = getHeight();
            // 话筒
            mPaint.setStyle(Paint.Style.FILL);
            // The microphone body spans 15% to 40% of the width. Its centre, at 27.5%, is where
            // the stand line is drawn.
            mRect.set(w * 0.15f, h * 0.1f, w * 0.4f, h * 0.6f);
            canvas.drawRoundRect(mRect, w * 0.125f, w * 0.125f, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(w * 0.04f);
            mRect.set(w * 0.08f, h * 0.3f, w * 0.47f, h * 0.72f);
            // A start of 0 with a sweep of 180 draws the lower half of the oval, the cradle under
            // the mic.
            canvas.drawArc(mRect, 0, 180, false, mPaint);
            canvas.drawLine(w * 0.275f, h * 0.72f, w * 0.275f, h * 0.88f, mPaint);
            // 音量格，自下而上
            mPaint.setStyle(Paint.Style.FILL);
            float barHeight = h * 0.06f;
            float gap = h * 0.05f;
            for (int i = 0; i < mLevel; i++) {
                // Bar i sits 11% of the height above bar i-1 and is 5% of the width longer. Bar 0
                // spans 0.60w to 0.65w with its bottom at 0.88h; bar 6 spans 0.60w to 0.95w with
                // its bottom at 0.22h.
                float bottom = h * 0.88f - i * (barHeight + gap);
                float right = w * 0.6f + w * 0.05f * (i + 1);
                canvas.drawRect(w * 0.6f, bottom - barHeight, right, bottom, mPaint);
            }
        }
    }
}
