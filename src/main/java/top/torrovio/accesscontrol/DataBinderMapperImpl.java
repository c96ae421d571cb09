/*
 * Resolves this module's five layouts to their binding classes for the data-binding runtime.
 * getDataBinder turns an R.layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId maps a tag back to its R.layout id, and convertBrIdToString gives the
 * name of a variable id. The tables have to agree with each other, and collectDependencies lists
 * the further mappers for layouts this class does not handle.
 */
package top.torrovio.accesscontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only state is in static tables, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this table.
   */
  private static final int LAYOUT_ACCESSCONTROLFRAGMENTHOME = 1;

  private static final int LAYOUT_ACCESSCONTROLFRAGMENTQR = 2;

  private static final int LAYOUT_ACCESSCONTROLFRAGMENTVISITOR = 3;

  private static final int LAYOUT_ACCESSCONTROLOPENDOOR = 4;

  private static final int LAYOUT_ACCESSCONTROLVISITORHISTORY = 5;

  /**
   * Sized for the five entries. Keys are R.layout ids, and values are the indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each layout put here needs a matching case in getDataBinder and a tag in
    // InnerLayoutIdLookup; without the case, a known layout falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_home, LAYOUT_ACCESSCONTROLFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_qr, LAYOUT_ACCESSCONTROLFRAGMENTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_visitor, LAYOUT_ACCESSCONTROLFRAGMENTVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.accesscontrol.R.layout.accesscontrol_open_door, LAYOUT_ACCESSCONTROLOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.accesscontrol.R.layout.accesscontrol_visitor_history, LAYOUT_ACCESSCONTROLVISITORHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module is absent, so get yields 0, the test below fails and
    // the method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout in this table an untagged root is an error, not a miss: it throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so only ids missing from the table reach
      // the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCESSCONTROLFRAGMENTHOME: {
          // Only the "_0" variant is accepted. Any other tag on a known layout, such as a tag
          // meant for a different layout, throws IllegalArgumentException quoting the tag
          // received.
          if ("layout/accesscontrol_fragment_home_0".equals(tag)) {
            // A new binding is built on every call, and nothing is cached.
            return new top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLFRAGMENTQR: {
          if ("layout/accesscontrol_fragment_qr_0".equals(tag)) {
            return new top.torrovio.accesscontrol.databinding.AccesscontrolFragmentQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLFRAGMENTVISITOR: {
          if ("layout/accesscontrol_fragment_visitor_0".equals(tag)) {
            return new top.torrovio.accesscontrol.databinding.AccesscontrolFragmentVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLOPENDOOR: {
          if ("layout/accesscontrol_open_door_0".equals(tag)) {
            return new top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_open_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLVISITORHISTORY: {
          if ("layout/accesscontrol_visitor_history_0".equals(tag)) {
            return new top.torrovio.accesscontrol.databinding.AccesscontrolVisitorHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_visitor_history is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which keeps the views[0] access below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. None of the five layouts is bound through this multi-view
      // overload, so a known id with a tagged first view still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/accesscontrol_fragment_qr_0" yields R.layout.accesscontrol_fragment_qr.
    // The null check stops a missing entry from being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 121, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added below, and new instances are created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block of this nested holder runs only when sKeys is first accessed, so the map is
   * built only once getLayoutId gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings tested in getDataBinder, so renaming a layout means
     * changing both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/accesscontrol_fragment_home_0", top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_home);
      sKeys.put("layout/accesscontrol_fragment_qr_0", top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_qr);
      sKeys.put("layout/accesscontrol_fragment_visitor_0", top.torrovio.accesscontrol.R.layout.accesscontrol_fragment_visitor);
      sKeys.put("layout/accesscontrol_open_door_0", top.torrovio.accesscontrol.R.layout.accesscontrol_open_door);
      sKeys.put("layout/accesscontrol_visitor_history_0", top.torrovio.accesscontrol.R.layout.accesscontrol_visitor_history);
    }
  }

  /**
   * Uses the same lazy holder arrangement for the names of binding variable ids.
   */
  private static class InnerBrLookup {
    /**
     * Holds 122 entries for the contiguous ids 0 to 121; the names reach well beyond the five
     * layouts mapped above.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0, "_all", is the data-binding id used to report that every bound property changed at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "AllServicePageVM");
      sKeys.put(4, "AnswerFragmentVM");
      sKeys.put(5, "AttentionFragmentVM");
      sKeys.put(6, "CWVM");
      sKeys.put(7, "ChangeNicknameFragmentVM");
      sKeys.put(8, "ChangePhoneFragmentVM");
      sKeys.put(9, "ChooseTopicFragmentVM");
      sKeys.put(10, "ClausePageVM");
      sKeys.put(11, "CommunityActivityFragmentVM");
      sKeys.put(12, "CommunityAroundFragmentVM");
      sKeys.put(13, "CommunityDetailPageVM");
      sKeys.put(14, "CommunityLMFragmentVM");
      sKeys.put(15, "CommunityListFragmentVM");
      sKeys.put(16, "CommunityMapPageVM");
      sKeys.put(17, "CommunityParticipateFragmentVM");
      sKeys.put(18, "CommunitySearchPageVM");
      sKeys.put(19, "DetailsFragmentVM");
      sKeys.put(20, "EvaluationListPageVM");
      sKeys.put(21, "EvaluationPage2VM");
      sKeys.put(22, "EvaluationPageVM");
      sKeys.put(23, "HomeFragmentVM");
      sKeys.put(24, "IndexFragmentVM");
      sKeys.put(25, "MineFragmentVM");
      sKeys.put(26, "MomentDetailsFragmentVM");
      sKeys.put(27, "MomentReplyFragmentVM");
      sKeys.put(28, "MyActivityDetailPageVM");
      sKeys.put(29, "MyActivityPageVM");
      sKeys.put(30, "MyAttentionFragmentVM");
      sKeys.put(31, "MyMomentFragmentVM");
      sKeys.put(32, "MyPropertyFragmentVM");
      sKeys.put(33, "NoticeFragmentVM");
      sKeys.put(34, "OpenDoorFragmentVM");
      sKeys.put(35, "OrderDetailsFragmentVM");
      sKeys.put(36, "OrderFragmentVM");
      sKeys.put(37, "OrderTrackPageVM");
      sKeys.put(38, "PayResultFragmentVM");
      sKeys.put(39, "PersonFragmentVM");
      sKeys.put(40, "PersonInfoFragmentVM");
      sKeys.put(41, "PropertyAddPageVM");
      sKeys.put(42, "PropertyHistoryDetailPageVM");
      sKeys.put(43, "PropertyHistoryPageVM");
      sKeys.put(44, "PropertyPartPageVM");
      sKeys.put(45, "PublishMomentFragmentVM");
      sKeys.put(46, "PublishSecondhandFragmentVM");
      sKeys.put(47, "RRSelectorPageVM");
      sKeys.put(48, "RechargeFragmentVM");
      sKeys.put(49, "RecordFragmentVM");
      sKeys.put(50, "ReferrerFragmentVM");
      sKeys.put(51, "ReplyDetailsFragmentVM");
      sKeys.put(52, "SalesFragmentVM");
      sKeys.put(53, "SearchFragmentVM");
      sKeys.put(54, "SearchPageVM");
      sKeys.put(55, "ServiceDetailPageVM");
      sKeys.put(56, "ServiceFragmentVM");
      sKeys.put(57, "ShopBillFragmentVM");
      sKeys.put(58, "ShopDetailsFragmentVM");
      sKeys.put(59, "ShoppingCarFragmentVM");
      sKeys.put(60, "TipAnswerFragmentVM");
      sKeys.put(61, "VisitorHistoryFragmentVM");
      sKeys.put(62, "WonderfulReviewFragmentVM");
      // Ids follow the names in character-code order, with all upper-case initials before
      // lower-case ones. For example, "WonderfulReviewFragmentVM" at 62 comes just before
      // "activityViewModel" at 63.
      sKeys.put(63, "activityViewModel");
      sKeys.put(64, "answerDetailsViewModel");
      sKeys.put(65, "billHistoryDetailsViewModel");
      sKeys.put(66, "billHistoryViewModel");
      sKeys.put(67, "billViewModel");
      sKeys.put(68, "changePhoneFragmentVM");
      sKeys.put(69, "cpViewModel");
      sKeys.put(70, "crdViewModel");
      sKeys.put(71, "detailViewModel");
      sKeys.put(72, "evaluation");
      sKeys.put(73, "guideViewModule");
      sKeys.put(74, "hdVM");
      sKeys.put(75, "homeViewModel");
      sKeys.put(76, "homeViewModule");
      sKeys.put(77, "houseBindViewModel");
      sKeys.put(78, "houseCenterViewModel");
      sKeys.put(79, "houseDetailsViewModel");
      sKeys.put(80, "housekeeperHomeVM");
      sKeys.put(81, "identityViewModel");
      sKeys.put(82, "integralDetailsViewModule");
      sKeys.put(83, "itemVM");
      sKeys.put(84, "launchViewModel");
      sKeys.put(85, "listViewModel");
      sKeys.put(86, "login");
      sKeys.put(87, "loginMode");
      sKeys.put(88, "mainModel");
      sKeys.put(89, "mainModuleViewModel");
      sKeys.put(90, "mainViewModule");
      sKeys.put(91, "mineViewModel");
      sKeys.put(92, "mineViewModule");
      sKeys.put(93, "model");
      sKeys.put(94, "myHouseViewModel");
      sKeys.put(95, "myRepairViewModel");
      sKeys.put(96, "neighborViewModel");
      sKeys.put(97, "nickname");
      sKeys.put(98, "noticeMessageListViewModel");
      sKeys.put(99, "orderViewModel");
      sKeys.put(100, "passwordViewModule");
      sKeys.put(101, "payDetailVM");
      sKeys.put(102, "payResultViewModel");
      sKeys.put(103, "payViewModel");
      sKeys.put(104, "publishViewModel");
      sKeys.put(105, "qrViewModel");
      sKeys.put(106, "rcViewModel");
      sKeys.put(107, "rentalViewModel");
      sKeys.put(108, "resetPasswordViewModule");
      sKeys.put(109, "serviceViewModel");
      sKeys.put(110, "shopDetailsModule");
      sKeys.put(111, "shopOrderDetailsViewModule");
      sKeys.put(112, "shopPayHistoryViewModule");
      sKeys.put(113, "shopPayViewModule");
      sKeys.put(114, "statusModel");
      sKeys.put(115, "systemMessageDetailsModuleViewModel");
      sKeys.put(116, "systemMessageListViewModel");
      sKeys.put(117, "uiHandler");
      sKeys.put(118, "userVM");
      sKeys.put(119, "verificationCodeViewModule");
      sKeys.put(120, "viewHolder");
      sKeys.put(121, "visitorViewModel");
    }
  }
}
