/*
 * Builds the top part of a listing form: name, contact, type and limit fields, held in an
 * insertion-ordered map (name 0, contact 1, type 2, limit 3) whose order drives setData and
 * verification. After construction, init(mode, canEdit) stores the mode and sets which groups
 * show; setData and setType can later reveal the second group. Type and limit are tap-to-choose
 * fields whose taps go to the ClickCall with their label and text. The caller writes the choice
 * back through setType or setLimit.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class BaseInfoHeaderView extends LinearLayout implements View.OnClickListener {

    private EditText mName;

    private EditText mType;

    private EditText mContact;

    private EditText mLimit;

    /**
     * Shown only in mode 0.
     */
    private Group mGroup1;

    /**
     * Hidden by init, then shown by setType for a type containing the marker text, or by setData
     * when four strings arrive in mode 0.
     */
    private Group mGroup2;


    private int mMode = 0;

    private ClickCall mClickCall;

    /**
     * Label strings as keys; the insertion order drives setData and verification.
     */
    private LinkedHashMap<String, EditText> mMaps = new LinkedHashMap<>();

    private boolean mCanEdit = false;

    public BaseInfoHeaderView(Context context) {
        super(context);
        init();
    }

    public BaseInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated without a parent and attached with addView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_header, null);
        mName = view.findViewById(R.id.name);
        mContact = view.findViewById(R.id.contact);
        mType = view.findViewById(R.id.type);
        // Made non-focusable so a tap fires onClick rather than opening the keyboard.
        setFocusable(mType);
        mLimit = view.findViewById(R.id.limit);
        setFocusable(mLimit);
        mGroup1 = view.findViewById(R.id.group1);
        mGroup2 = view.findViewById(R.id.group2);
        addView(view);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_header_name), mName);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_header_contact_details), mContact);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_header_type), mType);
        mMaps.put(ResourceUtil.getString(R.string.rentalandsalescenter_limit), mLimit);
        mType.setOnClickListener(this);
        mLimit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null == mClickCall) {
            return;
        }
        // Only the type and limit EditTexts are registered, so the cast holds.
        EditText editText = (EditText) v;
        String tile = "";
        if (v.getId() == R.id.type) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_header_type);
        } else if (v.getId() == R.id.limit) {
            tile = ResourceUtil.getString(R.string.rentalandsalescenter_limit);
        }
        String data = editText.getText().toString();
        mClickCall.onClick(tile, data);
    }

    public void init(int mode, boolean canEdit) {
        //0 出租 1 出售
        mMode = mode;
        mCanEdit = canEdit;
        // The second group starts hidden whatever the mode; setType or setData may show it later.
        mGroup2.setVisibility(GONE);
        if (mode == 0) {
            mGroup1.setVisibility(VISIBLE);
        } else {
            mGroup1.setVisibility(GONE);
        }
        // Read-only mode disables all four fields, so they take no typing and deliver no clicks.
        if (!mCanEdit) {
            for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
                EditText value = entry.getValue();
                value.setEnabled(false);
                setFocusable(value);
            }
        }
    }

    /**
     * In mode 0, lists of fewer than three strings are ignored, and exactly four strings also
     * shows the second group. For example, three strings hide it and fill name, contact and type,
     * while limit keeps its text. Strings past the fourth are never read, since the loop runs over
     * the four map entries.
     */
    public void setData(List<String> strings) {
        if (ObjectUtils.isEmpty(strings)) {
            return;
        }
        if (mMode == 0 && 2 >= strings.size()) {
            return;
        }
        if (mMode == 0) {
            if (4 != strings.size()) {
                mGroup2.setVisibility(GONE);
            } else {
                mGroup2.setVisibility(VISIBLE);
            }
        }
        int minus = 0;
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            EditText value = entry.getValue();
            if (minus >= strings.size()) {
            } else {
                value.setText(strings.get(minus));
            }
            minus++;
        }
    }

    /**
     * Always returns four strings in map order, whatever the mode.
     */
    public List<String> getData() {
        List<String> list = new LinkedList<>();
        list.add(mName.getText().toString());
        list.add(mContact.getText().toString());
        list.add(mType.getText().toString());
        list.add(mLimit.getText().toString());
        return list;
    }

    public void setLimit(String name) {
        mLimit.setText(name);
    }

    /**
     * name must not be null, since contains is called on it. A type without the marker text also
     * clears the limit, so getData then returns an empty limit.
     */
    public void setType(String name) {
        mType.setText(name);
        if (name.contains("合租")) {
            mGroup2.setVisibility(VISIBLE);
        } else {
            mLimit.setText("");
            mGroup2.setVisibility(GONE);
        }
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
     * Returns the label of the first empty field, or an empty string. Both modes check only name
     * and contact: mode 1 breaks at the third entry, and mode 0 returns an empty string when it
     * reaches that entry.
     */
    public String verification() {
        int minus = 0;
        for (Map.Entry<String, EditText> entry : mMaps.entrySet()) {
            EditText value = entry.getValue();
            String tip = entry.getKey();
            String name = value.getText().toString();
            if (mMode == 1) {
                if (2 <= minus) {
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    return tip;
                }
            } else {
                if (2 == minus) {
                    if (mType.getText().toString().contains("整租")) {
                    }
                    return "";
                }
                if (TextUtils.isEmpty(name)) {
                    return tip;
                }
            }
            minus++;
        }
        return "";
    }
}
