// Stand-in for pickerview (org.jaaksi:pickerview, not served): a date/time picker. The type is a mask of columns
// (1 年, 2 月, 4 日, 8 时, 16 分; each column's PickerView tag is its bit); every column keeps to the range
// given by setRangDate, and on confirm the listener gets the chosen Date (hidden lower columns are 0).
package org.jaaksi.pickerview.picker;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public class TimePicker extends BasePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private static final int COLUMNS = 5;
    private static final int[] TYPES = {1, 2, 4, 8, 16};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final PickerView[] mPickerViews = new PickerView[COLUMNS];
    // 各列当前的值（月份从 1 起）和各列第一项的值
    private final int[] mValues = new int[COLUMNS];
    private final int[] mMins = new int[COLUMNS];
    private final int[] mStart;
    private final int[] mEnd;
    private final OnTimeSelectListener mListener;

    private TimePicker(Context context, IPickerDialog dialog, Interceptor interceptor, int type,
                       long startMillis, long endMillis, OnTimeSelectListener listener) {
        super(context, dialog, interceptor);
        mListener = listener;
        mStart = fields(startMillis);
        mEnd = fields(endMillis);
        for (int i = 0; i < COLUMNS; i++) {
            if ((type & TYPES[i]) != 0) {
                final int column = i;
                mPickerViews[i] = createPickerView(TYPES[i]);
                mPickerViews[i].setOnSelectedListener((pickerView, position) -> {
                    mValues[column] = mMins[column] + position;
                    refresh();
                });
            }
        }
        System.arraycopy(mStart, 0, mValues, 0, COLUMNS);
        refresh();
    }

    private static int[] fields(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    private int lowest(int column) {
        return column == 1 || column == 2 ? 1 : 0;
    }

    private int highest(int column) {
        switch (column) {
            case 1:
                return 12;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(mValues[0], mValues[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            case 4:
                return 59;
            default:
                return mEnd[0];
        }
    }

    /**
     * 从年到分逐列重算可选范围：前面各列都在起始（结束）值上时，本列不能早于起始（晚于结束）
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < COLUMNS; i++) {
            if (mPickerViews[i] == null) {
                mValues[i] = lowest(i);
                continue;
            }
            int min = atStart ? mStart[i] : lowest(i);
            int max = atEnd ? mEnd[i] : highest(i);
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            atStart = atStart && mValues[i] == mStart[i];
            atEnd = atEnd && mValues[i] == mEnd[i];
            mMins[i] = min;
            String[] items = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                items[v - min] = (i == 0 ? String.valueOf(v) : String.format("%02d", v)) + UNITS[i];
            }
            mPickerViews[i].setItems(items);
            mPickerViews[i].setSelectedPosition(mValues[i] - min);
        }
    }

    public void setSelectedDate(long millis) {
        System.arraycopy(fields(millis), 0, mValues, 0, COLUMNS);
        refresh();
    }

    @Override
    public void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4]);
        mListener.onTimeSelect(this, calendar.getTime());
    }

    public static class Builder {

        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private long mStartMillis;
        private long mEndMillis;
        private Interceptor mInterceptor;

        /**
         * @param type 要显示的列：1 年、2 月、4 日、8 时、16 分 相加
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            mStartMillis = startMillis;
            mEndMillis = endMillis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(mContext, null, mInterceptor, mType, mStartMillis, mEndMillis, mListener);
            picker.dialog().onCreate(picker);
            return picker;
        }
    }
}
