/*
 * Turns this module's four layout resources into their binding classes. getDataBinder first maps a
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 4. It then checks the root
 * view's tag against the exact tag string for that layout before it creates the binding.
 * getLayoutId works the other way, from tag to layout id. convertBrIdToString reads a separate
 * 26-entry name table, and collectDependencies returns mappers from six other packages for the
 * data binding library to consult as well.
 */
package top.torrovio.survey;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.survey.databinding.SurveyAnswerBindingImpl;
import top.torrovio.survey.databinding.SurveyAnswerDetailsBindingImpl;
import top.torrovio.survey.databinding.SurveyHomeBindingImpl;
import top.torrovio.survey.databinding.SurveyTipAnswerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these four.
   */
  private static final int LAYOUT_SURVEYANSWER = 1;

  private static final int LAYOUT_SURVEYANSWERDETAILS = 2;

  private static final int LAYOUT_SURVEYHOME = 3;

  private static final int LAYOUT_SURVEYTIPANSWER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_answer, LAYOUT_SURVEYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_answer_details, LAYOUT_SURVEYANSWERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_home, LAYOUT_SURVEYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_tip_answer, LAYOUT_SURVEYTIPANSWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must match the expected string exactly; for survey_home that string is
      // "layout/survey_home_0". Any other non-null tag throws IllegalArgumentException naming the
      // layout and the tag received.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view throws RuntimeException here instead of falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SURVEYANSWER: {
          if ("layout/survey_answer_0".equals(tag)) {
            return new SurveyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYANSWERDETAILS: {
          if ("layout/survey_answer_details_0".equals(tag)) {
            return new SurveyAnswerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_answer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYHOME: {
          if ("layout/survey_home_0".equals(tag)) {
            return new SurveyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYTIPANSWER: {
          if ("layout/survey_tip_answer_0".equals(tag)) {
            return new SurveyTipAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_tip_answer is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids outside the lookup, such as a layout from another
    // package.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even for one of the four layouts this overload returns null once
      // views[0] has a non-null tag; only a missing tag throws.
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
    // A tag that is not in the table, such as a misspelled one, yields 0 rather than null, which
    // matches the null-tag case above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 25, and that null is returned as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * This table is numbered on its own over 26 names, not by BR's constants: here 1 is
   * AnswerFragmentVM, while BR.AnswerFragmentVM is 4. As a nested class, its table is filled only
   * when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(1, "AnswerFragmentVM");
      sKeys.put(2, "CWVM");
      sKeys.put(3, "ChangePhoneFragmentVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(9, "TipAnswerFragmentVM");
      sKeys.put(0, "_all");
      sKeys.put(10, "answerDetailsViewModel");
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

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/survey_answer_0", R.layout.survey_answer);
      sKeys.put("layout/survey_answer_details_0", R.layout.survey_answer_details);
      sKeys.put("layout/survey_home_0", R.layout.survey_home);
      sKeys.put("layout/survey_tip_answer_0", R.layout.survey_tip_answer);
    }
  }
}
