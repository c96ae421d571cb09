/*
 * A fixed-size modal dialog, 245 by 205 dp, with a transparent window background and content
 * inflated from a layout. Back and outside taps are disabled, so the confirm button is the close
 * path the dialog offers. Confirm dismisses the dialog and then calls the optional Dismiss
 * listener.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.rentalandsalescenter.R;

public class TipsDialog extends Dialog {

    private Dismiss mDismiss;

    public TipsDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature is requested before init calls setContentView, because Android
        // rejects window feature requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        init();
        Window view = getWindow();
        // The window size is set in pixels converted from dp once the content has been set; the
        // height and width are fixed, not wrapped to content.
        WindowManager.LayoutParams layoutParams = view.getAttributes();
        layoutParams.height = DisplayUtil.dpToPx(205);
        layoutParams.width = DisplayUtil.dpToPx(245);
        view.setAttributes(layoutParams);
    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_dialog, null);
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (null != mDismiss) {
                mDismiss.onDismiss();
            }
        });
        setContentView(view);
        // Both flags are off, so the Dismiss listener runs only after a confirm tap and not after
        // back or outside touches.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public Dismiss getDismiss() {
        return mDismiss;
    }

    public void setDismiss(Dismiss dismiss) {
        mDismiss = dismiss;
    }

    public interface Dismiss {
        void onDismiss();
    }
}
