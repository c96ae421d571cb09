/*
 * QR scanner screen. The camera is opened in onResume and released in onPause, and the
 * SurfaceHolder callbacks attach the preview surface whichever of the two becomes ready last. Each
 * preview frame goes through ZXing until one decodes. mScanned then blocks later frames, and
 * codeType decides whether the text is returned to the caller or forwarded to the house-binding
 * screen. ARouter injects codeType.
 */
package top.torrovio.feature.qr;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * 扫描二维码：code_type 0 首页扫码后去绑定房屋，1 房屋绑定页扫码后返回 qrcode
 */
public class CustomActivity extends BaseSupportActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Only TYPE_HOUSE_BIND is compared in onScanned; every other value takes the home path.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_HOUSE_BIND = 1;

    /**
     * Filled by ARouter.inject from the "code_type" extra; stays 0, which is TYPE_HOME, when the
     * extra is absent.
     */
    @Autowired(name = "code_type")
    public int codeType;

    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private SurfaceHolder mHolder;
    /**
     * Set on the first successful decode so that frames already queued cannot report a second
     * result.
     */
    private boolean mScanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before codeType is read.
        ARouter.getInstance().inject(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening here and releasing in onPause means the camera is held only while the screen is
        // in the foreground.
        mCamera = Camera.open();
        mCamera.setPreviewCallback(this);
        // On the first resume the surface usually does not exist yet, and surfaceCreated attaches
        // it later; on later resumes the stored holder is reused. A failed attach is ignored and
        // shows no preview.
        if (mHolder != null) {
            try {
                mCamera.setPreviewDisplay(mHolder);
            } catch (IOException ignored) {
            }
        }
        mCamera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing so that no frame reaches a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that the next onResume can attach the new camera to this surface.
        mHolder = holder;
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that onResume never attaches a destroyed surface.
        mHolder = null;
    }

    /**
     * 每一帧预览（NV21）尝试解码，识别不出则继续扫描
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Ignores frames that arrive after a result, until finish takes effect.
        if (mScanned) {
            return;
        }
        // The size is read from the camera on every frame so that the byte layout always matches.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is used with no crop and no horizontal flip; for example, with a
        // 1280x720 preview the source covers offsets 0,0 with size 1280x720.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            // decodeWithState reuses the reader's configured hints instead of setting them up
            // again for each frame.
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // No code in this frame: return and wait for the next one; the finally block still
            // resets the reader.
            return;
        } finally {
            mReader.reset();
        }
        // Reached only after a successful decode, so result is non-null here.
        onScanned(result.getText());
    }

    private void onScanned(String qrcode) {
        // The flag is set before any navigation so that repeated delivery is cut off at once.
        mScanned = true;
        if (codeType == TYPE_HOUSE_BIND) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("qrcode", qrcode));
        } else {
            // Any type other than TYPE_HOUSE_BIND, including the default 0, opens the
            // house-binding page with the scanned text.
            ARouter.getInstance().build(ARouterPath.Business.HOUSE_BIND_ACTIVITY).withString("qrcode", qrcode).navigation();
        }
        finish();
    }
}
