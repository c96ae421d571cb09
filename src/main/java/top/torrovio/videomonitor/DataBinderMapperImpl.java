/*
 * Maps a layout resource and its root view's tag to the matching binding class. It also gives data
 * binding the names behind its variable ids and the mappers of the libraries this module depends
 * on. Only videomonitor_home is known here. getDataBinder first turns the resource id into a local
 * case number, then checks the tag before building the binding.
 */
package top.torrovio.videomonitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.videomonitor.databinding.VideomonitorHomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIDEOMONITORHOME = 1;

  /**
   * Resource ids with no entry read back as 0 from SparseIntArray.get, which is why callers test
   * for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videomonitor_home, LAYOUT_VIDEOMONITORHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIDEOMONITORHOME: {
          // The tag must be exactly layout/videomonitor_home_0; any other tag throws instead of
          // falling back to null.
          if ("layout/videomonitor_home_0".equals(tag)) {
            return new VideomonitorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videomonitor_home is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one this mapper knows.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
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
    // Unknown tags give 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so an unknown id gives null, not an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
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
     * Keys 0 to 22 map to 23 names in character code order. These numbers differ from the BR
     * constants: for example, CWVM is 1 here but 6 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "HomeFragmentVM");
      sKeys.put(4, "MyAttentionFragmentVM");
      sKeys.put(5, "MyPropertyFragmentVM");
      sKeys.put(6, "SearchFragmentVM");
      sKeys.put(7, "SearchPageVM");
      sKeys.put(8, "changePhoneFragmentVM");
      sKeys.put(9, "guideViewModule");
      sKeys.put(10, "login");
      sKeys.put(11, "loginMode");
      sKeys.put(12, "model");
      sKeys.put(13, "myHouseViewModel");
      sKeys.put(14, "passwordViewModule");
      sKeys.put(15, "payResultViewModel");
      sKeys.put(16, "payViewModel");
      sKeys.put(17, "resetPasswordViewModule");
      sKeys.put(18, "statusModel");
      sKeys.put(19, "uiHandler");
      sKeys.put(20, "userVM");
      sKeys.put(21, "verificationCodeViewModule");
      sKeys.put(22, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/videomonitor_home_0", R.layout.videomonitor_home);
    }
  }
}
