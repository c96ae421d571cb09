/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag must then equal the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString returns the
 * name for a binding variable id, and collectDependencies lists the mappers of the libraries and
 * modules this one relies on.
 */
package top.torrovio.communityaround;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.communityaround.databinding.CommunityaroundDetailPageBindingImpl;
import top.torrovio.communityaround.databinding.CommunityaroundFragmentBindingImpl;
import top.torrovio.communityaround.databinding.CommunityaroundMapPageBindingImpl;
import top.torrovio.communityaround.databinding.CommunityaroundSearchPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMUNITYAROUNDDETAILPAGE = 1;

  private static final int LAYOUT_COMMUNITYAROUNDFRAGMENT = 2;

  private static final int LAYOUT_COMMUNITYAROUNDMAPPAGE = 3;

  private static final int LAYOUT_COMMUNITYAROUNDSEARCHPAGE = 4;

  /**
   * Keys are layout resource ids and values are the constants 1 to 4. SparseIntArray.get returns 0
   * for a missing key, which both getDataBinder methods treat as a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communityaround_detail_page, LAYOUT_COMMUNITYAROUNDDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communityaround_fragment, LAYOUT_COMMUNITYAROUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communityaround_map_page, LAYOUT_COMMUNITYAROUNDMAPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communityaround_search_page, LAYOUT_COMMUNITYAROUNDSEARCHPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout yields 0, and the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMUNITYAROUNDDETAILPAGE: {
          // The tag check ties the view to this exact layout; a view with another tag raises
          // IllegalArgumentException naming the tag it received.
          if ("layout/communityaround_detail_page_0".equals(tag)) {
            return new CommunityaroundDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communityaround_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYAROUNDFRAGMENT: {
          if ("layout/communityaround_fragment_0".equals(tag)) {
            return new CommunityaroundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communityaround_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYAROUNDMAPPAGE: {
          if ("layout/communityaround_map_page_0".equals(tag)) {
            return new CommunityaroundMapPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communityaround_map_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYAROUNDSEARCHPAGE: {
          if ("layout/communityaround_search_page_0".equals(tag)) {
            return new CommunityaroundSearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for communityaround_search_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so once the tag check passes the method falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of six matches the six mappers added below.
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
     * Index 0 holds "_all"; the other indexes hold variable names, including the
     * CommunityAroundFragmentVM name that CommunityAroundFragment binds its view model to.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "CommunityAroundFragmentVM");
      sKeys.put(4, "CommunityDetailPageVM");
      sKeys.put(5, "CommunityMapPageVM");
      sKeys.put(6, "CommunitySearchPageVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "MyPropertyFragmentVM");
      sKeys.put(9, "SearchFragmentVM");
      sKeys.put(10, "SearchPageVM");
      sKeys.put(11, "changePhoneFragmentVM");
      sKeys.put(12, "guideViewModule");
      sKeys.put(13, "login");
      sKeys.put(14, "loginMode");
      sKeys.put(15, "model");
      sKeys.put(16, "myHouseViewModel");
      sKeys.put(17, "passwordViewModule");
      sKeys.put(18, "payResultViewModel");
      sKeys.put(19, "payViewModel");
      sKeys.put(20, "resetPasswordViewModule");
      sKeys.put(21, "statusModel");
      sKeys.put(22, "uiHandler");
      sKeys.put(23, "userVM");
      sKeys.put(24, "verificationCodeViewModule");
      sKeys.put(25, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each expected tag string maps to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/communityaround_detail_page_0", R.layout.communityaround_detail_page);
      sKeys.put("layout/communityaround_fragment_0", R.layout.communityaround_fragment);
      sKeys.put("layout/communityaround_map_page_0", R.layout.communityaround_map_page);
      sKeys.put("layout/communityaround_search_page_0", R.layout.communityaround_search_page);
    }
  }
}
