/*
 * Builds one inspection entry and relays its events to a WidgetDelegate. The entry is a view
 * inflated from a layout, with a part selector, a word-limited text field, a voice area, a delete
 * button and a sortable photo grid. Each constructor stores its arguments before calling setupUI,
 * because setListener reads mRecordCallback, mAudioIndex and mPosition. Clicks, text changes and
 * the add-photo event are passed on tagged with mPosition, so the delegate can tell items apart;
 * the other photo events pass through unchanged. getRootView exposes the view for placement, and
 * release clears the voice area and the photo grid.
 */
package top.torrovio.propertyinspection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;

import java.util.ArrayList;

import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.propertyinspection.subfragment.PropertyAddPage;

public class InspectionWidget implements View.OnClickListener, BGASortableNinePhotoLayout.Delegate {
    // 理解为位置/是view layout里面的第几个
    public int mPosition;
    public Context mContext;
    public TextView deleteView;
    public WidgetDelegate mWidgetDelegate;
    public BetterViewAnimator mViewAnimator;
    public SuperTextView mPartSelect;
    public WordLimitEditText mWordLimitEditText;
    public View rootView;
    public BGASortableNinePhotoLayout mBgaLayout;
    public BGASortableNinePhotoLayout.Delegate mDelegate;
    /**
     * Index handed to mViewAnimator.startRecording; it is used only when a record callback is
     * present at construction.
     */
    public int mAudioIndex;
    /**
     * Read once in setListener, so setting it later through setRecordCallback does not start
     * recording.
     */
    public PropertyAddPage.RecordCallback mRecordCallback;

    /**
     * Leaves the delegate null, so clicks are ignored until setWidgetDelegate is called.
     */
    public InspectionWidget(Context context) {
        mContext = context;
        setupUI();
    }

    public InspectionWidget(Context context, int index) {
        mContext = context;
        mAudioIndex = index;
        setupUI();
    }

    public InspectionWidget(Context context, int index, PropertyAddPage.RecordCallback callback) {
        mContext = context;
        mAudioIndex = index;
        mRecordCallback = callback;
        setupUI();
    }

    public InspectionWidget(Context context, int index, int position, PropertyAddPage.RecordCallback callback, WidgetDelegate delegate) {
        mContext = context;
        mAudioIndex = index;
        mPosition = position;
        mRecordCallback = callback;
        mWidgetDelegate = delegate;
        setupUI();
    }

    private void setupUI() {
        // Inflating with a null parent drops the layout parameters of the layout's root, so
        // full-width, wrap-height LinearLayout parameters are set right after.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.propertyinspection_add_content_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        // initView must run first, since setListener attaches listeners to the views it looks up.
        initView();
        setListener();
    }

    private void initView() {
        mPartSelect = rootView.findViewById(R.id.item_select_part);
        mWordLimitEditText = rootView.findViewById(R.id.suggestions);
        mViewAnimator = rootView.findViewById(R.id.voice_layout);
        deleteView = rootView.findViewById(R.id.content_delete);
        mBgaLayout = rootView.findViewById(R.id.add_photos);
    }

    private void setListener() {
        mPartSelect.setOnClickListener(this);
        // Recording setup is skipped when no callback was given to the constructor.
        if (null != mRecordCallback) {
            mViewAnimator.startRecording(mAudioIndex, mRecordCallback);
        }
        deleteView.setOnClickListener(this);
        mBgaLayout.setDelegate(this);
        // Each text change reports the new value together with this item's position.
        mWordLimitEditText.setChangedListener(s -> mWidgetDelegate.afterTextChanged(mWordLimitEditText, s, mPosition));
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // With no delegate, both the part selector and the delete button do nothing.
        if (mWidgetDelegate == null) return;
        if (v.getId() == R.id.item_select_part) {
            mWidgetDelegate.onSuperTextClick(mPartSelect, mPosition);
        } else if (v.getId() == R.id.content_delete) {
            // 是否已填写图片、文字或部位
            boolean notEmpty = (null != mBgaLayout && mBgaLayout.getItemCount() > 0) || !TextUtils.isEmpty(mWordLimitEditText.getValue()) ||
                    (!TextUtils.isEmpty(mPartSelect.getLeftString()) && mPartSelect.getLeftString().length() > 3);
            // The flag is true if any photo is present, the text is non-empty, or the part label
            // is longer than three characters; a three-character label with no photo or text sends
            // false.
            if (notEmpty) {
                mWidgetDelegate.onDelete(deleteView, rootView, mPosition, true);
            } else {
                mWidgetDelegate.onDelete(deleteView, rootView, mPosition, false);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Only the add event carries mPosition, appended as the last argument, so the delegate
        // knows which item's grid to fill.
        mWidgetDelegate.onClickAddNinePhotoItem(sortableNinePhotoLayout, view, position, models, mPosition);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mWidgetDelegate.onClickDeleteNinePhotoItem(sortableNinePhotoLayout, view, position, model, models);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mWidgetDelegate.onClickNinePhotoItem(sortableNinePhotoLayout, view, position, model, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
        mWidgetDelegate.onNinePhotoItemExchanged(sortableNinePhotoLayout, i, i1, arrayList);
    }

    public WidgetDelegate getWidgetDelegate() {
        return mWidgetDelegate;
    }

    public void setWidgetDelegate(WidgetDelegate callback) {
        mWidgetDelegate = callback;
    }

    public PropertyAddPage.RecordCallback getRecordCallback() {
        return mRecordCallback;
    }

    public void setRecordCallback(PropertyAddPage.RecordCallback callback) {
        mRecordCallback = callback;
    }

    /**
     * Releases the voice area, empties the photo grid and detaches this widget as the grid's
     * delegate, so the grid stops calling back.
     */
    public void release() {
        mViewAnimator.release();
        mBgaLayout.setData(new ArrayList<>());
        mBgaLayout.setDelegate(null);
    }

    /**
     * Receives every event of an item; the position arguments of onSuperTextClick, onDelete and
     * afterTextChanged, and the index of onClickAddNinePhotoItem, are the widget's mPosition.
     */
    public interface WidgetDelegate {
        void onSuperTextClick(SuperTextView superTextView, int position);

        /**
         * rootView is the whole item view and view is the delete button; notEmpty comes from the
         * content check in onClick.
         */
        void onDelete(View view, View rootView, int position, boolean notEmpty);

        void afterTextChanged(WordLimitEditText editText, String value, int position);

        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models, int index);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList);
    }
}
