/*
 * Resolves this module's three bill layouts to their binding classes and answers reverse lookups
 * by tag and by variable id. getDataBinder first turns a global layout id into a small local
 * number, then checks the root view's tag against the expected layout name before building the
 * binding. Layouts it does not know give null or 0. collectDependencies returns the mappers of
 * other modules and libraries so that their layouts can be resolved too.
 */
package top.torrovio.propertypayment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillBindingImpl;
import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillHistoryBindingImpl;
import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillHistoryDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the "> 0"
   * tests below use that to tell known layouts from unknown ones.
   */
  private static final int LAYOUT_PROPERTYPAYMENTFRAGMENTBILL = 1;

  private static final int LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORY = 2;

  private static final int LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORYDETAILS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill, LAYOUT_PROPERTYPAYMENTFRAGMENTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill_history, LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill_history_details, LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORYDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of propertypayment_fragment_bill maps to 1, so the first case runs, while a
    // layout from another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here, before the switch, so an untagged view is never mistaken for an
        // unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROPERTYPAYMENTFRAGMENTBILL: {
          // The tag must name this exact layout and its _0 root; a view whose tag names another
          // layout gets an IllegalArgumentException instead of being bound by the wrong class.
          if("layout/propertypayment_fragment_bill_0".equals(tag)) {
            return new PropertypaymentFragmentBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertypayment_fragment_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORY: {
          if("layout/propertypayment_fragment_bill_history_0".equals(tag)) {
            return new PropertypaymentFragmentBillHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertypayment_fragment_bill_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYPAYMENTFRAGMENTBILLHISTORYDETAILS: {
          if("layout/propertypayment_fragment_bill_history_details_0".equals(tag)) {
            return new PropertypaymentFragmentBillHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertypayment_fragment_bill_history_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse lookup: a tag string gives its layout resource id, and an unknown tag gives 0,
    // the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id comes back as null
    // instead of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Nested holder class, so Java builds this table only when convertBrIdToString first touches
     * it; its 25 keys run 0 to 24 over names in ASCII order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "SearchFragmentVM");
      sKeys.put(6, "SearchPageVM");
      sKeys.put(7, "billHistoryDetailsViewModel");
      sKeys.put(8, "billHistoryViewModel");
      sKeys.put(9, "billViewModel");
      sKeys.put(10, "changePhoneFragmentVM");
      sKeys.put(11, "guideViewModule");
      sKeys.put(12, "login");
      sKeys.put(13, "loginMode");
      sKeys.put(14, "model");
      sKeys.put(15, "myHouseViewModel");
      sKeys.put(16, "passwordViewModule");
      sKeys.put(17, "payResultViewModel");
      sKeys.put(18, "payViewModel");
      sKeys.put(19, "resetPasswordViewModule");
      sKeys.put(20, "statusModel");
      sKeys.put(21, "uiHandler");
      sKeys.put(22, "userVM");
      sKeys.put(23, "verificationCodeViewModule");
      sKeys.put(24, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so a tag read from a view can
     * go through getLayoutId and then back into getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/propertypayment_fragment_bill_0", top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill);
      sKeys.put("layout/propertypayment_fragment_bill_history_0", top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill_history);
      sKeys.put("layout/propertypayment_fragment_bill_history_details_0", top.torrovio.propertypayment.R.layout.propertypayment_fragment_bill_history_details);
    }
  }
}
