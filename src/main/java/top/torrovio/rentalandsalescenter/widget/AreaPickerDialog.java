/*
 * Shows a full-width, bottom-anchored dialog for choosing an item at up to three nested levels,
 * with a tab strip for the levels and a list for the current level's items. mData keeps one item
 * list per level. Picking an item renames the current tab and drops any deeper tabs. Below the
 * last level it opens a placeholder tab and reports the pick through ClickCall; at the last level
 * it stores the id and reveals confirm.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class AreaPickerDialog extends Dialog implements IPickerDialog {

  public RecyclerView mRecyclerView;
  public TextView mBtnCancel;
  public TextView mBtnConfirm;
  public TextView mTvTitle;
  public DataAdapter mDataAdapter;
  PagerSlidingTabStrip mPagerSlidingTabStrip;
  /**
   * Number of levels. A pick is final once the current tab index plus one reaches this value.
   */
  private int size = 3;
  private ClickCall mClickCall;
  /**
   * Holds one item list per level, indexed by tab position. The tab click handler reads
   * mData.get(index), so it needs an entry for every tab shown.
   */
  private LinkedList<LinkedList<ConditionItem>> mData;
  /**
   * Id of the item picked at the final level, 0 until such a pick.
   */
  private int mLastId = 0;

  public AreaPickerDialog(final Context context) {
    super(context, org.jaaksi.pickerview.R.style.dialog_pickerview);
    // Starts with three empty levels, matching size, so tab indexes 0 to 2 resolve before any data
    // arrives.
    mData = new LinkedList<>();
    mData.add(new LinkedList<ConditionItem>());
    mData.add(new LinkedList<ConditionItem>());
    mData.add(new LinkedList<ConditionItem>());
  }

  /**
   * Builds the whole view when the picker library calls this. It stacks the library's default
   * header layout, the tab strip, a divider and a 300 dp list in one LinearLayout.
   */
  @Override
  public void onCreate(BasePicker picker) {
    LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext())
      .inflate(org.jaaksi.pickerview.R.layout.dialog_pickerview_default, null);
    mBtnCancel = (TextView) ll.findViewById(org.jaaksi.pickerview.R.id.btn_cancel);
    mBtnConfirm = (TextView) ll.findViewById(org.jaaksi.pickerview.R.id.btn_confirm);
    mTvTitle = (TextView) ll.findViewById(org.jaaksi.pickerview.R.id.tv_title);
    // Stays hidden until an item at the last level is picked.
    mBtnConfirm.setVisibility(View.GONE);
    mBtnCancel.setOnClickListener(v -> {
      dismiss();
    });
    // Dismisses first, then concatenates every tab's label with no separator. Tabs A, B and C send
    // "ABC" as the second argument, with "confirm" as the first.
    mBtnConfirm.setOnClickListener(v -> {
      dismiss();
      if (mClickCall != null) {
        LinearLayout tabsContainer = mPagerSlidingTabStrip.getTabsContainer();
        int childCount = tabsContainer.getChildCount();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
          View childAt = tabsContainer.getChildAt(i);
          text.append(((TextView) childAt.findViewById(top.torrovio.foundation.R.id.tv_content)).getText().toString());
        }
        mClickCall.onClick("confirm", text.toString());
      }
    });
    mPagerSlidingTabStrip = new PagerSlidingTabStrip(getContext());
    mPagerSlidingTabStrip.setLayoutWeight(0);
    mPagerSlidingTabStrip.setDrawLine(false);
    mPagerSlidingTabStrip.setTabs(new String[]{"请选择"});
    // Switching tabs swaps in that level's stored list and scrolls to its selected item, or to the
    // top when none is marked.
    mPagerSlidingTabStrip.setOnTabClickListener(index -> {
      LinkedList<ConditionItem> currentList = mData.get(index);
      int selectPostion = 0;
      for (int i = 0; i < currentList.size(); i++) {
        if (currentList.get(i).isSelect()) {
          selectPostion = i;
          break;
        }
      }
      mDataAdapter.setNewData(mData.get(index));
      mRecyclerView.smoothScrollToPosition(selectPostion);
    });
    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(49));
    int padding = DisplayUtil.dpToPx(16);
    linearLayoutParams.setMargins(padding, 0, padding, 0);
    mPagerSlidingTabStrip.setLayoutParams(linearLayoutParams);
    ll.addView(mPagerSlidingTabStrip);

    View divide = new View(getContext());
    LinearLayout.LayoutParams dl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1));
    divide.setBackgroundColor(0xffd8d8d8);
    divide.setLayoutParams(dl);
    ll.addView(divide);
    ll.setBackgroundColor(Color.WHITE);
    mRecyclerView = new RecyclerView(getContext());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(300));
    mRecyclerView.setLayoutParams(layoutParams);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    mDataAdapter = new DataAdapter(new LinkedList<>());
    mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
      LinearLayout tabsContainer = mPagerSlidingTabStrip.getTabsContainer();
      int currentPos = mPagerSlidingTabStrip.getCurrentPosition() + 1;
      // Picking at an earlier level discards all deeper tabs. With three tabs and current tab 0,
      // currentPos is 1, so tabs 1 and 2 are removed and one tab is left.
      if (currentPos < tabsContainer.getChildCount()) {
        tabsContainer.removeViews(currentPos, tabsContainer.getChildCount() - currentPos);
      }
      int childCount = tabsContainer.getChildCount();
      for (ConditionItem conditionItem : mDataAdapter.getData()) {
        conditionItem.setSelect(false);
      }
      ConditionItem conditionItem = mDataAdapter.getData().get(position);
      conditionItem.setSelect(true);
      // After the removal the last tab is the current one, so its label becomes the picked item's
      // name.
      View childAt = tabsContainer.getChildAt(childCount - 1);
      ((TextView) childAt.findViewById(top.torrovio.foundation.R.id.tv_content)).setText(conditionItem.getName());
      mDataAdapter.notifyDataSetChanged();
      // With size 3, picks on tabs 0 and 1 open a new level. A pick on tab 2 (currentPos 3) is
      // final.
      if (currentPos < size) {
        mPagerSlidingTabStrip.addTextTab(childCount, "请选择");
        mPagerSlidingTabStrip.onTabClickListener(childCount);
        mPagerSlidingTabStrip.move(childCount, false);
        if (mClickCall != null) {
          // Sends the picked id and the index of the newly added tab. Picking id 12 on the first
          // tab sends ("12", "1").
          mClickCall.onClick(String.valueOf(conditionItem.getId()), String.valueOf(currentPos));
        }
        mBtnConfirm.setVisibility(View.GONE);
      } else {
        mLastId = conditionItem.getId();
        mBtnConfirm.setVisibility(View.VISIBLE);
      }
    });
    mRecyclerView.setAdapter(mDataAdapter);
    ll.addView(mRecyclerView);
    setCanceledOnTouchOutside(true);
    setContentView(ll);
    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(org.jaaksi.pickerview.R.style.picker_dialog_anim);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
    }
    // Sends id 0 and level 0 in the same format as a pick, once per onCreate. It is skipped if
    // ClickCall is set only after this point.
    if (mClickCall != null) {
      mClickCall.onClick(String.valueOf(0), String.valueOf(0));
    }
  }

  @Override
  public void showDialog() {
    show();
  }

  public ClickCall getClickCall() {
    return mClickCall;
  }

  public void setClickCall(ClickCall clickCall) {
    mClickCall = clickCall;
  }

  public LinkedList<LinkedList<ConditionItem>> getData() {
    return mData;
  }

  public int getLastId() {
    return mLastId;
  }

  public void setLastId(int lastId) {
    mLastId = lastId;
  }

  /**
   * Replaces all levels at once. The adapter keeps showing its current list until a tab is clicked
   * or setData(list, id) runs.
   */
  public void setData(LinkedList<LinkedList<ConditionItem>> data) {
    mData = data;
  }

  /**
   * Inserts the list at index id, shifting later entries back, and shows it at once. mDataAdapter
   * is created in onCreate, so this only works after that.
   */
  public void setData(LinkedList<ConditionItem> data, int id) {
    mData.add(id, data);
    mDataAdapter.setNewData(data);

  }

  class DataAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder> {

    public DataAdapter(List<ConditionItem> data) {
      super(R.layout.rentalandsalescenter_area_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConditionItem conditionItem) {
      TextView name = baseViewHolder.getView(R.id.name);
      name.setText(conditionItem.getName());
      if (conditionItem.isSelect()) {
        name.setTextColor(ResourceUtil.getColor(top.torrovio.foundation.R.color.mainColor));
      } else {
        name.setTextColor(0xff080808);
      }
    }
  }
}
