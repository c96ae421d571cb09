/*
 * Maps order status codes to what the order list shows: which action buttons appear, the button
 * style, the status text color, and a status drawable. It also maps a tab position to a status
 * code. All methods are static and keep no state. Operator carries one button's label and action
 * type.
 */
package top.torrovio.housekeeping.adapter;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.housekeeping.R;

public class PositionTypeHelper {

  public static List<Operator> getListByStatus(int status) {
    List<Operator> list = new ArrayList<>();

    Operator o = new Operator();
    o.status = status;
    // Statuses 20 and 40, and any code not listed here, return an empty list, so no buttons
    // appear.
    if (status == 20 || status == 40) {
    } else if (status == 50) {
      Operator operator = new Operator();
      operator.name = ResourceUtil.getString(R.string.housekeeping_pay);
      operator.type = 1;
      list.add(operator);
    } else if (status == 60) {
      Operator operator = new Operator();
      operator.name = ResourceUtil.getString(R.string.housekeeping_once_more);
      operator.type = 2;
      list.add(operator);

      operator = new Operator();
      operator.name = ResourceUtil.getString(R.string.housekeeping_comment);
      operator.type = 3;
      list.add(operator);
    } else if (status == 70) {
      // Only for status 70 is the pre-built operator o used. It becomes the delete button with
      // type 0 and is the only operator with its status field set.
      o.name = ResourceUtil.getString(R.string.housekeeping_delete_order);
      o.type = 0;
      list.add(o);

      Operator operator = new Operator();
      operator.name = ResourceUtil.getString(R.string.housekeeping_once_more);
      operator.type = 2;
      list.add(operator);
    }
    return list;
  }

  /**
   * Types 1 and 3 get the pay style; every other type, including 0 and 2, gets the once-more
   * style.
   */
  public static int getStyleByStatus(int type) {
    int style = R.style.foundation_mine_once_more;
    if (type == 1 || type == 3) {
      style = R.style.foundation_mine_pay;
    }
    return style;
  }

  /**
   * Statuses 20 and 40 get one color, 60 and 70 get gray, and every other status gets the F8A300
   * color.
   */
  public static int getTextColor(int status) {
    if (status == 20 || status == 40) {
      return ResourceUtil.getColor(R.color.foundation_color_EC684B);
    }
    if (status == 60 || status == 70) {

      return ResourceUtil.getColor(R.color.foundation_color_8F8F8F);
    }

    return ResourceUtil.getColor(R.color.foundation_color_F8A300);

  }

  /**
   * Statuses 20, 40, 50 and 70 each have their own drawable. Any other code, 60 included, falls
   * back to the completed drawable.
   */
  public static int getResId(int status) {
    int resId = R.drawable.housekeeping_order_completed;
    if (status == 20) {
      resId = R.drawable.housekeeping_order_pending;
    } else if (status == 40) {
      resId = R.drawable.housekeeping_order_served;
    } else if (status == 50) {
      resId = R.drawable.housekeeping_order_paying;
    } else if (status == 70) {
      resId = R.drawable.housekeeping_order_cancelled;
    }
    return resId;
  }

  /**
   * Example: position 3 gives status 50. Position 0, or any value outside 1 to 5, gives 0, which
   * is not a status handled elsewhere in this class.
   */
  public static int positionMap2Type(int position) {
    int type = 0;
    if (position == 1) {
      type = 20;
    } else if (position == 2) {
      type = 40;
    } else if (position == 3) {
      type = 50;
    } else if (position == 4) {
      type = 60;
    } else if (position == 5) {
      type = 70;
    }
    return type;
  }

  public static class Operator {
    public String name;
    public int type;
    public int status;
  }

}
