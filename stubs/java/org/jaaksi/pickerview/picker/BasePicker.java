// Stand-in for pickerview (org.jaaksi:pickerview, not served): what the pickers share: a row of PickerView columns
// (each offered to the Interceptor when created), the dialog that shows them, and the confirm hook.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    /**
     * 每一列创建后、加入布局前调用，可修改列的样式和布局参数
     */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    final Context mContext;
    private final LinearLayout mPickerContainer;
    private final IPickerDialog mDialog;
    private final Interceptor mInterceptor;

    BasePicker(Context context, IPickerDialog dialog, Interceptor interceptor) {
        mContext = context;
        mDialog = dialog != null ? dialog : new DefaultPickerDialog(context);
        mInterceptor = interceptor;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 新建一列，tag 为该列的类型
     */
    PickerView createPickerView(int tag) {
        PickerView pickerView = new PickerView(mContext);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        return pickerView;
    }

    /**
     * 各列所在的布局，由对话框放进界面
     */
    public LinearLayout view() {
        return mPickerContainer;
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPickerContainer.setPadding(left, top, right, bottom);
    }

    public void show() {
        mDialog.showDialog();
    }

    /**
     * 对话框点了确定：把选中的结果回调出去
     */
    public abstract void onConfirm();
}
