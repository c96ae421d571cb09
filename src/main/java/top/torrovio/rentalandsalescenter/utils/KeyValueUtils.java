/*
 * Translates between a ConditionItem's id and its name by scanning the list in order. The first
 * match wins, and a miss yields an empty name or id 0.
 */
package top.torrovio.rentalandsalescenter.utils;

import java.util.List;

import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class KeyValueUtils {

  public static String getName(List<ConditionItem> list, int target) {
    for (ConditionItem conditionItem : list) {
      if (target == conditionItem.getId()) {
        return conditionItem.getName();
      }
    }
    return "";
  }

  public static int getId(List<ConditionItem> list, String name) {
    for (ConditionItem conditionItem : list) {
      // name must not be null, because equals is called on it.
      if (name.equals(conditionItem.getName())) {
        return conditionItem.getId();
      }
    }
    return 0;
  }
}
