/*
 * Turns an inflated layout into its binding object for the six layouts of this module, and answers
 * the reverse lookups that data binding asks for. A layout resource id is first translated to a
 * small local number through a sparse table. The root view's tag is then checked against the
 * expected tag string before the matching binding class is built. Tags map back to layout ids
 * through a hash table, variable ids map to names through a separate table, and
 * collectDependencies supplies the mappers for other modules.
 */
package top.torrovio.integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.integral.databinding.IntegralDetailsBindingImpl;
import top.torrovio.integral.databinding.IntegralFragmentHomeBindingImpl;
import top.torrovio.integral.databinding.IntegralFragmentShopDetailsBindingImpl;
import top.torrovio.integral.databinding.IntegralShopOrderDetailsBindingImpl;
import top.torrovio.integral.databinding.IntegralShopPayBindingImpl;
import top.torrovio.integral.databinding.IntegralShopPayHistoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_INTEGRALDETAILS = 1;

  private static final int LAYOUT_INTEGRALFRAGMENTHOME = 2;

  private static final int LAYOUT_INTEGRALFRAGMENTSHOPDETAILS = 3;

  private static final int LAYOUT_INTEGRALSHOPORDERDETAILS = 4;

  private static final int LAYOUT_INTEGRALSHOPPAY = 5;

  private static final int LAYOUT_INTEGRALSHOPPAYHISTORY = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_details, LAYOUT_INTEGRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_fragment_home, LAYOUT_INTEGRALFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_fragment_shop_details, LAYOUT_INTEGRALFRAGMENTSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_shop_order_details, LAYOUT_INTEGRALSHOPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_shop_pay, LAYOUT_INTEGRALSHOPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_shop_pay_history, LAYOUT_INTEGRALSHOPPAYHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which skips the switch and ends in null,
    // leaving the caller free to look elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws at once rather than returning null, so a known layout id with an
      // untagged view is never treated as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INTEGRALDETAILS: {
          // The tag must match this layout's string exactly: a view tagged
          // "layout/integral_details_0" gets an IntegralDetailsBindingImpl, while any other tag
          // throws IllegalArgumentException quoting the value received.
          if ("layout/integral_details_0".equals(tag)) {
            return new IntegralDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALFRAGMENTHOME: {
          if ("layout/integral_fragment_home_0".equals(tag)) {
            return new IntegralFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALFRAGMENTSHOPDETAILS: {
          if ("layout/integral_fragment_shop_details_0".equals(tag)) {
            return new IntegralFragmentShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALSHOPORDERDETAILS: {
          if ("layout/integral_shop_order_details_0".equals(tag)) {
            return new IntegralShopOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_shop_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALSHOPPAY: {
          if ("layout/integral_shop_pay_0".equals(tag)) {
            return new IntegralShopPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_shop_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALSHOPPAYHISTORY: {
          if ("layout/integral_shop_pay_history_0".equals(tag)) {
            return new IntegralShopPayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_shop_pay_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This array form binds layouts that have several root views; a null or empty array returns
    // null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is handled in the multi-view form, so once the tag check passes
      // this method ends in null; an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so 0 means no layout of this module
    // matched.
    if (tag == null) {
      return 0;
    }
    // For "layout/integral_shop_pay_0" this gives R.layout.integral_shop_pay; the null returned
    // for an unknown key becomes 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 11 gives "login"; SparseArray.get returns null for an id that is not in the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added, and each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 28 names keyed 0 through 27 in ASCII order; as a nested class it is initialized, and its
   * table filled, only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "SearchFragmentVM");
      sKeys.put(6, "SearchPageVM");
      sKeys.put(7, "changePhoneFragmentVM");
      sKeys.put(8, "guideViewModule");
      sKeys.put(9, "homeViewModule");
      sKeys.put(10, "integralDetailsViewModule");
      sKeys.put(11, "login");
      sKeys.put(12, "loginMode");
      sKeys.put(13, "model");
      sKeys.put(14, "myHouseViewModel");
      sKeys.put(15, "passwordViewModule");
      sKeys.put(16, "payResultViewModel");
      sKeys.put(17, "payViewModel");
      sKeys.put(18, "resetPasswordViewModule");
      sKeys.put(19, "shopDetailsModule");
      sKeys.put(20, "shopOrderDetailsViewModule");
      sKeys.put(21, "shopPayHistoryViewModule");
      sKeys.put(22, "shopPayViewModule");
      sKeys.put(23, "statusModel");
      sKeys.put(24, "uiHandler");
      sKeys.put(25, "userVM");
      sKeys.put(26, "verificationCodeViewModule");
      sKeys.put(27, "viewHolder");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder; the map is filled the first time getLayoutId
   * reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/integral_details_0", R.layout.integral_details);
      sKeys.put("layout/integral_fragment_home_0", R.layout.integral_fragment_home);
      sKeys.put("layout/integral_fragment_shop_details_0", R.layout.integral_fragment_shop_details);
      sKeys.put("layout/integral_shop_order_details_0", R.layout.integral_shop_order_details);
      sKeys.put("layout/integral_shop_pay_0", R.layout.integral_shop_pay);
      sKeys.put("layout/integral_shop_pay_history_0", R.layout.integral_shop_pay_history);
    }
  }
}
