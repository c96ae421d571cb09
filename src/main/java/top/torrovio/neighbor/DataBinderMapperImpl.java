/*
 * Resolves the neighbor module's eight data-binding layouts to their binding classes.
 * getDataBinder turns a layout resource id into a local id from 1 to 8 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout and
 * constructs the matching binding. getLayoutId runs the reverse path, from tag string to resource
 * id. convertBrIdToString names binding variable ids, and collectDependencies returns mappers for
 * other modules. All tables are static and are filled once, when their class initializes.
 */
package top.torrovio.neighbor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.neighbor.databinding.NeighborAttentionBindingImpl;
import top.torrovio.neighbor.databinding.NeighborChooseTopicBindingImpl;
import top.torrovio.neighbor.databinding.NeighborHomeBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMyMomentBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPersonBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_NEIGHBORATTENTION = 1;

  private static final int LAYOUT_NEIGHBORCHOOSETOPIC = 2;

  private static final int LAYOUT_NEIGHBORHOME = 3;

  private static final int LAYOUT_NEIGHBORMOMENTDETAILS = 4;

  private static final int LAYOUT_NEIGHBORMOMENTREPLY = 5;

  private static final int LAYOUT_NEIGHBORMYMOMENT = 6;

  private static final int LAYOUT_NEIGHBORPERSON = 7;

  private static final int LAYOUT_NEIGHBORPUBLISHMOMENT = 8;

  /**
   * Keyed by R.layout resource id, with local ids as values; sized for the eight entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_attention, LAYOUT_NEIGHBORATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_choose_topic, LAYOUT_NEIGHBORCHOOSETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_home, LAYOUT_NEIGHBORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_moment_details, LAYOUT_NEIGHBORMOMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_moment_reply, LAYOUT_NEIGHBORMOMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_my_moment, LAYOUT_NEIGHBORMYMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_person, LAYOUT_NEIGHBORPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_publish_moment, LAYOUT_NEIGHBORPUBLISHMOMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.neighbor_home maps to 3 and enters the LAYOUT_NEIGHBORHOME case; a layout
    // from another module gets 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Binding needs the tag set on the root view of the inflated layout; an untagged view cannot
      // be matched to a binding, so it fails at once rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEIGHBORATTENTION: {
          // The tag must equal exactly the string for this layout, the same string
          // InnerLayoutIdLookup maps back to the resource id; any other tag throws
          // IllegalArgumentException carrying the received value.
          if("layout/neighbor_attention_0".equals(tag)) {
            return new NeighborAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORCHOOSETOPIC: {
          if("layout/neighbor_choose_topic_0".equals(tag)) {
            return new NeighborChooseTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_choose_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORHOME: {
          if("layout/neighbor_home_0".equals(tag)) {
            return new NeighborHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTDETAILS: {
          if("layout/neighbor_moment_details_0".equals(tag)) {
            return new NeighborMomentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTREPLY: {
          if("layout/neighbor_moment_reply_0".equals(tag)) {
            return new NeighborMomentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMYMOMENT: {
          if("layout/neighbor_my_moment_0".equals(tag)) {
            return new NeighborMyMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_my_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPERSON: {
          if("layout/neighbor_person_0".equals(tag)) {
            return new NeighborPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_person is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPUBLISHMOMENT: {
          if("layout/neighbor_publish_moment_0".equals(tag)) {
            return new NeighborPublishMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_publish_moment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so any call that passes the tag check still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the result for both a null tag and an unknown tag, matching the no-layout value used
    // elsewhere.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/neighbor_person_0" yields R.layout.neighbor_person; a missing key gives
    // null, which becomes 0 instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 29.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added; each call creates new instances.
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
   * Holds names for binding variable ids 0 to 29; as a nested class, its table is built on the
   * first use of convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AttentionFragmentVM");
      sKeys.put(2, "CWVM");
      sKeys.put(3, "ChangePhoneFragmentVM");
      sKeys.put(4, "ChooseTopicFragmentVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MomentDetailsFragmentVM");
      sKeys.put(7, "MomentReplyFragmentVM");
      sKeys.put(8, "MyAttentionFragmentVM");
      sKeys.put(9, "MyMomentFragmentVM");
      sKeys.put(10, "MyPropertyFragmentVM");
      sKeys.put(11, "PersonFragmentVM");
      sKeys.put(12, "PublishMomentFragmentVM");
      sKeys.put(13, "SearchFragmentVM");
      sKeys.put(14, "SearchPageVM");
      sKeys.put(15, "changePhoneFragmentVM");
      sKeys.put(16, "guideViewModule");
      sKeys.put(17, "login");
      sKeys.put(18, "loginMode");
      sKeys.put(19, "model");
      sKeys.put(20, "myHouseViewModel");
      sKeys.put(21, "passwordViewModule");
      sKeys.put(22, "payResultViewModel");
      sKeys.put(23, "payViewModel");
      sKeys.put(24, "resetPasswordViewModule");
      sKeys.put(25, "statusModel");
      sKeys.put(26, "uiHandler");
      sKeys.put(27, "userVM");
      sKeys.put(28, "verificationCodeViewModule");
      sKeys.put(29, "viewHolder");
    }
  }

  /**
   * Reverse table for getLayoutId; its keys must stay identical to the tag strings compared in
   * getDataBinder, or a tag could resolve here yet fail there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/neighbor_attention_0", R.layout.neighbor_attention);
      sKeys.put("layout/neighbor_choose_topic_0", R.layout.neighbor_choose_topic);
      sKeys.put("layout/neighbor_home_0", R.layout.neighbor_home);
      sKeys.put("layout/neighbor_moment_details_0", R.layout.neighbor_moment_details);
      sKeys.put("layout/neighbor_moment_reply_0", R.layout.neighbor_moment_reply);
      sKeys.put("layout/neighbor_my_moment_0", R.layout.neighbor_my_moment);
      sKeys.put("layout/neighbor_person_0", R.layout.neighbor_person);
      sKeys.put("layout/neighbor_publish_moment_0", R.layout.neighbor_publish_moment);
    }
  }
}
