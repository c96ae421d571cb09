/*
 * Maps the praise module's layout resource ids to binding classes. A layout id is first turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal
 * the expected layout/name_0 string before the matching binding is built. getLayoutId runs the
 * other way, from tag to layout id, and convertBrIdToString turns a local variable id into its
 * name. Layouts this module does not list yield null or 0 rather than an exception.
 */
package top.torrovio.praise;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key. A lookup
   * result of 0 therefore means the layout is not listed here.
   */
  private static final int LAYOUT_PRAISECOMPLAINTSLISTPAGE = 1;

  private static final int LAYOUT_PRAISECPPAGE = 2;

  private static final int LAYOUT_PRAISEEVALUATION = 3;

  private static final int LAYOUT_PRAISEFRAGMENT = 4;

  private static final int LAYOUT_PRAISERCDETAILS = 5;

  /**
   * The capacity of 5 matches the five entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.praise.R.layout.praise_complaints_list_page, LAYOUT_PRAISECOMPLAINTSLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.praise.R.layout.praise_cp_page, LAYOUT_PRAISECPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.praise.R.layout.praise_evaluation, LAYOUT_PRAISEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.praise.R.layout.praise_fragment, LAYOUT_PRAISEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.praise.R.layout.praise_rc_details, LAYOUT_PRAISERCDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id missing from the table gives 0, fails the greater-than-zero test and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root view has no tag is a hard error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRAISECOMPLAINTSLISTPAGE: {
          // Only the tag ending in _0 is accepted. Any other tag for this layout throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/praise_complaints_list_page_0".equals(tag)) {
            return new top.torrovio.praise.databinding.PraiseComplaintsListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for praise_complaints_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAISECPPAGE: {
          if ("layout/praise_cp_page_0".equals(tag)) {
            return new top.torrovio.praise.databinding.PraiseCpPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for praise_cp_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAISEEVALUATION: {
          if ("layout/praise_evaluation_0".equals(tag)) {
            return new top.torrovio.praise.databinding.PraiseEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for praise_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAISEFRAGMENT: {
          if ("layout/praise_fragment_0".equals(tag)) {
            return new top.torrovio.praise.databinding.PraiseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for praise_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAISERCDETAILS: {
          if ("layout/praise_rc_details_0".equals(tag)) {
            return new top.torrovio.praise.databinding.PraiseRcDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for praise_rc_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/praise_fragment_0 returns R.layout.praise_fragment, while any
    // unlisted tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 26. The argument is a local id from InnerBrLookup, so
    // cpViewModel is 8 here while BR gives it 69.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns six mappers, built as new instances on each call. The initial capacity of 6 matches
    // them.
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
   * Nested holder classes are initialized on first use, so this map is filled only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/praise_complaints_list_page_0", top.torrovio.praise.R.layout.praise_complaints_list_page);
      sKeys.put("layout/praise_cp_page_0", top.torrovio.praise.R.layout.praise_cp_page);
      sKeys.put("layout/praise_evaluation_0", top.torrovio.praise.R.layout.praise_evaluation);
      sKeys.put("layout/praise_fragment_0", top.torrovio.praise.R.layout.praise_fragment);
      sKeys.put("layout/praise_rc_details_0", top.torrovio.praise.R.layout.praise_rc_details);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds 27 entries, 0 through 26, in sorted name order with _all at 0. convertBrIdToString
     * reads it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "SearchFragmentVM");
      sKeys.put(6, "SearchPageVM");
      sKeys.put(7, "changePhoneFragmentVM");
      sKeys.put(8, "cpViewModel");
      sKeys.put(9, "detailViewModel");
      sKeys.put(10, "evaluation");
      sKeys.put(11, "guideViewModule");
      sKeys.put(12, "login");
      sKeys.put(13, "loginMode");
      sKeys.put(14, "model");
      sKeys.put(15, "myHouseViewModel");
      sKeys.put(16, "myRepairViewModel");
      sKeys.put(17, "passwordViewModule");
      sKeys.put(18, "payResultViewModel");
      sKeys.put(19, "payViewModel");
      sKeys.put(20, "rcViewModel");
      sKeys.put(21, "resetPasswordViewModule");
      sKeys.put(22, "statusModel");
      sKeys.put(23, "uiHandler");
      sKeys.put(24, "userVM");
      sKeys.put(25, "verificationCodeViewModule");
      sKeys.put(26, "viewHolder");
    }
  }
}
