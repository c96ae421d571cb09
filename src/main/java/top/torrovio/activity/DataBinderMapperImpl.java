/*
 * Resolves data-binding objects for the nine layouts of this module. A layout resource id is first
 * turned into a local code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString
 * turns a binding variable id into its name. collectDependencies lists the mappers of the other
 * libraries, so layouts unknown here can be resolved there.
 */
package top.torrovio.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.activity.databinding.ActivityCommunityFragmentBindingImpl;
import top.torrovio.activity.databinding.ActivityCommunityListBindingImpl;
import top.torrovio.activity.databinding.ActivityCommunityLmBindingImpl;
import top.torrovio.activity.databinding.ActivityCommunityParticipateBindingImpl;
import top.torrovio.activity.databinding.ActivityDetailTopItemBindingImpl;
import top.torrovio.activity.databinding.ActivityMessageReplyDetailsBindingImpl;
import top.torrovio.activity.databinding.ActivityMyActivityDetailPageBindingImpl;
import top.torrovio.activity.databinding.ActivityMyActivityPageBindingImpl;
import top.torrovio.activity.databinding.ActivityWonderfulReviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITYFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYLIST = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYLM = 3;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE = 4;

  private static final int LAYOUT_ACTIVITYDETAILTOPITEM = 5;

  private static final int LAYOUT_ACTIVITYMESSAGEREPLYDETAILS = 6;

  private static final int LAYOUT_ACTIVITYMYACTIVITYDETAILPAGE = 7;

  private static final int LAYOUT_ACTIVITYMYACTIVITYPAGE = 8;

  private static final int LAYOUT_ACTIVITYWONDERFULREVIEW = 9;

  /**
   * Keyed by R.layout id and valued by the local code; the capacity of 9 matches the nine entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Example: R.layout.activity_community_fragment maps to 1 and
    // R.layout.activity_wonderful_review maps to 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_fragment, LAYOUT_ACTIVITYCOMMUNITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_list, LAYOUT_ACTIVITYCOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_lm, LAYOUT_ACTIVITYCOMMUNITYLM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_participate, LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_top_item, LAYOUT_ACTIVITYDETAILTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_reply_details, LAYOUT_ACTIVITYMESSAGEREPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_activity_detail_page, LAYOUT_ACTIVITYMYACTIVITYDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_activity_page, LAYOUT_ACTIVITYMYACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wonderful_review, LAYOUT_ACTIVITYWONDERFULREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read as 0 here, fail the > 0 test and fall through to the null at the
    // end, so the caller can look for another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must come with a tagged root view; a missing tag is treated as an error
      // rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the _0 tag of its own layout; a tag from a different layout or
        // variant throws IllegalArgumentException, and the message names the tag that was
        // received.
        case  LAYOUT_ACTIVITYCOMMUNITYFRAGMENT: {
          if ("layout/activity_community_fragment_0".equals(tag)) {
            return new ActivityCommunityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYLIST: {
          if ("layout/activity_community_list_0".equals(tag)) {
            return new ActivityCommunityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_list is invalid. Received: " + tag);
        }
        // Example: for R.layout.activity_community_lm the lookup gives 3. Only a tag equal to
        // "layout/activity_community_lm_0" yields an ActivityCommunityLmBindingImpl; any other tag
        // throws.
        case  LAYOUT_ACTIVITYCOMMUNITYLM: {
          if ("layout/activity_community_lm_0".equals(tag)) {
            return new ActivityCommunityLmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_lm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE: {
          if ("layout/activity_community_participate_0".equals(tag)) {
            return new ActivityCommunityParticipateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_participate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTOPITEM: {
          if ("layout/activity_detail_top_item_0".equals(tag)) {
            return new ActivityDetailTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEREPLYDETAILS: {
          if ("layout/activity_message_reply_details_0".equals(tag)) {
            return new ActivityMessageReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_reply_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACTIVITYDETAILPAGE: {
          if ("layout/activity_my_activity_detail_page_0".equals(tag)) {
            return new ActivityMyActivityDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_activity_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACTIVITYPAGE: {
          if ("layout/activity_my_activity_page_0".equals(tag)) {
            return new ActivityMyActivityPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_activity_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWONDERFULREVIEW: {
          if ("layout/activity_wonderful_review_0".equals(tag)) {
            return new ActivityWonderfulReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wonderful_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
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
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are listed, so even a known layout with a tagged first view ends at the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the map both give 0, the same "no layout" value that
    // getDataBinder's lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 30, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh mapper instances for the modules and libraries this one depends on,
    // including the androidx base adapters mapper.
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
   * Id-to-name table for binding variables. Index 0 is "_all", and ids 1 to 30 follow the names in
   * character-code order, with uppercase-initial names before lowercase ones.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "CommunityActivityFragmentVM");
      sKeys.put(4, "CommunityLMFragmentVM");
      sKeys.put(5, "CommunityListFragmentVM");
      sKeys.put(6, "CommunityParticipateFragmentVM");
      sKeys.put(7, "MyActivityDetailPageVM");
      sKeys.put(8, "MyActivityPageVM");
      sKeys.put(9, "MyAttentionFragmentVM");
      sKeys.put(10, "MyPropertyFragmentVM");
      sKeys.put(11, "SearchFragmentVM");
      sKeys.put(12, "SearchPageVM");
      sKeys.put(13, "WonderfulReviewFragmentVM");
      sKeys.put(14, "changePhoneFragmentVM");
      sKeys.put(15, "crdViewModel");
      sKeys.put(16, "guideViewModule");
      sKeys.put(17, "itemVM");
      sKeys.put(18, "login");
      sKeys.put(19, "loginMode");
      sKeys.put(20, "model");
      sKeys.put(21, "myHouseViewModel");
      sKeys.put(22, "passwordViewModule");
      sKeys.put(23, "payResultViewModel");
      sKeys.put(24, "payViewModel");
      sKeys.put(25, "resetPasswordViewModule");
      sKeys.put(26, "statusModel");
      sKeys.put(27, "uiHandler");
      sKeys.put(28, "userVM");
      sKeys.put(29, "verificationCodeViewModule");
      sKeys.put(30, "viewHolder");
    }
  }

  /**
   * Tag-to-resource-id map used by getLayoutId. Its keys are the same nine tag strings that
   * getDataBinder compares against, so the two directions stay in step only if both are edited
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_community_fragment_0", R.layout.activity_community_fragment);
      sKeys.put("layout/activity_community_list_0", R.layout.activity_community_list);
      sKeys.put("layout/activity_community_lm_0", R.layout.activity_community_lm);
      sKeys.put("layout/activity_community_participate_0", R.layout.activity_community_participate);
      sKeys.put("layout/activity_detail_top_item_0", R.layout.activity_detail_top_item);
      sKeys.put("layout/activity_message_reply_details_0", R.layout.activity_message_reply_details);
      sKeys.put("layout/activity_my_activity_detail_page_0", R.layout.activity_my_activity_detail_page);
      sKeys.put("layout/activity_my_activity_page_0", R.layout.activity_my_activity_page);
      sKeys.put("layout/activity_wonderful_review_0", R.layout.activity_wonderful_review);
    }
  }
}
