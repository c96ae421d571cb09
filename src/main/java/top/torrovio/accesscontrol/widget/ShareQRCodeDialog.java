/*
 * Shows a shareable card with community name, person, time, position and a QR image, and turns the
 * card into a bitmap when its button is tapped. setText fills the labels and loads the QR bitmap
 * through Glide; the button snapshots mContent with viewToBitmap and hands the result, which may
 * be null, to ShareCallBack. The snapshot temporarily changes the content view's background and
 * drawing-cache settings and sets them again afterwards. Tapping outside the card cancels the
 * dialog.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

import top.torrovio.accesscontrol.R;

public class ShareQRCodeDialog extends Dialog {

    private Button mShare;
    /**
     * The view captured into the shared bitmap, not the whole dialog window.
     */
    private View mContent;
    // 社区名称
    private TextView mCommunityName;
    // 姓名
    private TextView mName;
    // 时间
    private TextView mTime;
    // 位置
    private TextView mPosition;
    // 二维码
    private ImageView mQRCode;

    private ShareCallBack mShareCallBack;

    public interface ShareCallBack {
        void onPosterSaved(Bitmap bitmap);
    }

    public ShareQRCodeDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.accesscontrol_share_qr_code_container, null);
        mContent = view.findViewById(R.id.accesscontrol_content);
        mQRCode = view.findViewById(R.id.accesscontrol_qr_code);
        mShare = view.findViewById(R.id.accesscontrol_button);
        mName = view.findViewById(R.id.accesscontrol_name);
        mTime = view.findViewById(R.id.accesscontrol_time);
        mPosition = view.findViewById(R.id.accesscontrol_position);
        mCommunityName = view.findViewById(R.id.accesscontrol_community_name);
        mShare.setOnClickListener(v -> {
            if (mShareCallBack != null) {
                mShareCallBack.onPosterSaved(viewToBitmap());
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        setContentView(view);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
        setCanceledOnTouchOutside(true);
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        mShareCallBack = shareCallBack;
    }

    public void setText(String communityName, String name, String time, String position, Bitmap bitmap) {
        mCommunityName.setText(communityName);
        mName.setText(name);
        mTime.setText(time);
        mPosition.setText(position);
        // A null bitmap sets only the four texts and leaves whatever image mQRCode already shows.
        if (null == bitmap) {
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect; the encoded bytes are then
        // given to Glide to load into the image view.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bitmapByte = stream.toByteArray();
        Glide.with(getContext()).load(bitmapByte).into(mQRCode);
    }

    private Bitmap viewToBitmap() {
        // The capture gets a dark translucent backing, and focus and pressed state are cleared so
        // no highlight shows in the picture.
        mContent.setBackgroundColor(Color.parseColor("#CC000000"));
        mContent.clearFocus();
        mContent.setPressed(false);

        boolean willNotCache = mContent.willNotCacheDrawing();
        mContent.setWillNotCacheDrawing(false);

        int color = mContent.getDrawingCacheBackgroundColor();
        mContent.setDrawingCacheBackgroundColor(0);

        // A cache built with another background colour is dropped so buildDrawingCache renders
        // afresh with the 0 colour just set.
        if (color != 0) {
            mContent.destroyDrawingCache();
        }
        mContent.buildDrawingCache();
        Bitmap cacheBitmap = mContent.getDrawingCache();
        if (cacheBitmap == null) {
            // Returning here skips the restore steps, leaving the dark background in place and
            // willNotCacheDrawing set to false.
            return null;
        }

        // Copied because the cache bitmap is released by destroyDrawingCache below, while the copy
        // goes to the callback.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Sets a fully transparent background, not whatever background the view had before the
        // capture.
        mContent.setBackgroundColor(Color.parseColor("#00000000"));
        // Restore the view
        mContent.destroyDrawingCache();
        mContent.setWillNotCacheDrawing(willNotCache);
        mContent.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

}
