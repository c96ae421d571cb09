/*
 * Maps the settings module's six layouts to their generated binding classes for androidx data
 * binding. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected string
 * before the matching BindingImpl is built. Tag strings map back to layout ids through
 * InnerLayoutIdLookup, and local variable ids map to names through InnerBrLookup.
 * collectDependencies names the mappers of the libraries and modules this one builds on.
 */
package top.torrovio.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.setting.databinding.SettingAboutUsBindingImpl;
import top.torrovio.setting.databinding.SettingAccountBindingImpl;
import top.torrovio.setting.databinding.SettingChangeNicknameBindingImpl;
import top.torrovio.setting.databinding.SettingHomeBindingImpl;
import top.torrovio.setting.databinding.SettingPersonInfoBindingImpl;
import top.torrovio.setting.databinding.SettingReferrerBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean an unregistered layout.
   */
  private static final int LAYOUT_SETTINGABOUTUS = 1;

  private static final int LAYOUT_SETTINGACCOUNT = 2;

  private static final int LAYOUT_SETTINGCHANGENICKNAME = 3;

  private static final int LAYOUT_SETTINGHOME = 4;

  private static final int LAYOUT_SETTINGPERSONINFO = 5;

  private static final int LAYOUT_SETTINGREFERRER = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_about_us, LAYOUT_SETTINGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_account, LAYOUT_SETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_change_nickname, LAYOUT_SETTINGCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_home, LAYOUT_SETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_person_info, LAYOUT_SETTINGPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_referrer, LAYOUT_SETTINGREFERRER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside the six registered here yields 0, fails the > 0 test and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, an untagged root view throws rather than returning null, since
      // the binding class is chosen by matching the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGABOUTUS: {
          // The tag must equal this exact string. equals is called on the literal, so a tag of any
          // type is compared without a cast, and a mismatch throws below.
          if ("layout/setting_about_us_0".equals(tag)) {
            return new SettingAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACCOUNT: {
          if ("layout/setting_account_0".equals(tag)) {
            return new SettingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCHANGENICKNAME: {
          if ("layout/setting_change_nickname_0".equals(tag)) {
            return new SettingChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGHOME: {
          if ("layout/setting_home_0".equals(tag)) {
            return new SettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPERSONINFO: {
          if ("layout/setting_person_info_0".equals(tag)) {
            return new SettingPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGREFERRER: {
          if ("layout/setting_referrer_0".equals(tag)) {
            return new SettingReferrerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_referrer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every registered case above either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when the
    // array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view still ends at
      // return null, while an untagged first view throws.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag and an unrecognised tag both give 0. A missing key yields a null Integer, which
    // is turned into 0 here rather than unboxed, since unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 28, so callers receive null for an
    // unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six dependency mappers: the androidx base adapters, two from cn.bingoogolapple packages, and
    // this project's base, feature and foundation modules.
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
     * 29 entries, ids 0 to 28, with _all at 0 and the other names in ASCII order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "CWVM");
      sKeys.put(4, "ChangeNicknameFragmentVM");
      sKeys.put(5, "ChangePhoneFragmentVM");
      sKeys.put(6, "HomeFragmentVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "MyPropertyFragmentVM");
      sKeys.put(9, "PersonInfoFragmentVM");
      sKeys.put(10, "ReferrerFragmentVM");
      sKeys.put(11, "SearchFragmentVM");
      sKeys.put(12, "SearchPageVM");
      sKeys.put(13, "changePhoneFragmentVM");
      sKeys.put(14, "guideViewModule");
      sKeys.put(15, "login");
      sKeys.put(16, "loginMode");
      sKeys.put(17, "model");
      sKeys.put(18, "myHouseViewModel");
      sKeys.put(19, "nickname");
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

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each of the six tag strings maps to a layout
     * resource id, and getLayoutId reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/setting_about_us_0", top.torrovio.reportrepair.R.layout.setting_about_us);
      sKeys.put("layout/setting_account_0", top.torrovio.reportrepair.R.layout.setting_account);
      sKeys.put("layout/setting_change_nickname_0", top.torrovio.reportrepair.R.layout.setting_change_nickname);
      sKeys.put("layout/setting_home_0", top.torrovio.reportrepair.R.layout.setting_home);
      sKeys.put("layout/setting_person_info_0", top.torrovio.reportrepair.R.layout.setting_person_info);
      sKeys.put("layout/setting_referrer_0", top.torrovio.reportrepair.R.layout.setting_referrer);
    }
  }
}
