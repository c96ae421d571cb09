/*
 * Maps this module's five storedvalue layouts to their generated binding classes. A framework
 * layout resource id is first translated to a private index from 1 to 5. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId runs the reverse path from tag string to resource id, convertBrIdToString names
 * variable ids from a 27-entry table, and collectDependencies returns mappers of other packages.
 */
package top.torrovio.storedvalue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.storedvalue.databinding.StoredvalueDetailsBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvalueHomeBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvaluePayResultBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvalueRechargeBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvalueRecordBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_STOREDVALUEDETAILS = 1;

  private static final int LAYOUT_STOREDVALUEHOME = 2;

  private static final int LAYOUT_STOREDVALUEPAYRESULT = 3;

  private static final int LAYOUT_STOREDVALUERECHARGE = 4;

  private static final int LAYOUT_STOREDVALUERECORD = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_details, LAYOUT_STOREDVALUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_home, LAYOUT_STOREDVALUEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_pay_result, LAYOUT_STOREDVALUEPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_recharge, LAYOUT_STOREDVALUERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_record, LAYOUT_STOREDVALUERECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.storedvalue_home yields 2. Any layout id not put in the static block
    // yields 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts carry their key as the root view's tag. A view inflated without it
      // cannot be matched, so a null tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STOREDVALUEDETAILS: {
          // The layout id and the tag must agree: a storedvalue_details view whose tag names
          // another layout or variant fails here instead of binding the wrong views.
          if ("layout/storedvalue_details_0".equals(tag)) {
            return new StoredvalueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUEHOME: {
          if ("layout/storedvalue_home_0".equals(tag)) {
            return new StoredvalueHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_home is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUEPAYRESULT: {
          if ("layout/storedvalue_pay_result_0".equals(tag)) {
            return new StoredvaluePayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUERECHARGE: {
          if ("layout/storedvalue_recharge_0".equals(tag)) {
            return new StoredvalueRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUERECORD: {
          if ("layout/storedvalue_record_0".equals(tag)) {
            return new StoredvalueRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_record is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for one of the five layouts the result is still null once the first
      // view's tag is found to be non-null. A null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 26, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers from other packages are built on every call, and the capacity of 6 matches the
    // six adds.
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
     * Variable names are indexed 0 to 26 in character-code order, separately from the ids in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "DetailsFragmentVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "PayResultFragmentVM");
      sKeys.put(8, "RechargeFragmentVM");
      sKeys.put(9, "RecordFragmentVM");
      sKeys.put(10, "SearchFragmentVM");
      sKeys.put(11, "SearchPageVM");
      sKeys.put(12, "changePhoneFragmentVM");
      sKeys.put(13, "guideViewModule");
      sKeys.put(14, "login");
      sKeys.put(15, "loginMode");
      sKeys.put(16, "model");
      sKeys.put(17, "myHouseViewModel");
      sKeys.put(18, "passwordViewModule");
      sKeys.put(19, "payResultViewModel");
      sKeys.put(20, "payViewModel");
      sKeys.put(21, "resetPasswordViewModule");
      sKeys.put(22, "statusModel");
      sKeys.put(23, "uiHandler");
      sKeys.put(24, "userVM");
      sKeys.put(25, "verificationCodeViewModule");
      sKeys.put(26, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag check in getDataBinder: each expected tag string is the key
     * for its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/storedvalue_details_0", R.layout.storedvalue_details);
      sKeys.put("layout/storedvalue_home_0", R.layout.storedvalue_home);
      sKeys.put("layout/storedvalue_pay_result_0", R.layout.storedvalue_pay_result);
      sKeys.put("layout/storedvalue_recharge_0", R.layout.storedvalue_recharge);
      sKeys.put("layout/storedvalue_record_0", R.layout.storedvalue_record);
    }
  }
}
