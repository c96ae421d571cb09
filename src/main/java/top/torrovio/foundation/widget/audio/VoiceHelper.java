/*
 * Wraps a single MediaRecorder that records the microphone to an AAC file in an MPEG-4 container.
 * A lazily created singleton holds the recorder and its start time. startRecord, getVoicePower and
 * stopRecord all work on that one recorder, and a null recorder means nothing is recording.
 */
package top.torrovio.foundation.widget.audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

import top.torrovio.foundation.utils.LogUtil;

/**
 * 录音：用 MediaRecorder 录成 AAC（.m4a）文件，同一时间只有一个录音
 */
public class VoiceHelper {
    private static final String TAG = "VoiceHelper";
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile VoiceHelper sInstance;

    private MediaRecorder mRecorder;
    private long mStartTime;

    private VoiceHelper() {
    }

    public static VoiceHelper getInstance() {
        if (sInstance == null) {
            synchronized (VoiceHelper.class) {
                if (sInstance == null) {
                    sInstance = new VoiceHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 开始录音到 file
     *
     * @return 是否成功开始
     */
    boolean startRecord(File file) {
        // Ends any earlier recording first, so only one recorder is ever held.
        stopRecord();
        file.getParentFile().mkdirs();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "start record failed: " + e);
            // Released and cleared on failure, so later calls see no recording.
            mRecorder.release();
            mRecorder = null;
            return false;
        }
    }

    /**
     * @return 当前音量（分贝），没有在录音时为 0
     */
    double getVoicePower() {
        if (mRecorder == null) {
            return 0;
        }
        int amplitude = mRecorder.getMaxAmplitude();
        // Converts amplitude to decibels, so 1000 gives 60. Values of 1 or less give 0, which
        // avoids log10(0).
        return amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
    }

    /**
     * 停止录音，没有在录音时什么也不做
     *
     * @return 录音时长（毫秒），录音失败或没有在录音时为 0
     */
    public long stopRecord() {
        if (mRecorder == null) {
            return 0;
        }
        // Measured before stop, so the time stop itself takes is not counted.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间太短没有数据时 stop 会抛异常
            LogUtil.e(TAG, "stop record failed: " + e);
            duration = 0;
        }
        mRecorder.release();
        mRecorder = null;
        return duration;
    }
}
