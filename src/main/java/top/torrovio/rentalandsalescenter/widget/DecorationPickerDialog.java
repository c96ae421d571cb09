/*
 * Shows ConditionItem entries in a four-column grid inside a bottom-aligned, full-width dialog and
 * lets the user pick several of them. Tapping a cell flips that item's own select flag and redraws
 * only that cell, so the selection state lives in the item objects rather than in the dialog.
 * Confirm dismisses the dialog first and then hands the callback the adapter's whole list together
 * with a new list of the items whose flag is set. mDataAdapter is created in onCreate, so setData
 * has to follow onCreate.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class DecorationPickerDialog extends DefaultPickerDialog {

  public RecyclerView mRecyclerView;
  public TextView mCancel;
  public TextView mConfirm;
  public TextView mTitle;

  public DecorationPickerDialog(Context context) {
    super(context);
  }

  public DataAdapter mDataAdapter;

  @Override
  public void onCreate(BasePicker picker) {
    mRecyclerView = new RecyclerView(getContext());
    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    mDataAdapter = new DataAdapter(new LinkedList<>());
    // The flag is changed on the shared item object, so callers holding the same list see it too;
    // notifyItemChanged rebinds just this position, which makes convert apply the new colours.
    mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
      ConditionItem conditionItem = mDataAdapter.getData().get(position);
      conditionItem.setSelect(!conditionItem.isSelect());
      mDataAdapter.notifyItemChanged(position);
    });
    // Twenty dp of side padding and fifty dp above and below are converted to pixels once here;
    // the grid sits below the title row of the inflated layout.
    int padding20 = DisplayUtil.dpToPx(20);
    int padding50 = DisplayUtil.dpToPx(50);
    mRecyclerView.setPadding(padding20, padding50, padding20, padding50);
    mRecyclerView.setAdapter(mDataAdapter);
    LinearLayout defaultPickerView = (LinearLayout) LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_pickerview_default, null);
    mCancel = defaultPickerView.findViewById(R.id.btn_cancel);
    mConfirm = defaultPickerView.findViewById(R.id.btn_confirm);
    mTitle = defaultPickerView.findViewById(R.id.tv_title);
    mCancel.setOnClickListener(v -> dismiss());

    // Selection is read after dismiss from the flags on each item. For example, with five items
    // where the second and fourth are flagged, the callback receives all five items and then a
    // list holding those two, in adapter order.
    mConfirm.setOnClickListener(v -> {
      dismiss();
      if (null != mCallback) {
        List<ConditionItem> list = mDataAdapter.getData();
        List<ConditionItem> selectedList = new LinkedList<>();
        for (ConditionItem item : list) {
          if (item.isSelect()) {
            selectedList.add(item);
          }
        }
        // The first argument is the adapter's own backing list, not a copy built here.
        mCallback.call(list, selectedList);
      }
    });

    defaultPickerView.addView(mRecyclerView);
    defaultPickerView.setBackgroundColor(Color.WHITE);
    // The outside-touch behaviour comes from the picker library's shared static default rather
    // than a per-dialog value.
    setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
    setContentView(defaultPickerView);
    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.picker_dialog_anim);
      //底部显示，宽度铺满全屏
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
    }
  }

  public interface Callback {

    /**
     * 点击确定时回调
     *
     * @param list         全部条目
     * @param selectedList 选中的条目
     */
    void call(List<ConditionItem> list, List<ConditionItem> selectedList);
  }

  private Callback mCallback;

  public Callback getCallback() {
    return mCallback;
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  /**
   * A null or empty list returns early, so the previous grid stays as it was; this method cannot
   * be used to clear the grid.
   */
  public void setData(List<ConditionItem> list) {
    if (ObjectUtils.isEmpty(list)) {
      return;
    }
    mDataAdapter.setNewData(list);
  }

  /**
   * Selected cells get the main colour and the pressed background, and the rest get the fixed
   * colour 0xFF080808 and the normal background; binding depends only on the item's select flag.
   */
  class DataAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder> {

    public DataAdapter(List<ConditionItem> list) {
      super(R.layout.rentalandsalescenter_base_footer_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionItem item) {
      TextView textView = helper.getView(R.id.name);
      textView.setText(item.getName());
      if (item.isSelect()) {
        textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
        textView.setBackgroundResource(R.drawable.rentalandsalescenter_pressed);
      } else {
        textView.setTextColor(0xFF080808);
        textView.setBackgroundResource(R.drawable.rentalandsalescenter_normal);
      }
    }
  }

  @Override
  public void showDialog() {
    // Showing does no setup of its own; the content comes from onCreate.
    show();
  }
}
