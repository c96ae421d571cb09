/*
 * Shows a dialog with three image choices and reports the tapped one as an index through the Click
 * callback: 0 for the QR code image, 1 for Bluetooth, 2 for visitors. Each tap dismisses the
 * dialog first, then calls the callback if one was set with setClick, so a tap with no callback
 * only closes it. The constructor builds the view, then turns the window into a transparent,
 * title-less frame that spans the full width and wraps its height.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.accesscontrol.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class OpenDoorTypeDialog extends Dialog {

    public interface Click {
        void onItemClick(int index);
    }

    private Click mClick;

    public OpenDoorTypeDialog(@NonNull Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.accesscontrol_type_item, null);

        ImageView qrCode = view.findViewById(R.id.accesscontrol_qr_code);
        ImageView ble = view.findViewById(R.id.accesscontrol_bluetooth);
        ImageView visitor = view.findViewById(R.id.accesscontrol_visitors);

        qrCode.setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.onItemClick(0);
            }
        });

        ble.setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.onItemClick(1);
            }
        });

        visitor.setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.onItemClick(2);
            }
        });

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView below; Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 22 dp left and right margins keep the card inset from the edges of the full-width
        // window.
        int margin = DisplayUtil.dpToPx(22);
        layoutParams.setMargins(margin, 0, margin, 0);
        setContentView(view, layoutParams);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);

    }

    public void setClick(Click click) {
        mClick = click;
    }
}
