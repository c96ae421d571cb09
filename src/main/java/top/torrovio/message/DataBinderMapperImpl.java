/*
 * Turns inflated views of this module's six layouts into their generated binding classes, and
 * answers the reverse lookups that androidx data binding asks a mapper for. A lookup starts from
 * an Android layout resource id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a small local index
 * that picks a switch case. The view's tag must then equal that layout's expected string before
 * the matching binding class is built. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup.
 */
package top.torrovio.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.message.databinding.MessageFragmentMainModuleBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBindingImpl;
import top.torrovio.message.databinding.MessageNoticeBindingImpl;
import top.torrovio.message.databinding.MessageReplyDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 has to
   * mean a layout not from this module.
   */
  private static final int LAYOUT_MESSAGEFRAGMENTMAINMODULE = 1;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST = 2;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS = 3;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST = 4;

  private static final int LAYOUT_MESSAGENOTICE = 5;

  private static final int LAYOUT_MESSAGEREPLYDETAILS = 6;

  /**
   * Filled once in the static block below, before any lookup, and only read afterwards; the
   * capacity of 6 matches the six layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_main_module, LAYOUT_MESSAGEFRAGMENTMAINMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_notice_list, LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_system_details, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_system_list, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notice, LAYOUT_MESSAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_reply_details, LAYOUT_MESSAGEREPLYDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module this yields 0, the check below fails, and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout with no tag is an error, because the tag is what confirms which
      // layout was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGEFRAGMENTMAINMODULE: {
          // Only this exact string is accepted; a tag of layout/message_fragment_main_module_1,
          // for example, would reach the throw below.
          if ("layout/message_fragment_main_module_0".equals(tag)) {
            return new MessageFragmentMainModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_main_module is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST: {
          if ("layout/message_fragment_message_notice_list_0".equals(tag)) {
            return new MessageFragmentMessageNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS: {
          if ("layout/message_fragment_message_system_details_0".equals(tag)) {
            return new MessageFragmentMessageSystemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST: {
          if ("layout/message_fragment_message_system_list_0".equals(tag)) {
            return new MessageFragmentMessageSystemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENOTICE: {
          if ("layout/message_notice_0".equals(tag)) {
            return new MessageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEREPLYDETAILS: {
          if ("layout/message_reply_details_0".equals(tag)) {
            return new MessageReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_reply_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a recognised, tagged layout falls through to null; none of the
      // six layouts is bound through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, rather than throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, such as 28 or any negative value.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added; a new list is built on each call.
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
   * Names this module's variable ids 0 to 27 in ASCII order, with _all at 0. These ids are
   * numbered apart from BR, where uiHandler, for example, is 117 rather than 24.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "NoticeFragmentVM");
      sKeys.put(6, "ReplyDetailsFragmentVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(9, "changePhoneFragmentVM");
      sKeys.put(10, "guideViewModule");
      sKeys.put(11, "login");
      sKeys.put(12, "loginMode");
      sKeys.put(13, "mainModuleViewModel");
      sKeys.put(14, "model");
      sKeys.put(15, "myHouseViewModel");
      sKeys.put(16, "noticeMessageListViewModel");
      sKeys.put(17, "passwordViewModule");
      sKeys.put(18, "payResultViewModel");
      sKeys.put(19, "payViewModel");
      sKeys.put(20, "resetPasswordViewModule");
      sKeys.put(21, "statusModel");
      sKeys.put(22, "systemMessageDetailsModuleViewModel");
      sKeys.put(23, "systemMessageListViewModel");
      sKeys.put(24, "uiHandler");
      sKeys.put(25, "userVM");
      sKeys.put(26, "verificationCodeViewModule");
      sKeys.put(27, "viewHolder");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each expected root tag maps to its layout resource
   * id, so a tag that passes there resolves here to the id that selects it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/message_fragment_main_module_0", R.layout.message_fragment_main_module);
      sKeys.put("layout/message_fragment_message_notice_list_0", R.layout.message_fragment_message_notice_list);
      sKeys.put("layout/message_fragment_message_system_details_0", R.layout.message_fragment_message_system_details);
      sKeys.put("layout/message_fragment_message_system_list_0", R.layout.message_fragment_message_system_list);
      sKeys.put("layout/message_notice_0", R.layout.message_notice);
      sKeys.put("layout/message_reply_details_0", R.layout.message_reply_details);
    }
  }
}
