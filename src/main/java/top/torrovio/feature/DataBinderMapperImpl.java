/*
 * Turns inflated views into typed binding objects for the 16 layouts of the feature module, and
 * answers tag-to-layout and id-to-name queries. getDataBinder first maps a layout resource id to a
 * local key from 1 to 16. It then checks that the root view's tag is the exact string
 * "layout/<layout name>_0" before building the matching BindingImpl. getLayoutId does the reverse
 * lookup, from that tag string back to the resource id. convertBrIdToString names a variable id,
 * and collectDependencies lists the mappers of five other libraries and modules. The three lookup
 * tables are static, filled once in static initializers when their class loads, and only read
 * afterwards.
 */
package top.torrovio.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.feature.databinding.FeatureActivityLoginBindingImpl;
import top.torrovio.feature.databinding.FeatureAddUserLayoutBindingImpl;
import top.torrovio.feature.databinding.FeatureChangePhoneBindingImpl;
import top.torrovio.feature.databinding.FeatureCollapsingWebContainerBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentGuideBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPasswordBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentResetPasswordBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentVerificationCodeBindingImpl;
import top.torrovio.feature.databinding.FeatureMyAttentionBindingImpl;
import top.torrovio.feature.databinding.FeatureMyPropertyBindingImpl;
import top.torrovio.feature.databinding.FeatureMyhousesBindingImpl;
import top.torrovio.feature.databinding.FeatureNewPhoneBindingImpl;
import top.torrovio.feature.databinding.FeatureSearchBindingImpl;
import top.torrovio.feature.databinding.FeatureSearchPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent key. So 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FEATUREACTIVITYLOGIN = 1;

  private static final int LAYOUT_FEATUREADDUSERLAYOUT = 2;

  private static final int LAYOUT_FEATURECHANGEPHONE = 3;

  private static final int LAYOUT_FEATURECOLLAPSINGWEBCONTAINER = 4;

  private static final int LAYOUT_FEATUREFRAGMENTGUIDE = 5;

  private static final int LAYOUT_FEATUREFRAGMENTPASSWORD = 6;

  private static final int LAYOUT_FEATUREFRAGMENTPAY = 7;

  private static final int LAYOUT_FEATUREFRAGMENTPAYRESULT = 8;

  private static final int LAYOUT_FEATUREFRAGMENTRESETPASSWORD = 9;

  private static final int LAYOUT_FEATUREFRAGMENTVERIFICATIONCODE = 10;

  private static final int LAYOUT_FEATUREMYATTENTION = 11;

  private static final int LAYOUT_FEATUREMYPROPERTY = 12;

  private static final int LAYOUT_FEATUREMYHOUSES = 13;

  private static final int LAYOUT_FEATURENEWPHONE = 14;

  private static final int LAYOUT_FEATURESEARCH = 15;

  private static final int LAYOUT_FEATURESEARCHPAGE = 16;

  /**
   * Keys are R.layout resource ids and values are the local keys above. The initial capacity 16
   * matches the 16 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs an entry here, a constant above, a switch case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. Adding only some of these makes lookups return null or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_activity_login, LAYOUT_FEATUREACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_add_user_layout, LAYOUT_FEATUREADDUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_change_phone, LAYOUT_FEATURECHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_collapsing_web_container, LAYOUT_FEATURECOLLAPSINGWEBCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_guide, LAYOUT_FEATUREFRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_password, LAYOUT_FEATUREFRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_pay, LAYOUT_FEATUREFRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_pay_result, LAYOUT_FEATUREFRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_reset_password, LAYOUT_FEATUREFRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_verification_code, LAYOUT_FEATUREFRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_my_attention, LAYOUT_FEATUREMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_my_property, LAYOUT_FEATUREMYPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_myhouses, LAYOUT_FEATUREMYHOUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_new_phone, LAYOUT_FEATURENEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_search, LAYOUT_FEATURESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_search_page, LAYOUT_FEATURESEARCHPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the table, so get yields 0. The method then
    // skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout variant, so this throws
      // RuntimeException rather than guessing a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The local key picks the expected tag, and only an exact string match builds the binding.
      // For example, R.layout.feature_search with tag "layout/feature_search_0" yields
      // FeatureSearchBindingImpl. The same id with tag "layout/feature_search_page_0" throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FEATUREACTIVITYLOGIN: {
          // The string literal comes first in equals, so a non-String tag compares false and
          // reaches the throw rather than failing with a cast error.
          if("layout/feature_activity_login_0".equals(tag)) {
            return new FeatureActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREADDUSERLAYOUT: {
          if("layout/feature_add_user_layout_0".equals(tag)) {
            return new FeatureAddUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_add_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURECHANGEPHONE: {
          if("layout/feature_change_phone_0".equals(tag)) {
            return new FeatureChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURECOLLAPSINGWEBCONTAINER: {
          if("layout/feature_collapsing_web_container_0".equals(tag)) {
            return new FeatureCollapsingWebContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_collapsing_web_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTGUIDE: {
          if("layout/feature_fragment_guide_0".equals(tag)) {
            return new FeatureFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPASSWORD: {
          if("layout/feature_fragment_password_0".equals(tag)) {
            return new FeatureFragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPAY: {
          if("layout/feature_fragment_pay_0".equals(tag)) {
            return new FeatureFragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPAYRESULT: {
          if("layout/feature_fragment_pay_result_0".equals(tag)) {
            return new FeatureFragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTRESETPASSWORD: {
          if("layout/feature_fragment_reset_password_0".equals(tag)) {
            return new FeatureFragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTVERIFICATIONCODE: {
          if("layout/feature_fragment_verification_code_0".equals(tag)) {
            return new FeatureFragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREMYATTENTION: {
          if("layout/feature_my_attention_0".equals(tag)) {
            return new FeatureMyAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREMYPROPERTY: {
          if("layout/feature_my_property_0".equals(tag)) {
            return new FeatureMyPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_my_property is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREMYHOUSES: {
          if("layout/feature_myhouses_0".equals(tag)) {
            return new FeatureMyhousesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_myhouses is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURENEWPHONE: {
          if("layout/feature_new_phone_0".equals(tag)) {
            return new FeatureNewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_new_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESEARCH: {
          if("layout/feature_search_0".equals(tag)) {
            return new FeatureSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESEARCHPAGE: {
          if("layout/feature_search_page_0".equals(tag)) {
            return new FeatureSearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_search_page is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids this mapper does not know. Known ids either return a
    // binding or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a multi-view case. So after the tag check this returns null for
    // every input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 up front, and 0 is also the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 instead of
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. So for example 9 gives "login" and 22 or any
    // negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 matches the five mappers added below. The list holds fresh instances built on
    // every call, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 22 entries under keys 0 to 21, in ASCII order of the names. Its numbering is separate
   * from BR in this file: here 1 gives "CWVM", while BR.CWVM is 6.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "SearchFragmentVM");
      sKeys.put(6, "SearchPageVM");
      sKeys.put(7, "changePhoneFragmentVM");
      sKeys.put(8, "guideViewModule");
      sKeys.put(9, "login");
      sKeys.put(10, "loginMode");
      sKeys.put(11, "model");
      sKeys.put(12, "myHouseViewModel");
      sKeys.put(13, "passwordViewModule");
      sKeys.put(14, "payResultViewModel");
      sKeys.put(15, "payViewModel");
      sKeys.put(16, "resetPasswordViewModule");
      sKeys.put(17, "statusModel");
      sKeys.put(18, "uiHandler");
      sKeys.put(19, "userVM");
      sKeys.put(20, "verificationCodeViewModule");
      sKeys.put(21, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tags tested in getDataBinder, keyed by the same "layout/<name>_0" strings.
     * Each key must match its switch case exactly for a round trip to work.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/feature_activity_login_0", top.torrovio.feature.R.layout.feature_activity_login);
      sKeys.put("layout/feature_add_user_layout_0", top.torrovio.feature.R.layout.feature_add_user_layout);
      sKeys.put("layout/feature_change_phone_0", top.torrovio.feature.R.layout.feature_change_phone);
      sKeys.put("layout/feature_collapsing_web_container_0", top.torrovio.feature.R.layout.feature_collapsing_web_container);
      sKeys.put("layout/feature_fragment_guide_0", top.torrovio.feature.R.layout.feature_fragment_guide);
      sKeys.put("layout/feature_fragment_password_0", top.torrovio.feature.R.layout.feature_fragment_password);
      sKeys.put("layout/feature_fragment_pay_0", top.torrovio.feature.R.layout.feature_fragment_pay);
      sKeys.put("layout/feature_fragment_pay_result_0", top.torrovio.feature.R.layout.feature_fragment_pay_result);
      sKeys.put("layout/feature_fragment_reset_password_0", top.torrovio.feature.R.layout.feature_fragment_reset_password);
      sKeys.put("layout/feature_fragment_verification_code_0", top.torrovio.feature.R.layout.feature_fragment_verification_code);
      sKeys.put("layout/feature_my_attention_0", top.torrovio.feature.R.layout.feature_my_attention);
      sKeys.put("layout/feature_my_property_0", top.torrovio.feature.R.layout.feature_my_property);
      sKeys.put("layout/feature_myhouses_0", top.torrovio.feature.R.layout.feature_myhouses);
      sKeys.put("layout/feature_new_phone_0", top.torrovio.feature.R.layout.feature_new_phone);
      sKeys.put("layout/feature_search_0", top.torrovio.feature.R.layout.feature_search);
      sKeys.put("layout/feature_search_page_0", top.torrovio.feature.R.layout.feature_search_page);
    }
  }
}
