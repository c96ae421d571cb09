/*
 * Shows billing months as a sectioned list of header rows and bill rows, and lets the user pick a
 * contiguous run of months to pay. Rows of bill type 0 cannot be toggled and are drawn red; rows
 * of type 1 are selectable, and the selection is stored on each BillEntity. Both constructors and
 * setNewData recompute the start and end anchor positions that setItemSelect and setSelect index
 * with. Each accepted toggle re-sums all selected months and reports the sum, along with
 * select-all changes, through SelectCallBack. When canCheck is false, a tap instead toggles a
 * row's fee breakdown.
 */
package top.torrovio.propertypayment.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillSection;

public class BillSectionAdapter extends BaseSectionQuickAdapter<BillSection, BaseViewHolder> {

    //平台规定选中选择几月
    private int forceMonth = 0;
    //开始选中的key
    private int defaultStartPosition = 0;
    //选中点结束的点
    private int defaultEndPosition = 0;
    //true  选中 false  取消选中
    private SelectCallBack mSelectCallBack;
    //是否允许选中
    private boolean canCheck = true;
    //分割线高度
    private int lineHeight = DisplayUtil.dpToPx(1);

    /**
     * The anchors are computed from the initial data, and canCheck keeps its default of true.
     */
    public BillSectionAdapter(List<BillSection> data) {
        super(R.layout.propertypayment_bill_content_item, R.layout.propertypayment_bill_title_item, data);
        getDefaultPosition();
        getEndPosition();
    }

    public BillSectionAdapter(List<BillSection> data, boolean canCheck) {
        super(R.layout.propertypayment_bill_content_item, R.layout.propertypayment_bill_title_item, data);
        this.canCheck = canCheck;
        getDefaultPosition();
        getEndPosition();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillSection item) {
        helper.setText(R.id.bill_title, item.header);
        View titleLine = helper.getView(R.id.bill_title_view);
        // This is the data index of the row just before this header: the header views are
        // subtracted and the result is clamped to 0. For example, adapter position 3 with one
        // header view gives index 1.
        int lastPosition = helper.getAdapterPosition() - getHeaderLayoutCount() - 1;
        if (lastPosition <= 0) {
            lastPosition = 0;
        }
        BillSection lastItem = this.getData().get(lastPosition);
        ConstraintLayout constraintLayout = helper.getView(R.id.bill_title_container);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();

        if (lastItem.t != null) {
            if (!lastItem.t.isExpand()) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = 0;
            }
        } else {
            layoutParams.topMargin = 0;
        }
        if (!canCheck) {
            titleLine.setVisibility(View.GONE);
        } else {
            titleLine.setVisibility(View.VISIBLE);
            // Headers of bill type 0 get a fixed bar colour, and every other type uses the main
            // theme colour.
            if (item.getBillType() == 0) {
                titleLine.setBackgroundColor(Color.parseColor("#EC684B"));
            } else {
                titleLine.setBackgroundColor(ResourceUtil.getColor(R.color.mainColor));
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void convert(BaseViewHolder helper, BillSection recycler) {
        helper.setText(R.id.bill_content_date, recycler.t.getMonth())
            .setText(R.id.bill_content_cost, "￥" + recycler.t.getTotalFee());

        ImageView imageView = helper.getView(R.id.propertypayment_imageview);

        if (canCheck) {
            imageView.setVisibility(View.VISIBLE);
            // A type 0 row is red whatever its selection. A type 1 row is green when selected and
            // white when not. Other types leave the icon background as it already is.
            if (recycler.getBillType() == 0) {
                imageView.setBackgroundResource(R.drawable.propertypayment_bill_done_red);
            } else if (recycler.getBillType() == 1) {
                if (recycler.t.isSelect()) {
                    imageView.setBackgroundResource(R.drawable.propertypayment_bill_done_green);
                } else {
                    imageView.setBackgroundResource(R.drawable.propertypayment_bill_done_white);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        //导向子View
        RecyclerView recyclerView = helper.getView(R.id.bill_content);

        // Touches on the nested fee list are forwarded to the row's itemView, so taps over the
        // breakdown still act on the row.
        recyclerView.setOnTouchListener((v, event) -> {
            return helper.itemView.onTouchEvent(event);
        });

        View itemLine = helper.getView(R.id.bill_content_line);
        // An expanded row gets a new CostAdapter on every bind, and its divider line is left
        // unchanged.
        if (recycler.t.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new CostAdapter(R.layout.propertypayment_bill_content_layout_content, recycler.t.getFeeList()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
        } else {
            recyclerView.setVisibility(View.GONE);
            // The divider check reads getData() at the adapter position, plus one when canCheck is
            // false. Past the end of the data the line shows. Before a header it is INVISIBLE,
            // which keeps its space. Otherwise it shows.
            int position = helper.getAdapterPosition();
            if (!canCheck) {
                position += 1;
            }
            if (position >= getData().size()) {
                itemLine.setVisibility(View.VISIBLE);
            } else if (getData().get(position).isHeader) {
                itemLine.setVisibility(View.INVISIBLE);
            } else {
                itemLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setNewData(List<BillSection> newData) {
        // The anchors are recomputed after the data is replaced, because setItemSelect and
        // setSelect index getData() with them.
        super.setNewData(newData);
        getDefaultPosition();
        getEndPosition();
    }

    /**
     * Drives select-all. With true, it taps defaultEndPosition if that bill is unselected, which
     * selects backward toward the start. With false, it taps defaultStartPosition + forceMonth if
     * that bill is selected, which clears selection from there forward. A header there (t null)
     * does nothing.
     */
    public void setSelect(final boolean select) {
        if (!canCheck) {
            return;
        }
        if (select) {
            BillEntity billEntity = this.getData().get(defaultEndPosition).t;
            if (billEntity != null && !billEntity.isSelect()) {
                setItemSelect(defaultEndPosition);
            }
        } else {
            int position = defaultStartPosition + forceMonth;
            BillEntity billEntity = this.getData().get(position).t;
            if (billEntity != null && billEntity.isSelect()) {
                setItemSelect(position);
            }
        }
    }

    //第一期未缴纳和强制缴的月份
    private void getDefaultPosition() {
        // For example, types [0,0,1,1,0] have their first type 1 at index 2, so start becomes 3.
        // With no type-1 row the start is the last index, and empty data gives -1.
        defaultStartPosition = getData().size() - 1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getBillType() == 1) {
                defaultStartPosition = i + 1;
                break;
            }
        }
        LogUtil.e("defaultStartPosition:" + defaultStartPosition);
    }

    //第一期未缴纳和最后一个位置
    private void getEndPosition() {
        boolean paid = false;
        // For example, types [0,1,1,0,1]: a type 1 is first seen at index 1, the next non-1 row is
        // index 3, so end becomes 3. If no such row follows, the end is the last index.
        defaultEndPosition = getData().size() - 1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getBillType() == 1) {
                paid = true;
            } else {
                if (paid) {
                    defaultEndPosition = i;
                    break;
                }
            }
        }
        LogUtil.e("defaultEndPosition:" + defaultEndPosition);
    }

    public void setItemSelect(int position) {
        LogUtil.e("TAG position:" + position);
        LogUtil.e("TAG defaultStartPosition:" + defaultStartPosition);
        if (!canCheck) {
            // Without checking, a tap only flips the row's expansion. The following row is
            // refreshed too when it is a header, because convertHead reads the row before it.
            getData().get(position).t.setExpand(!getData().get(position).t.isExpand());
            int changeCount = 2;
            int position2 = position + 1;
            if (position2 >= getData().size() || !getData().get(position2).isHeader) {
                changeCount = 1;
            }
            // Adapter positions are offset by the header view count.
            notifyItemRangeChanged(getHeaderLayoutCount() + position, changeCount);
            return;
        }
        //已缴月份不允许操作
        if (getData().get(position).getBillType() == 0) {
            return;
        }
        if (position < defaultStartPosition + forceMonth) {

        } else {
            // Tapping a selected row clears it and each selected row after it, up to the first
            // unselected bill. Headers on the way are counted into the refresh range.
            boolean select = getData().get(position).t.isSelect();
            int startResult = position;
            int startResultCount = 0;
            if (select) {
                if (mSelectCallBack != null) {
                    mSelectCallBack.onSelectAll(false);
                }

                for (int i = position; i < getData().size(); i++) {
                    if (getData().get(i).isHeader) {
                        startResultCount++;
                        continue;
                    }
                    if (getData().get(i).t.isSelect()) {
                        getData().get(i).t.setSelect(false);
                        startResultCount++;
                    } else {
                        break;
                    }
                }
            } else {
                // Tapping an unselected row selects it and walks back to defaultStartPosition,
                // stopping at the first selected bill, so the selection stays contiguous. For
                // example, with start 3 and row 3 selected, tapping 6 selects 6, 5 and 4, giving
                // startResult 4 and a count of 3.
                if (position == defaultEndPosition) {
                    if (mSelectCallBack != null) {
                        mSelectCallBack.onSelectAll(true);
                    }
                }
                // the changed range starts at the lowest position that got selected
                startResult = 0;
                for (int i = position; i >= defaultStartPosition; i--) {
                    if (getData().get(i).isHeader) {
                        startResult = i;
                        startResultCount++;
                        continue;
                    }
                    if (!getData().get(i).t.isSelect()) {
                        startResult = i;
                        getData().get(i).t.setSelect(true);
                        startResultCount++;
                    } else {
                        break;
                    }
                }
            }
            // The total starts again from "0" and adds each selected bill's string amount through
            // BigDecimalUtils at scale 2.
            String total = "0";
            for (int i = 0; i < getData().size(); i++) {
                BillEntity billEntity = getData().get(i).t;
                if (!getData().get(i).isHeader) {
                    if (billEntity.isSelect()) {
                        total = BigDecimalUtils.add(total, billEntity.getTotalFee(), 2);
                    }
                }
            }
            LogUtil.e("total:" + total);
            if (mSelectCallBack != null) {
                mSelectCallBack.onMoneyChanged(total);
            }
            // Only the rows the walk touched are rebound.
            notifyItemRangeChanged(getHeaderLayoutCount() + startResult, startResultCount);
        }
    }

    public SelectCallBack getSelectCallBack() {
        return mSelectCallBack;
    }

    public void setSelectCallBack(SelectCallBack mSelectCallBack) {
        this.mSelectCallBack = mSelectCallBack;
    }

    public int getForceMonth() {
        return forceMonth;
    }

    public void setForceMonth(int forceMonth) {
        // Negative values become 0. The new value takes effect on the next tap, because nothing is
        // recomputed here.
        this.forceMonth = forceMonth >= 0 ? forceMonth : 0;
    }

    /**
     * onSelectAll(false) fires whenever a selected row is tapped, and onSelectAll(true) fires only
     * when an unselected defaultEndPosition is tapped. onMoneyChanged fires after every accepted
     * toggle.
     */
    public interface SelectCallBack {
        void onSelectAll(boolean isAll);

        void onMoneyChanged(String money);
    }
}
