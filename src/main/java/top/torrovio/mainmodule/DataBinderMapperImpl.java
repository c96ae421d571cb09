/*
 * Connects this module's six layouts to their binding classes, and lists the mappers of the
 * modules it depends on. getDataBinder turns a layout resource id into a local code from 1 to 6
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads the InnerBrLookup
 * table. All tables are static, filled once in static initializers and only read afterwards.
 */
package top.torrovio.mainmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.mainmodule.databinding.MainmoduleAllServicePageBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentActivityBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout this module does not own.
   */
  private static final int LAYOUT_MAINMODULEALLSERVICEPAGE = 1;

  private static final int LAYOUT_MAINMODULEFRAGMENT = 2;

  private static final int LAYOUT_MAINMODULEFRAGMENTACTIVITY = 3;

  private static final int LAYOUT_MAINMODULEFRAGMENTHOME = 4;

  private static final int LAYOUT_MAINMODULEFRAGMENTMINE = 5;

  private static final int LAYOUT_MAINMODULEFRAGMENTNEIGHBOR = 6;

  /**
   * Maps R.layout ids to the local codes above. It is sized for its six entries and is only read
   * after the static block below fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_all_service_page, LAYOUT_MAINMODULEALLSERVICEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment, LAYOUT_MAINMODULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_activity, LAYOUT_MAINMODULEFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_home, LAYOUT_MAINMODULEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_mine, LAYOUT_MAINMODULEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_neighbor, LAYOUT_MAINMODULEFRAGMENTNEIGHBOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mainmodule_fragment_home gives 4 and leads to
    // MainmoduleFragmentHomeBindingImpl. A layout id from another module gives 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what decides which binding is built. With no tag, no binding can be
      // chosen, so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: one accepted tag string, otherwise an
      // IllegalArgumentException that names the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINMODULEALLSERVICEPAGE: {
          // Writing the comparison as constant.equals(tag) means the Object tag needs no cast, and
          // a non-String tag simply fails the test.
          if ("layout/mainmodule_all_service_page_0".equals(tag)) {
            return new MainmoduleAllServicePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_all_service_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENT: {
          if ("layout/mainmodule_fragment_0".equals(tag)) {
            return new MainmoduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTACTIVITY: {
          if ("layout/mainmodule_fragment_activity_0".equals(tag)) {
            return new MainmoduleFragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTHOME: {
          if ("layout/mainmodule_fragment_home_0".equals(tag)) {
            return new MainmoduleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTMINE: {
          if ("layout/mainmodule_fragment_mine_0".equals(tag)) {
            return new MainmoduleFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTNEIGHBOR: {
          if ("layout/mainmodule_fragment_neighbor_0".equals(tag)) {
            return new MainmoduleFragmentNeighborBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_neighbor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local code here; a known id with a wrong or missing
    // tag throws instead.
    return null;
  }

  /**
   * Array form of the lookup: a null or empty array returns null before any table is read, and
   * only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view is rejected the same way as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so even a mapped id with a tagged first view falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Goes the other way, from tag string to R.layout id. A null tag, or one not in
   * InnerLayoutIdLookup, yields 0. For example, "layout/mainmodule_fragment_mine_0" yields
   * R.layout.mainmodule_fragment_mine.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 here, so unboxing never throws a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. SparseArray.get returns null for a key it does not hold, and
   * that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh instances of the 26 mappers on every call. The initial capacity
   * matches that count, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    // The first three come from external libraries and the rest from sibling torrovio packages. A
    // layout whose module's mapper is absent from this list cannot be found through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.accesscontrol.DataBinderMapperImpl());
    result.add(new top.torrovio.activity.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.communityaround.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.fleamarket.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    result.add(new top.torrovio.housebind.DataBinderMapperImpl());
    result.add(new top.torrovio.housekeeper.DataBinderMapperImpl());
    result.add(new top.torrovio.housekeeping.DataBinderMapperImpl());
    result.add(new top.torrovio.integral.DataBinderMapperImpl());
    result.add(new top.torrovio.mall.DataBinderMapperImpl());
    result.add(new top.torrovio.message.DataBinderMapperImpl());
    result.add(new top.torrovio.neighbor.DataBinderMapperImpl());
    result.add(new top.torrovio.praise.DataBinderMapperImpl());
    result.add(new top.torrovio.propertyinspection.DataBinderMapperImpl());
    result.add(new top.torrovio.propertypayment.DataBinderMapperImpl());
    result.add(new top.torrovio.rentalandsalescenter.DataBinderMapperImpl());
    result.add(new top.torrovio.reportrepair.DataBinderMapperImpl());
    result.add(new top.torrovio.setting.DataBinderMapperImpl());
    result.add(new top.torrovio.storedvalue.DataBinderMapperImpl());
    result.add(new top.torrovio.survey.DataBinderMapperImpl());
    result.add(new top.torrovio.videomonitor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: the JVM runs its static block only when sKeys is first touched, so the
   * names are not loaded until convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its 121 entries, keys 0 through 120.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(121);

    static {
      // Key 0 carries the "_all" name, matching BR._all.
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
      sKeys.put(84, "listViewModel");
      sKeys.put(85, "login");
      sKeys.put(86, "loginMode");
      sKeys.put(87, "mainModel");
      sKeys.put(88, "mainModuleViewModel");
      sKeys.put(89, "mainViewModule");
      sKeys.put(90, "mineViewModel");
      sKeys.put(91, "mineViewModule");
      sKeys.put(92, "model");
      sKeys.put(93, "myHouseViewModel");
      sKeys.put(94, "myRepairViewModel");
      sKeys.put(95, "neighborViewModel");
      sKeys.put(96, "nickname");
      sKeys.put(97, "noticeMessageListViewModel");
      sKeys.put(98, "orderViewModel");
      sKeys.put(99, "passwordViewModule");
      sKeys.put(100, "payDetailVM");
      sKeys.put(101, "payResultViewModel");
      sKeys.put(102, "payViewModel");
      sKeys.put(103, "publishViewModel");
      sKeys.put(104, "qrViewModel");
      sKeys.put(105, "rcViewModel");
      sKeys.put(106, "rentalViewModel");
      sKeys.put(107, "resetPasswordViewModule");
      sKeys.put(108, "serviceViewModel");
      sKeys.put(109, "shopDetailsModule");
      sKeys.put(110, "shopOrderDetailsViewModule");
      sKeys.put(111, "shopPayHistoryViewModule");
      sKeys.put(112, "shopPayViewModule");
      sKeys.put(113, "statusModel");
      sKeys.put(114, "systemMessageDetailsModuleViewModel");
      sKeys.put(115, "systemMessageListViewModel");
      sKeys.put(116, "uiHandler");
      sKeys.put(117, "userVM");
      sKeys.put(118, "verificationCodeViewModule");
      sKeys.put(119, "viewHolder");
      // This is the last entry, key 120. Any larger id has no entry and yields null from
      // convertBrIdToString.
      sKeys.put(120, "visitorViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, loaded the first time getLayoutId runs. Its six keys are
   * the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each tag is the layout file's name framed by "layout/" and "_0". The value is the layout
      // resource id, not the local code from 1 to 6.
      sKeys.put("layout/mainmodule_all_service_page_0", R.layout.mainmodule_all_service_page);
      sKeys.put("layout/mainmodule_fragment_0", R.layout.mainmodule_fragment);
      sKeys.put("layout/mainmodule_fragment_activity_0", R.layout.mainmodule_fragment_activity);
      sKeys.put("layout/mainmodule_fragment_home_0", R.layout.mainmodule_fragment_home);
      sKeys.put("layout/mainmodule_fragment_mine_0", R.layout.mainmodule_fragment_mine);
      sKeys.put("layout/mainmodule_fragment_neighbor_0", R.layout.mainmodule_fragment_neighbor);
    }
  }
}
