/*
 * Builds the lower part of a listing form from an inflated layout and keeps its fields in an
 * insertion-ordered map from label string to EditText, whose order fixes the positions used by the
 * index-based and list-based setters. Callers are expected to call init(mode, canEdit) after
 * construction. In that call, mode 0 hides the sales group and any other value hides the rental
 * group, and the stored mode then decides what getData returns and what verification checks.
 * Chooser fields are made non-focusable so a tap reaches onClick, which passes the field's label
 * and current text to the registered ClickCall; the caller writes the chosen value back through
 * the setters. Appliances show as a four-column grid filled by setData.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class BaseInfoFooterView extends LinearLayout implements View.OnClickListener
{

    private EditText mPrice;

    private EditText mDecoration;

    private EditText mYear;

    private EditText mType;

    private EditText mDate;

    private EditText mMoney;

    private EditText mPayType;

    private EditText mAppliances;

    /**
     * Hidden by init when the mode is 0.
     */
    private Group mSales;

    /**
     * Hidden by init for any mode other than 0.
     */
    private Group mRental;

    /**
     * Read by getData, setData(List) and verification; 0 selects the rental set of fields,
     * anything else the sales set.
     */
    private int mMode = 0;

    /**
     * Receives the label and text of a tapped chooser field; while it is null, taps do nothing.
     */
    private ClickCall mClickCall;

    /**
     * Insertion order is the index contract: price 0, decoration 1, year 2, type 3, date 4, money
     * 5, pay type 6, appliances 7. Keys are label strings, so two equal labels would collapse into
     * one entry and shift every later index.
     */
    private LinkedHashMap<String, EditText> mMaps = new LinkedHashMap<>();

    /**
     * Only consulted inside init(mode, canEdit); nothing here re-enables the fields afterwards.
     */
    private boolean mCanEdit = false;

    private RecyclerView mRecyclerView;

    /**
     * Its visibility follows setData: shown for a non-empty appliance list, hidden otherwise.
     */
    private Group mRentalList;

    private AppliancesAdapter mAppliancesAdapter;

    public BaseInfoFooterView(Context context) {
        super(context);
        init();
    }

    public BaseInfoFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated without a parent and then attached with addView, so its views become reachable
        // through this view's own findViewById, which addStar relies on.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_footer, null);
        mPrice = view.findViewById(R.id.price);
        mDecoration = view.findViewById(R.id.decoration);
        // Fields that open a chooser lose focus and cursor so a tap fires onClick instead of
        // raising the keyboard.
        setFocusable(mDecoration);
        mYear = view.findViewById(R.id.year);
        setFocusable(mYear);
        mType = view.findViewById(R.id.type);
        setFocusable(mType);
        mDate = view.findViewById(R.id.date);
        mMoney = view.findViewById(R.id.money);
        mPayType = view.findViewById(R.id.pay_type);
        setFocusable(mPayType);
        mAppliances = view.findViewById(R.id.appliances);
        setFocusable(mAppliances);
        mSales = view.findViewById(R.id.sales);
        mRental = view.findViewById(R.id.rental);
        mRentalList = view.findViewById(R.id.rental_list);
        mRecyclerView = view.findViewById(R.id.appliances_recyclerview);
        // Appliances are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Starts empty; setData replaces the list.
        mAppliancesAdapter = new AppliancesAdapter(new LinkedList<ConditionItem>());
        mRecyclerView.setAdapter(mAppliancesAdapter);
        addView(view);
        // Each label string serves both as the map key and as the title onClick sends, so both
        // places must use the same resources.
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_price), mPrice);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_decoration_tip), mDecoration);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_year), mYear);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_building_type), mType);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_building_date), mDate);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_money), mMoney);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_pay_type_tip), mPayType);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_appliances), mAppliances);
        mDecoration.setOnClickListener(this);
        mYear.setOnClickListener(this);
        mType.setOnClickListener(this);
        mPayType.setOnClickListener(this);
        mAppliances.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null == mClickCall) {
            return;
        }
        // The cast holds because only EditText fields are registered with this listener.
        EditText editText = (EditText) v;
        // An id without a matching branch leaves the title empty.
        String tile = "";
        if (v.getId() == R.id.decoration) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_decoration_tip);
        } else if (v.getId() == R.id.year) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_year);
        } else if (v.getId() == R.id.type) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_building_type);
        } else if (v.getId() == R.id.date) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_building_date);
        } else if (v.getId() == R.id.pay_type) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_pay_type_tip);
        } else if (v.getId() == R.id.appliances) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_appliances);
        }
        String data = editText.getText().toString();
        mClickCall.onClick(tile, data);
    }

    public void init(int mode, boolean canEdit) {
        //0 出租 1 出售
        mMode = mode;
        mCanEdit = canEdit;
        // Groups are only hidden here, never shown, so the layout's default visibility decides the
        // rest.
        if (mode == 0) {
            mSales.setVisibility(GONE);
        } else {
            mRental.setVisibility(GONE);
        }
        // Read-only mode disables all eight mapped fields and strips their focus, so they neither
        // accept typing nor deliver clicks.
        if (!mCanEdit) {
            for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
                EditText value = entry.getValue();
                value.setEnabled(false);
                setFocusable(value);
            }
        }
        addStar();
    }

    private void addStar() {
        // findViewById searches this view's children, which include the layout added in init().
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview36));
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview19));
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview20));
    }

    public void setPayType(String payType) {
        // A null or empty value keeps whatever is already shown.
        if (!TextUtils.isEmpty(payType)) {
            mPayType.setText(payType);
        }
    }

    /**
     * Money and pay type are overwritten only by non-empty values, while the appliance list is
     * always replaced. A null or empty list gives an empty grid and hides the list group.
     */
    public void setData(String money, String payType, List<ConditionItem> appliances) {
        if (!TextUtils.isEmpty(money)) {
            mMoney.setText(money);
        }
        if (!TextUtils.isEmpty(payType)) {
            mPayType.setText(payType);
        }
        if (!ObjectUtils.isEmpty(appliances)) {
            mAppliancesAdapter.setNewData(appliances);
            mRentalList.setVisibility(VISIBLE);
        } else {
            List<ConditionItem> emptys = new LinkedList<>();
            mAppliancesAdapter.setNewData(emptys);
            mRentalList.setVisibility(GONE);
        }
    }

    /**
     * Mode 0 yields three strings: money, pay type and the appliance ids joined by commas. For
     * example, items with ids 3 and 7 build "3,7," and the trailing comma is cut to give "3,7",
     * while no items give "". Any other mode yields five strings: price, decoration, year, type
     * and date.
     */
    public List<String> getData() {
        List<String> list = new LinkedList<>();
        if (0 == mMode) {
            //出租 金额 支付方式 设备
            list.add(mMoney.getText().toString());
            list.add(mPayType.getText().toString());
            List<ConditionItem> items = mAppliancesAdapter.getData();
            StringBuilder stringBuilder = new StringBuilder();
            for (ConditionItem item : items) {
                stringBuilder.append(item.getId()).append(",");
            }
            String s = stringBuilder.toString();
            if (!TextUtils.isEmpty(s)) {
                s = s.substring(0, s.length() - 1);
            }

            list.add(s);
        } else {
            //出售 价格 装修程度 年限 建筑类型 建筑日期
            list.add(mPrice.getText().toString());
            list.add(mDecoration.getText().toString());
            list.add(mYear.getText().toString());
            list.add(mType.getText().toString());
            list.add(mDate.getText().toString());
        }
        return list;
    }

    /**
     * Walks the map to the entry at the given index and sets its text; for example, index 6 writes
     * the pay type field. An index below 0 or above 7 changes nothing.
     */
    public void setData(String data, int index) {
        int minus = 0;
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            if (minus == index) {
                entry.getValue().setText(data);
                break;
            }
            minus++;
        }
    }

    /**
     * Fills fields in map order from the first string and stops when the strings run out. When
     * mMode is 1 the list must hold exactly five strings, which land on price, decoration, year,
     * type and date. Otherwise any non-empty list is taken; for example, three strings fill price,
     * decoration and year.
     */
    public void setData(List<String> strings) {
        if (ObjectUtils.isEmpty(strings)) {
            return;
        }
        if (mMode == 1 && 5 != strings.size()) {
            return;
        }
        int minus = 0;
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            if (minus >= strings.size()) {
                return;
            }
            entry.getValue().setText(strings.get(minus));
            minus++;
        }
    }

    public void setClickCall(ClickCall clickCall) {
        mClickCall = clickCall;
    }

    /**
     * Removes focus and cursor; the field still reports clicks when a listener is set and it is
     * enabled.
     */
    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    /**
     * Returns the message for the first failed check, or an empty string when the checks pass. In
     * mode 0 only an empty money field produces a message; in other modes price is checked before
     * decoration.
     */
    public String verification() {
        if (0 == mMode) {
            if (TextUtils.isEmpty(mMoney.getText().toString())) {
                return "请输入租金";
            }
            if (TextUtils.isEmpty(mPayType.getText().toString())) {
            }
        } else {
            if (TextUtils.isEmpty(mPrice.getText().toString())) {
                return "请输入价格";
            }
            if (TextUtils.isEmpty(mDecoration.getText().toString())) {
                return "请选择装修程度";
            }
        }
        return "";
    }

    /**
     * Inner adapter that shows each ConditionItem's name in the item layout's name view; getData
     * reads the items' ids back.
     */
    class AppliancesAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder>
    {

        public AppliancesAdapter(List<ConditionItem> data) {
            super(R.layout.rentalandsalescenter_base_footer_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConditionItem item) {
            helper.setText(R.id.name, item.getName());
        }
    }
}
