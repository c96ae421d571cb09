/*
 * Maps this module's layout resources to their binding classes so data binding can build a binding
 * for an inflated view. A static SparseIntArray turns each R.layout id into a local code from 1 to
 * 8. getDataBinder switches on that code, checks the root view's tag against the expected layout
 * tag, and builds the matching BindingImpl. getLayoutId goes the other way, from a tag string to
 * an R.layout id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of the libraries and modules whose layouts this class does
 * not handle.
 */
package top.torrovio.rentalandsalescenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterCenterBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMineBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPublishBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterRentalBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSalesBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSearchBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any code that is not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_RENTALANDSALESCENTERCENTER = 1;

  private static final int LAYOUT_RENTALANDSALESCENTERHOME = 2;

  private static final int LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS = 3;

  private static final int LAYOUT_RENTALANDSALESCENTERMINE = 4;

  private static final int LAYOUT_RENTALANDSALESCENTERPUBLISH = 5;

  private static final int LAYOUT_RENTALANDSALESCENTERRENTAL = 6;

  private static final int LAYOUT_RENTALANDSALESCENTERSALES = 7;

  private static final int LAYOUT_RENTALANDSALESCENTERSEARCH = 8;

  /**
   * Keyed by R.layout id and valued by the local codes above, sized for the eight entries the
   * static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_center, LAYOUT_RENTALANDSALESCENTERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_home, LAYOUT_RENTALANDSALESCENTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_house_details, LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_mine, LAYOUT_RENTALANDSALESCENTERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_publish, LAYOUT_RENTALANDSALESCENTERPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_rental, LAYOUT_RENTALANDSALESCENTERRENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_sales, LAYOUT_RENTALANDSALESCENTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentalandsalescenter_search, LAYOUT_RENTALANDSALESCENTERSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.rentalandsalescenter_home yields 2 and selects the home case. A layout id
    // from another module is absent, yields 0, and goes straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only this module's layouts reach the tag check, so an untagged view from a foreign layout
      // is not rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts just the one tag string of its own layout; any other tag, such as a
      // different layout's tag, makes the call throw instead of falling through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_RENTALANDSALESCENTERCENTER: {
          if ("layout/rentalandsalescenter_center_0".equals(tag)) {
            return new RentalandsalescenterCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_center is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERHOME: {
          if ("layout/rentalandsalescenter_home_0".equals(tag)) {
            return new RentalandsalescenterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS: {
          if ("layout/rentalandsalescenter_house_details_0".equals(tag)) {
            return new RentalandsalescenterHouseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_house_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERMINE: {
          if ("layout/rentalandsalescenter_mine_0".equals(tag)) {
            return new RentalandsalescenterMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERPUBLISH: {
          if ("layout/rentalandsalescenter_publish_0".equals(tag)) {
            return new RentalandsalescenterPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERRENTAL: {
          if ("layout/rentalandsalescenter_rental_0".equals(tag)) {
            return new RentalandsalescenterRentalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_rental is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERSALES: {
          if ("layout/rentalandsalescenter_sales_0".equals(tag)) {
            return new RentalandsalescenterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERSEARCH: {
          if ("layout/rentalandsalescenter_search_0".equals(tag)) {
            return new RentalandsalescenterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the eight in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag on it throws for any of this module's
      // layouts.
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
    // A null tag and a tag not in the map both come back as 0, the value callers get for an
    // unknown layout; the ternary also avoids unboxing a null Integer.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/rentalandsalescenter_search_0" gives R.layout.rentalandsalescenter_search,
    // the same id that INTERNAL_LAYOUT_ID_LOOKUP maps to code 8.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 28 give null. For
    // example, 25 gives "uiHandler" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list of new mapper instances on every call; the capacity of 6 matches the
    // six entries added.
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
   * Holds the tag-to-layout map in its own class, so under Java's class initialization rules the
   * map is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Keys are the same tag strings that getDataBinder compares against, so a tag that resolves
      // here also passes the tag check there for the same layout.
      sKeys.put("layout/rentalandsalescenter_center_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_center);
      sKeys.put("layout/rentalandsalescenter_home_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_home);
      sKeys.put("layout/rentalandsalescenter_house_details_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_house_details);
      sKeys.put("layout/rentalandsalescenter_mine_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_mine);
      sKeys.put("layout/rentalandsalescenter_publish_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_publish);
      sKeys.put("layout/rentalandsalescenter_rental_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_rental);
      sKeys.put("layout/rentalandsalescenter_sales_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_sales);
      sKeys.put("layout/rentalandsalescenter_search_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_search);
    }
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 through 28 each get one name, 29 entries in all, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MineFragmentVM");
      sKeys.put(4, "MyAttentionFragmentVM");
      sKeys.put(5, "MyPropertyFragmentVM");
      sKeys.put(6, "SalesFragmentVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(0, "_all");
      sKeys.put(9, "changePhoneFragmentVM");
      sKeys.put(10, "guideViewModule");
      sKeys.put(11, "homeViewModel");
      sKeys.put(12, "houseCenterViewModel");
      sKeys.put(13, "houseDetailsViewModel");
      sKeys.put(14, "login");
      sKeys.put(15, "loginMode");
      sKeys.put(16, "model");
      sKeys.put(17, "myHouseViewModel");
      sKeys.put(18, "passwordViewModule");
      sKeys.put(19, "payResultViewModel");
      sKeys.put(20, "payViewModel");
      sKeys.put(21, "publishViewModel");
      sKeys.put(22, "rentalViewModel");
      sKeys.put(23, "resetPasswordViewModule");
      sKeys.put(24, "statusModel");
      sKeys.put(25, "uiHandler");
      sKeys.put(26, "userVM");
      sKeys.put(27, "verificationCodeViewModule");
      sKeys.put(28, "viewHolder");
    }
  }
}
