// Stand-in for pickerview (org.jaaksi:pickerview, not served): the default bottom dialog, built in code:
// a bar with 取消 / title / 确定 above the picker's columns; 确定 hands the selection to the picker.
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.picker.BasePicker;

public class DefaultPickerDialog extends Dialog implements IPickerDialog {

    public static boolean sDefaultCanceledOnTouchOutside = true;

    private TextView mBtnConfirm;
    private TextView mTvTitle;

    public DefaultPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(BasePicker picker) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = barText("取消", 0xFF8F8F8F);
        bar.addView(btnCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTvTitle = barText("", 0xFF080808);
        bar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        mBtnConfirm = barText("确定", 0xFF080808);
        bar.addView(mBtnConfirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48)));

        View divider = new View(getContext());
        divider.setBackgroundColor(0xFFE9E9E9);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(picker.view(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            picker.onConfirm();
        });
        setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        setContentView(root);
        // 底部显示，宽度铺满全屏
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private TextView barText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        int padding = dpToPx(16);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void showDialog() {
        show();
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }
}
