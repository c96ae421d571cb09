/*
 * When ARouter injects SurveyMainActivity, this copies launch extras from the activity's Intent
 * into its fields: "fragment" as a string, and "id" and "isMine" as ints.
 */
package top.torrovio.survey;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SurveyMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SurveyMainActivity substitute = (SurveyMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // A missing extra keeps the field's current value, so questionnaireId stays 0 and isMine stays
    // 0.
    substitute.questionnaireId = substitute.getIntent().getIntExtra("id", substitute.questionnaireId);
    substitute.isMine = substitute.getIntent().getIntExtra("isMine", substitute.isMine);
  }
}
