/*
 * Binds an order to a list row: address, status text and color, title, date, thumbnail, a block of
 * deposit, total and balance amounts, and a row of action buttons. The amounts block and the
 * buttons both depend on the order's status code and deposit type. PositionTypeHelper supplies the
 * status color and the button list. Button taps are passed to the OperatorClickListener given via
 * setListener.
 */
package top.torrovio.housekeeping.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.MineOrderEntity;

public class MineOrdersAdapter extends BaseQuickAdapter<MineOrderEntity, BaseViewHolder> {

  /**
   * Receives button taps; it may be null, in which case taps do nothing.
   */
  OperatorClickListener mListener;

  public MineOrdersAdapter(List<MineOrderEntity> data) {
    super(R.layout.housekeeping_mine_order_item, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, MineOrderEntity item) {
    holder.setText(R.id.housekeeping_address, item.getAddress())
        .setText(R.id.housekeeping_status, item.getStatusName())
        .setTextColor(R.id.housekeeping_status, PositionTypeHelper.getTextColor(item.getStatus()))
        .setText(R.id.housekeeping_title, item.getApplyName())
        .setText(R.id.housekeeping_time, item.getCtDate());
    // The last argument is the corner radius handed to the rounded-corner loader.
    GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), (ImageView) holder.getView(R.id.housekeeping_icon), 3);

    int type = item.getDepositType();
    int status = item.getStatus();

    // With this BaseViewHolder, setGone(id, true) makes a view visible and false hides it. This
    // call therefore starts each row with all six amount views shown, which matters because
    // recycled rows may carry an earlier row's hidden state.
    holder.setGone(R.id.housekeeping_deposit_des, true)
        .setGone(R.id.housekeeping_deposit, true)
        .setGone(R.id.housekeeping_deposit_t_des, true)
        .setGone(R.id.housekeeping_deposit_t, true)
        .setGone(R.id.housekeeping_balance_des, true)
        .setGone(R.id.housekeeping_balance, true);
    // Deposit type 1 shows three labelled amounts for some statuses and only the deposit for
    // others. Any other type shows just the total.
    if (type == 1) {
      // For status 10 or 50 the three rows read: deposit with depositAmount, the deposit_t label
      // with totalAmount, and balance with payAmount.
      if (status == 10 || status == 50) {
        holder.setText(R.id.housekeeping_deposit_des, ResourceUtil.getString(R.string.housekeeping_deposit_d))
            .setText(R.id.housekeeping_deposit_t_des, ResourceUtil.getString(R.string.housekeeping_deposit_t))
            .setText(R.id.housekeeping_balance_des, ResourceUtil.getString(R.string.housekeeping_balance));

        holder.setText(R.id.housekeeping_deposit, "￥" + item.getDepositAmount())
            .setText(R.id.housekeeping_deposit_t, "￥" + item.getTotalAmount())
            .setText(R.id.housekeeping_balance, "￥" + item.getPayAmount());
      } else if (status == 60 || status == 70 || status == 80) {
        // For statuses 60, 70 and 80, the second and third rows swap both labels and amounts.
        // Example: status 60 shows the deposit row, then the balance label with payAmount, then
        // the deposit_t label with totalAmount.
        holder.setText(R.id.housekeeping_deposit_des, ResourceUtil.getString(R.string.housekeeping_deposit_d))
            .setText(R.id.housekeeping_deposit_t_des, ResourceUtil.getString(R.string.housekeeping_balance))
            .setText(R.id.housekeeping_balance_des, ResourceUtil.getString(R.string.housekeeping_deposit_t));

        holder.setText(R.id.housekeeping_deposit, "￥" + item.getDepositAmount())
            .setText(R.id.housekeeping_deposit_t, "￥" + item.getPayAmount())
            .setText(R.id.housekeeping_balance, "￥" + item.getTotalAmount());
      } else {
        // For any other status, only the last row stays visible. It is relabelled as the deposit
        // and shows depositAmount, while the first four views are hidden.
        holder.setText(R.id.housekeeping_balance_des, ResourceUtil.getString(R.string.housekeeping_deposit_d))
            .setText(R.id.housekeeping_balance, "￥" + item.getDepositAmount());

        holder.setGone(R.id.housekeeping_deposit_des, false)
            .setGone(R.id.housekeeping_deposit, false)
            .setGone(R.id.housekeeping_deposit_t_des, false)
            .setGone(R.id.housekeeping_deposit_t, false)
            .setGone(R.id.housekeeping_balance_des, true)
            .setGone(R.id.housekeeping_balance, true);
      }
    } else {
      // For types other than 1, only the last row remains, labelled with deposit_t_all and showing
      // totalAmount.
      holder.setGone(R.id.housekeeping_deposit_des, false)
          .setGone(R.id.housekeeping_deposit, false)
          .setGone(R.id.housekeeping_deposit_t_des, false)
          .setGone(R.id.housekeeping_deposit_t, false);
      holder.setText(R.id.housekeeping_balance_des, ResourceUtil.getString(R.string.housekeeping_deposit_t_all))
          .setText(R.id.housekeeping_balance, "￥" + item.getTotalAmount());
    }

    LinearLayout layout = holder.getView(R.id.housekeeping_bottom_right_layout);
    // Rows are recycled, so buttons built for a previous item must be removed before adding new
    // ones.
    layout.removeAllViews();
    // Example: status 60 yields two buttons, once-more (type 2) and comment (type 3). Statuses 20
    // and 40 yield none.
    List<PositionTypeHelper.Operator> list = PositionTypeHelper.getListByStatus(item.getStatus());
    if (!ObjectUtils.isEmpty(list)) {
      for (PositionTypeHelper.Operator operator : list) {
        layout.setVisibility(View.VISIBLE);
        // The four-argument constructor applies a style resource: types 1 and 3 get the pay style,
        // and all others get the once-more style.
        TextView textView = new TextView(mContext, null, 0, PositionTypeHelper.getStyleByStatus(operator.type));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10 dp left margin spaces each button from the one before it.
        params.leftMargin = DisplayUtil.dpToPx(10);
        textView.setText(operator.name);
        textView.setGravity(Gravity.CENTER);
        // The tap sends the operator's type together with this row's entity to the listener.
        textView.setOnClickListener(new NoDoubleClickListener() {
          @Override
          protected void onNoDoubleClick(View v) {
            if (null != mListener) {
              mListener.onClick(operator.type, item);
            }
          }
        });
        layout.addView(textView, params);
      }
      // When buttons exist, divider2 and the button layout are shown and the space view is hidden.
      holder.setGone(R.id.divider2, true)
          .setGone(R.id.housekeeping_bottom_right_layout, true)
          .setGone(R.id.space, false);
    } else {
      // When there are no buttons, the divider and the button layout are hidden, and the space
      // view is shown instead.
      holder.setGone(R.id.divider2, false)
          .setGone(R.id.housekeeping_bottom_right_layout, false)
          .setVisible(R.id.space, true)
      ;
    }
  }

  /**
   * Callback for order action buttons. The type is the value PositionTypeHelper assigned: 0
   * delete, 1 pay, 2 once more, 3 comment.
   */
  public interface OperatorClickListener {
    /**
     * PositionTypeHelper Operator type
     * @param type operating type
     * @param entity current data
     */
    void onClick(int type, MineOrderEntity entity);
  }

  public void setListener(OperatorClickListener listener) {
    this.mListener = listener;
  }
}
