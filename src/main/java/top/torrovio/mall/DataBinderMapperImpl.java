/*
 * Maps layout resource IDs to binding classes for seven mall layouts, checks the tag on each
 * inflated root view before creating a binding, and converts tags and variable IDs in both
 * directions. getDataBinder first turns the resource ID into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that code; a layout it does not recognise gives
 * null. collectDependencies lists the mappers of other libraries and modules. InnerLayoutIdLookup
 * and InnerBrLookup are nested holders, so each reverse table is built the first time it is
 * accessed.
 */
package top.torrovio.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.mall.databinding.MallHomeBindingImpl;
import top.torrovio.mall.databinding.MallIndexBindingImpl;
import top.torrovio.mall.databinding.MallOrderBindingImpl;
import top.torrovio.mall.databinding.MallOrderDetailsBindingImpl;
import top.torrovio.mall.databinding.MallShopBillBindingImpl;
import top.torrovio.mall.databinding.MallShopDetailsBindingImpl;
import top.torrovio.mall.databinding.MallShoppingCarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_MALLHOME = 1;

  private static final int LAYOUT_MALLINDEX = 2;

  private static final int LAYOUT_MALLORDER = 3;

  private static final int LAYOUT_MALLORDERDETAILS = 4;

  private static final int LAYOUT_MALLSHOPBILL = 5;

  private static final int LAYOUT_MALLSHOPDETAILS = 6;

  private static final int LAYOUT_MALLSHOPPINGCAR = 7;

  /**
   * The map is sized for the seven layouts registered in the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_home, LAYOUT_MALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_index, LAYOUT_MALLINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_order, LAYOUT_MALLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_order_details, LAYOUT_MALLORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_shop_bill, LAYOUT_MALLSHOPBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_shop_details, LAYOUT_MALLSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mall_shopping_car, LAYOUT_MALLSHOPPINGCAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource ID of mall_order reads back 3 and takes the LAYOUT_MALLORDER branch.
    // Any other resource ID reads back 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
    // mean "not one of these layouts".
    if(localizedLayoutId > 0) {
      // A recognised layout whose root view has no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MALLHOME: {
          // Only the exact tag layout/mall_home_0 is accepted; any other tag on this layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/mall_home_0".equals(tag)) {
            return new MallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLINDEX: {
          if ("layout/mall_index_0".equals(tag)) {
            return new MallIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_index is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDER: {
          if ("layout/mall_order_0".equals(tag)) {
            return new MallOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDERDETAILS: {
          if ("layout/mall_order_details_0".equals(tag)) {
            return new MallOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSHOPBILL: {
          if ("layout/mall_shop_bill_0".equals(tag)) {
            return new MallShopBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_shop_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSHOPDETAILS: {
          if ("layout/mall_shop_details_0".equals(tag)) {
            return new MallShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSHOPPINGCAR: {
          if ("layout/mall_shopping_car_0".equals(tag)) {
            return new MallShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_shopping_car is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "no layout" value that the lookup in
    // getDataBinder uses.
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/mall_index_0 returns the resource ID of mall_index, which
    // getDataBinder then maps to local code 2.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An ID with no entry in the table gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each of these mappers belongs to another package; this class only recognises the seven mall
    // layouts itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class means it is built only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so a tag changed in
      // one place must be changed in the other too.
      sKeys.put("layout/mall_home_0", top.torrovio.mainmodule.R.layout.mall_home);
      sKeys.put("layout/mall_index_0", top.torrovio.mainmodule.R.layout.mall_index);
      sKeys.put("layout/mall_order_0", top.torrovio.mainmodule.R.layout.mall_order);
      sKeys.put("layout/mall_order_details_0", top.torrovio.mainmodule.R.layout.mall_order_details);
      sKeys.put("layout/mall_shop_bill_0", top.torrovio.mainmodule.R.layout.mall_shop_bill);
      sKeys.put("layout/mall_shop_details_0", top.torrovio.mainmodule.R.layout.mall_shop_details);
      sKeys.put("layout/mall_shopping_car_0", top.torrovio.mainmodule.R.layout.mall_shopping_car);
    }
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 29 fits IDs 0 through 28.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // These numbers belong to this table only and differ from the constants in BR, so the two
      // numberings cannot be swapped (CWVM is 1 here but 6 in BR).
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "HomeFragmentVM");
      sKeys.put(4, "IndexFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "OrderDetailsFragmentVM");
      sKeys.put(8, "OrderFragmentVM");
      sKeys.put(9, "SearchFragmentVM");
      sKeys.put(10, "SearchPageVM");
      sKeys.put(11, "ShopBillFragmentVM");
      sKeys.put(12, "ShopDetailsFragmentVM");
      sKeys.put(13, "ShoppingCarFragmentVM");
      // _all maps to 0 here, as it does in BR.
      sKeys.put(0, "_all");
      sKeys.put(14, "changePhoneFragmentVM");
      sKeys.put(15, "guideViewModule");
      sKeys.put(16, "login");
      sKeys.put(17, "loginMode");
      sKeys.put(18, "model");
      sKeys.put(19, "myHouseViewModel");
      sKeys.put(20, "passwordViewModule");
      sKeys.put(21, "payResultViewModel");
      sKeys.put(22, "payViewModel");
      sKeys.put(23, "resetPasswordViewModule");
      sKeys.put(24, "statusModel");
      sKeys.put(25, "uiHandler");
      sKeys.put(26, "userVM");
      sKeys.put(27, "verificationCodeViewModule");
      sKeys.put(28, "viewHolder");
    }
  }
}
