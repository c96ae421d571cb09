/*
 * Resolves this module's eleven housekeeping layouts to their binding classes for the data binding
 * library. getDataBinder converts an R.layout id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before constructing the matching
 * binding. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name via InnerBrLookup,
 * and collectDependencies lists the mappers of the libraries and modules this one builds on. Every
 * table is static, filled once by a static initializer and only read afterwards.
 */
package top.torrovio.housekeeping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.housekeeping.databinding.HousekeepingEvaluationBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentHomeBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentMainBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentMineBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentServiceBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingMineOrderListBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingOrderDetailBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingOrderTrackBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingPayDetailBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingServiceDetailPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingServiceListPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout outside this module. Any new constant must be positive and
   * unique, and must be added to the lookup, the switch and InnerLayoutIdLookup together.
   */
  private static final int LAYOUT_HOUSEKEEPINGEVALUATION = 1;

  private static final int LAYOUT_HOUSEKEEPINGFRAGMENTHOME = 2;

  private static final int LAYOUT_HOUSEKEEPINGFRAGMENTMAIN = 3;

  private static final int LAYOUT_HOUSEKEEPINGFRAGMENTMINE = 4;

  private static final int LAYOUT_HOUSEKEEPINGFRAGMENTSERVICE = 5;

  private static final int LAYOUT_HOUSEKEEPINGMINEORDERLIST = 6;

  private static final int LAYOUT_HOUSEKEEPINGORDERDETAIL = 7;

  private static final int LAYOUT_HOUSEKEEPINGORDERTRACK = 8;

  private static final int LAYOUT_HOUSEKEEPINGPAYDETAIL = 9;

  private static final int LAYOUT_HOUSEKEEPINGSERVICEDETAILPAGE = 10;

  private static final int LAYOUT_HOUSEKEEPINGSERVICELISTPAGE = 11;

  /**
   * Maps R.layout ids to the local constants above. 11 is only the initial capacity, and the array
   * grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_evaluation, LAYOUT_HOUSEKEEPINGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_fragment_home, LAYOUT_HOUSEKEEPINGFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_fragment_main, LAYOUT_HOUSEKEEPINGFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_fragment_mine, LAYOUT_HOUSEKEEPINGFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_fragment_service, LAYOUT_HOUSEKEEPINGFRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_mine_order_list, LAYOUT_HOUSEKEEPINGMINEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_order_detail, LAYOUT_HOUSEKEEPINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_order_track, LAYOUT_HOUSEKEEPINGORDERTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_pay_detail, LAYOUT_HOUSEKEEPINGPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_service_detail_page, LAYOUT_HOUSEKEEPINGSERVICEDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.housekeeping_service_list_page, LAYOUT_HOUSEKEEPINGSERVICELISTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.housekeeping_order_track looks up to 8, which selects the order-track
    // case, while a layout id not put above yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from outside this module skip the switch and fall through to return null, leaving them
    // to other mappers such as those from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every variant is chosen by the root view's tag, so a view without one cannot be matched
      // and fails here with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOUSEKEEPINGEVALUATION: {
          // The tag must equal this exact string. Because equals is called on the literal, a tag
          // of another type simply fails the match instead of throwing.
          if ("layout/housekeeping_evaluation_0".equals(tag)) {
            return new HousekeepingEvaluationBindingImpl(component, view);
          }
          // A known layout with an unexpected tag, such as one ending in _1 instead of _0, is an
          // error rather than a null result, and the message includes the tag received.
          throw new IllegalArgumentException("The tag for housekeeping_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGFRAGMENTHOME: {
          if ("layout/housekeeping_fragment_home_0".equals(tag)) {
            return new HousekeepingFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGFRAGMENTMAIN: {
          if ("layout/housekeeping_fragment_main_0".equals(tag)) {
            return new HousekeepingFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGFRAGMENTMINE: {
          if ("layout/housekeeping_fragment_mine_0".equals(tag)) {
            return new HousekeepingFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGFRAGMENTSERVICE: {
          if ("layout/housekeeping_fragment_service_0".equals(tag)) {
            return new HousekeepingFragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGMINEORDERLIST: {
          if ("layout/housekeeping_mine_order_list_0".equals(tag)) {
            return new HousekeepingMineOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_mine_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGORDERDETAIL: {
          if ("layout/housekeeping_order_detail_0".equals(tag)) {
            return new HousekeepingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGORDERTRACK: {
          if ("layout/housekeeping_order_track_0".equals(tag)) {
            return new HousekeepingOrderTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_order_track is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGPAYDETAIL: {
          if ("layout/housekeeping_pay_detail_0".equals(tag)) {
            return new HousekeepingPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGSERVICEDETAILPAGE: {
          if ("layout/housekeeping_service_detail_page_0".equals(tag)) {
            return new HousekeepingServiceDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_service_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGSERVICELISTPAGE: {
          if ("layout/housekeeping_service_list_page_0".equals(tag)) {
            return new HousekeepingServiceListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_service_list_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root form. A null or empty array returns null, and for this module's layouts the first
   * view's tag is checked for presence, but no case builds a binding, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. A null or unknown tag gives 0, while
   * layout/housekeeping_pay_detail_0, for example, gives R.layout.housekeeping_pay_detail.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded because HashMap.get returns null for an unknown key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so callers receive null for any id
    // outside 0 to 32.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the androidx base adapters, the two bingoogolapple libraries and this
   * project's base, feature and foundation modules, so their layouts and variable ids resolve
   * alongside this module's. 6 is the list's initial capacity and matches the number of entries
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Names for local binding variable ids 0 to 32, sorted by name after _all at 0, and read only by
   * convertBrIdToString. As a nested class, it is initialised on first use rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "EvaluationPageVM");
      sKeys.put(4, "MyAttentionFragmentVM");
      sKeys.put(5, "MyPropertyFragmentVM");
      sKeys.put(6, "OrderTrackPageVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(9, "ServiceDetailPageVM");
      sKeys.put(10, "ServiceFragmentVM");
      sKeys.put(11, "changePhoneFragmentVM");
      sKeys.put(12, "detailViewModel");
      sKeys.put(13, "guideViewModule");
      sKeys.put(14, "homeViewModule");
      sKeys.put(15, "login");
      sKeys.put(16, "loginMode");
      sKeys.put(17, "mainViewModule");
      sKeys.put(18, "mineViewModule");
      sKeys.put(19, "model");
      sKeys.put(20, "myHouseViewModel");
      sKeys.put(21, "orderViewModel");
      sKeys.put(22, "passwordViewModule");
      sKeys.put(23, "payDetailVM");
      sKeys.put(24, "payResultViewModel");
      sKeys.put(25, "payViewModel");
      sKeys.put(26, "resetPasswordViewModule");
      sKeys.put(27, "serviceViewModel");
      sKeys.put(28, "statusModel");
      sKeys.put(29, "uiHandler");
      sKeys.put(30, "userVM");
      sKeys.put(31, "verificationCodeViewModule");
      sKeys.put(32, "viewHolder");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/housekeeping_evaluation_0", R.layout.housekeeping_evaluation);
      sKeys.put("layout/housekeeping_fragment_home_0", R.layout.housekeeping_fragment_home);
      sKeys.put("layout/housekeeping_fragment_main_0", R.layout.housekeeping_fragment_main);
      sKeys.put("layout/housekeeping_fragment_mine_0", R.layout.housekeeping_fragment_mine);
      sKeys.put("layout/housekeeping_fragment_service_0", R.layout.housekeeping_fragment_service);
      sKeys.put("layout/housekeeping_mine_order_list_0", R.layout.housekeeping_mine_order_list);
      sKeys.put("layout/housekeeping_order_detail_0", R.layout.housekeeping_order_detail);
      sKeys.put("layout/housekeeping_order_track_0", R.layout.housekeeping_order_track);
      sKeys.put("layout/housekeeping_pay_detail_0", R.layout.housekeeping_pay_detail);
      sKeys.put("layout/housekeeping_service_detail_page_0", R.layout.housekeeping_service_detail_page);
      sKeys.put("layout/housekeeping_service_list_page_0", R.layout.housekeeping_service_list_page);
    }
  }
}
