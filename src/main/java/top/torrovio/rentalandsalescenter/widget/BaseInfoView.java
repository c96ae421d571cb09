/*
 * Builds the main property-details section of a listing form. Eleven EditTexts sit in an
 * insertion-ordered map keyed by label string (name, area, region, floor, all floor, direction,
 * type, "other", number, unit, room), and that order is the contract for the index setter, the
 * list setter, getData and verification. Store and tax fields live outside the map and are read
 * and written through their own methods. init(mode, canEdit) must follow construction: it sets the
 * mode-specific label, shows the extra group outside mode 0, locks fields when editing is off and
 * adds the label marks. Taps on chooser fields reach the ClickCall with a title and the current
 * text.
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

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class BaseInfoView extends LinearLayout implements View.OnClickListener
{

    private EditText mName;

    private EditText mArea;

    private EditText mNumber;

    private EditText mUnit;

    private EditText mRoom;

    private EditText mRegion;

    /**
     * Made visible by init for any mode other than 0.
     */
    private Group mNewRequire;

    private EditText mFloor;

    private EditText mAllFloor;

    private EditText mDir;

    private EditText mType;

    private EditText mOther;

    /**
     * Label whose text init sets by mode; initStar also marks it.
     */
    private TextView mTip;

    private EditText mStore; //存储室

    private EditText mTax;

    private int mMode = 0;

    private ClickCall mClickCall;

    /**
     * Map order sets indexes 0 to 10; the "other" field uses a literal key instead of a resource
     * string.
     */
    private LinkedHashMap<String, EditText> mMaps = new LinkedHashMap<>();

    private boolean mCanEdit = false;

    public BaseInfoView(Context context) {
        super(context);
        init();
    }

    public BaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_info, null);
        // Store and tax are tap-to-choose fields kept out of mMaps, so getData, setData and
        // verification never touch them.
        mStore = view.findViewById(R.id.store);
        mTax = view.findViewById(R.id.tax);
        setFocusable(mStore);
        setFocusable(mTax);
        mStore.setOnClickListener(this);
        mTax.setOnClickListener(this);

        mName = view.findViewById(R.id.name);
        mArea = view.findViewById(R.id.area);
        mRegion = view.findViewById(R.id.region);
        mNewRequire = view.findViewById(R.id.new_require);
        // Chooser fields lose focus so a tap fires onClick instead of opening the keyboard.
        setFocusable(mRegion);
        mFloor = view.findViewById(R.id.floor);
        mAllFloor = view.findViewById(R.id.all_floor);
        mDir = view.findViewById(R.id.dir);
        setFocusable(mDir);
        mType = view.findViewById(R.id.type);
        setFocusable(mType);
        mOther = view.findViewById(R.id.other);
        setFocusable(mOther);
        mNumber = view.findViewById(R.id.number);
        mUnit = view.findViewById(R.id.unit);
        mRoom = view.findViewById(R.id.room);
        mTip = view.findViewById(R.id.other_tip);
        addView(view);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_name_tip), mName);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_area_tip), mArea);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_region), mRegion);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_floor), mFloor);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_all_floor), mAllFloor);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_dir), mDir);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_type), mType);
        mMaps.put("other", mOther);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_number), mNumber);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_house), mUnit);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_base_room), mRoom);
        mRegion.setOnClickListener(this);
        mDir.setOnClickListener(this);
        mType.setOnClickListener(this);
        mOther.setOnClickListener(this);
    }

    private void initStar() {
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview17));
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview18));
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview22));
        ViewUtil.addStar((TextView) findViewById(R.id.other_tip));
        ViewUtil.addStar((TextView) findViewById(R.id.rentalandsalescenter_textview24));
    }

    public void init(int mode, boolean canEdit) {
        //0 出租 1 出售
        mMode = mode;
        mCanEdit = canEdit;
        // Mode 0 only changes the label text; other modes also reveal the extra group.
        if (mode == 0) {
            mTip.setText("装修程度");
        } else {
            mTip.setText("车位");
            mNewRequire.setVisibility(VISIBLE);
        }
        // Locks the eleven mapped fields, plus store and tax, which the map loop does not reach.
        if (!mCanEdit) {
            for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
                EditText value = entry.getValue();
                value.setEnabled(false);
                setFocusable(value);
            }
            mTax.setEnabled(false);
            setFocusable(mTax);
            mStore.setEnabled(false);
            setFocusable(mStore);
        }
        initStar();
    }

    /**
     * Only a list of exactly eleven strings is applied, one per map entry in order, which matches
     * what getData returns. Any other size is ignored.
     */
    public void setData(List<String> strings) {
        if (ObjectUtils.isEmpty(strings)) {
            return;
        }
        if (11 == strings.size()) {
            int minus = 0;
            for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
                EditText value = entry.getValue();
                value.setText(strings.get(minus));
                minus++;
            }
        }
    }

    /**
     * Writes data to the entry at the given position; for example, index 6 targets the type field.
     * Indexes outside 0 to 10 change nothing.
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
     * Null or empty values leave the current text in place.
     */
    public void setNewQuire(String store, String tax) {
        if (!TextUtils.isEmpty(store)) {
            mStore.setText(store);
        }
        if (!TextUtils.isEmpty(tax)) {
            mTax.setText(tax);
        }
    }

    public String getStore() {
        return mStore.getText().toString();
    }

    public String getTax() {
        return mTax.getText().toString();
    }

    /**
     * Returns eleven strings in map order, so the result can be passed back to setData(List).
     */
    public List<String> getData() {
        List<String> list = new LinkedList<>();
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            list.add(entry.getValue().getText().toString());
        }
        return list;
    }

    public void setClickCall(ClickCall clickCall) {
        mClickCall = clickCall;
    }

    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    /**
     * Returns the map key of the first empty required field, or an empty string when all are
     * filled. For example, an empty area returns the area label, and an empty "other" field
     * returns the literal "other". minus must also advance on the skip path, or every later
     * position would be misread.
     */
    public String verification() {
        int minus = 0;
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            // region, floor, all floor and direction are optional
            if (minus == 2 || minus == 3 || minus == 4 || minus == 5) {
                minus++;
                continue;
            }
            EditText value = entry.getValue();
            String tip = entry.getKey();
            if (TextUtils.isEmpty(value.getText().toString())) {
                return tip;
            }
            minus++;
        }
        return "";
    }

    public int getMode() {
        return mMode;
    }

    @Override
    public void onClick(View v) {
        if (null == mClickCall) {
            return;
        }
        EditText editText = (EditText) v;
        String tile = "";
        if (v.getId() == R.id.region) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_base_region);
        } else if (v.getId() == R.id.dir) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_base_dir);
        } else if (v.getId() == R.id.type) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_base_type);
        } else if (v.getId() == R.id.other) {
            // Matches the literal key used for this field in mMaps.
            tile = "other";
        } else if (v.getId() == R.id.store) {
            // Store and tax send titles from resources that are not map keys.
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_store_room);
        } else if (v.getId() == R.id.tax) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_tax_date);
        }
        String data = editText.getText().toString();
        mClickCall.onClick(tile, data);
    }
}
