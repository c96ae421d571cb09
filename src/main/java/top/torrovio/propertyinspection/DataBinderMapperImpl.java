/*
 * Resolves this module's data binding layouts to their binding classes. A layout resource id is
 * first turned into a small local number by INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string, and the binding is built only on a match;
 * a mismatch throws. Layouts this mapper does not own yield null, and collectDependencies lists
 * six other mappers to consult. Two nested lookups map tags back to layout ids and local variable
 * ids to names.
 */
package top.torrovio.propertyinspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.propertyinspection.databinding.PropertyinspectionAddPageBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionEvaluationPageBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryContentBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailPageBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailTitleBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryItemBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryPageBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHomeBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionPartPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 9. 0 is left unused because SparseIntArray.get returns 0 for a
   * missing key, which getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_PROPERTYINSPECTIONADDPAGE = 1;

  private static final int LAYOUT_PROPERTYINSPECTIONEVALUATIONPAGE = 2;

  private static final int LAYOUT_PROPERTYINSPECTIONHISTORYCONTENT = 3;

  private static final int LAYOUT_PROPERTYINSPECTIONHISTORYDETAILPAGE = 4;

  private static final int LAYOUT_PROPERTYINSPECTIONHISTORYDETAILTITLE = 5;

  private static final int LAYOUT_PROPERTYINSPECTIONHISTORYITEM = 6;

  private static final int LAYOUT_PROPERTYINSPECTIONHISTORYPAGE = 7;

  private static final int LAYOUT_PROPERTYINSPECTIONHOME = 8;

  private static final int LAYOUT_PROPERTYINSPECTIONPARTPAGE = 9;

  /**
   * Keyed by R.layout id and valued by the local numbers above; it is filled once when the class
   * loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Nine entries, one per layout this module owns; a layout missing here would never reach its
    // case below and would bind as null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_add_page, LAYOUT_PROPERTYINSPECTIONADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_evaluation_page, LAYOUT_PROPERTYINSPECTIONEVALUATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_history_content, LAYOUT_PROPERTYINSPECTIONHISTORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_history_detail_page, LAYOUT_PROPERTYINSPECTIONHISTORYDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_history_detail_title, LAYOUT_PROPERTYINSPECTIONHISTORYDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_history_item, LAYOUT_PROPERTYINSPECTIONHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_history_page, LAYOUT_PROPERTYINSPECTIONHISTORYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_home, LAYOUT_PROPERTYINSPECTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.propertyinspection_part_page, LAYOUT_PROPERTYINSPECTIONPARTPAGE);
  }

  /**
   * Builds the binding for one inflated root view; the caller passes the resource id of the layout
   * it inflated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of propertyinspection_home maps to 8, while an id from another module
    // maps to the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result skips everything and returns null, so an unknown layout never reaches the tag
    // check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs a tag on its root view; an untagged view is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROPERTYINSPECTIONADDPAGE: {
          // The tag must match exactly, including the _0 suffix; a view tagged for a different
          // layout throws instead of binding the wrong class.
          if ("layout/propertyinspection_add_page_0".equals(tag)) {
            return new PropertyinspectionAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONEVALUATIONPAGE: {
          if ("layout/propertyinspection_evaluation_page_0".equals(tag)) {
            return new PropertyinspectionEvaluationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_evaluation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYCONTENT: {
          if ("layout/propertyinspection_history_content_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array.
            return new PropertyinspectionHistoryContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYDETAILPAGE: {
          if ("layout/propertyinspection_history_detail_page_0".equals(tag)) {
            return new PropertyinspectionHistoryDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYDETAILTITLE: {
          if ("layout/propertyinspection_history_detail_title_0".equals(tag)) {
            // Uses the same array wrapping as history_content; these two are the only bindings
            // built from View[] here.
            return new PropertyinspectionHistoryDetailTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYITEM: {
          if ("layout/propertyinspection_history_item_0".equals(tag)) {
            return new PropertyinspectionHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYPAGE: {
          if ("layout/propertyinspection_history_page_0".equals(tag)) {
            return new PropertyinspectionHistoryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHOME: {
          if ("layout/propertyinspection_home_0".equals(tag)) {
            return new PropertyinspectionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONPARTPAGE: {
          if ("layout/propertyinspection_part_page_0".equals(tag)) {
            return new PropertyinspectionPartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_part_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; a found id always either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for layouts bound over several root views; it uses the same lookup but builds only the
   * array-based bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No views means nothing to bind, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are passed on untouched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two array-based layouts are handled; the other seven known layouts fall out of
      // the switch and return null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_PROPERTYINSPECTIONHISTORYCONTENT: {
          if ("layout/propertyinspection_history_content_0".equals(tag)) {
            return new PropertyinspectionHistoryContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHISTORYDETAILTITLE: {
          if ("layout/propertyinspection_history_detail_title_0".equals(tag)) {
            return new PropertyinspectionHistoryDetailTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_history_detail_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    // Exact-string lookup: "layout/propertyinspection_home_0" gives
    // R.layout.propertyinspection_home, while the same name with any other suffix gives null and
    // so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 28. Ids follow InnerBrLookup's own numbering, so 3
    // gives "EvaluationPageVM" although BR.EvaluationPageVM is 22.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding six mappers and sized to that count; their order is the
    // order in which they are added below.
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
   * Maps this mapper's 29 local variable ids, 0 to 28, to names in the same case-sensitive order
   * BR uses, with 0 for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "EvaluationPageVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "PropertyAddPageVM");
      sKeys.put(8, "PropertyHistoryDetailPageVM");
      sKeys.put(9, "PropertyHistoryPageVM");
      sKeys.put(10, "PropertyPartPageVM");
      sKeys.put(11, "SearchFragmentVM");
      sKeys.put(12, "SearchPageVM");
      sKeys.put(13, "changePhoneFragmentVM");
      sKeys.put(14, "guideViewModule");
      sKeys.put(15, "hdVM");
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

  /**
   * The reverse of the tag checks in getDataBinder: each of the nine expected root-view tags maps
   * to its R.layout id, for use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/propertyinspection_add_page_0", R.layout.propertyinspection_add_page);
      sKeys.put("layout/propertyinspection_evaluation_page_0", R.layout.propertyinspection_evaluation_page);
      sKeys.put("layout/propertyinspection_history_content_0", R.layout.propertyinspection_history_content);
      sKeys.put("layout/propertyinspection_history_detail_page_0", R.layout.propertyinspection_history_detail_page);
      sKeys.put("layout/propertyinspection_history_detail_title_0", R.layout.propertyinspection_history_detail_title);
      sKeys.put("layout/propertyinspection_history_item_0", R.layout.propertyinspection_history_item);
      sKeys.put("layout/propertyinspection_history_page_0", R.layout.propertyinspection_history_page);
      sKeys.put("layout/propertyinspection_home_0", R.layout.propertyinspection_home);
      sKeys.put("layout/propertyinspection_part_page_0", R.layout.propertyinspection_part_page);
    }
  }
}
