// Stand-in for pickerview (org.jaaksi:pickerview, not served): a picker with one column per option list;
// on confirm the listener gets the selected positions and items.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final PickerView[] mPickerViews;
    private final List<List<? extends OptionDataSet>> mOptions = new ArrayList<>();
    private final OnOptionSelectListener mListener;

    private OptionPicker(Context context, IPickerDialog dialog, Interceptor interceptor, int hierarchy,
                         OnOptionSelectListener listener) {
        super(context, dialog, interceptor);
        mListener = listener;
        mPickerViews = new PickerView[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            mPickerViews[i] = createPickerView(i);
            mOptions.add(null);
        }
    }

    /**
     * 每列一个列表，多出列数的列表忽略
     */
    @SafeVarargs
    public final void setData(List<? extends OptionDataSet>... options) {
        for (int i = 0; i < mPickerViews.length; i++) {
            List<? extends OptionDataSet> list = i < options.length ? options[i] : null;
            mOptions.set(i, list);
            int size = list == null ? 0 : list.size();
            String[] items = new String[size];
            for (int j = 0; j < size; j++) {
                items[j] = String.valueOf(list.get(j).getCharSequence());
            }
            mPickerViews[i].setItems(items);
        }
    }

    /**
     * 按条目的 value 选中各列，null 的列不动
     */
    public void setSelectedWithValues(String... values) {
        for (int i = 0; i < mPickerViews.length && i < values.length; i++) {
            List<? extends OptionDataSet> list = mOptions.get(i);
            if (values[i] == null || list == null) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                if (values[i].equals(list.get(j).getValue())) {
                    mPickerViews[i].setSelectedPosition(j);
                    break;
                }
            }
        }
    }

    public OptionDataSet[] getSelectedOptions() {
        OptionDataSet[] selected = new OptionDataSet[mPickerViews.length];
        for (int i = 0; i < mPickerViews.length; i++) {
            List<? extends OptionDataSet> list = mOptions.get(i);
            if (list != null && !list.isEmpty()) {
                selected[i] = list.get(mPickerViews[i].getSelectedPosition());
            }
        }
        return selected;
    }

    @Override
    public void onConfirm() {
        if (mListener == null) {
            return;
        }
        int[] positions = new int[mPickerViews.length];
        for (int i = 0; i < mPickerViews.length; i++) {
            positions[i] = mPickerViews[i].getSelectedPosition();
        }
        mListener.onOptionSelect(this, positions, getSelectedOptions());
    }

    public static class Builder {

        private final Context mContext;
        private final int mHierarchy;
        private final OnOptionSelectListener mListener;
        private IPickerDialog mDialog;
        private Interceptor mInterceptor;

        /**
         * @param hierarchy 列数
         */
        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            mContext = context;
            mHierarchy = hierarchy;
            mListener = listener;
        }

        public Builder dialog(IPickerDialog dialog) {
            mDialog = dialog;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public OptionPicker create() {
            OptionPicker picker = new OptionPicker(mContext, mDialog, mInterceptor, mHierarchy, mListener);
            picker.dialog().onCreate(picker);
            return picker;
        }
    }
}
