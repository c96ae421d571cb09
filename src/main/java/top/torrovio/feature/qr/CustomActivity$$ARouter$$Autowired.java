/*
 * Copies the "code_type" int extra from the launching intent into CustomActivity.codeType when
 * ARouter injects the activity.
 */
package top.torrovio.feature.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomActivity substitute = (CustomActivity)target;
    // The field's current value is the default, so a missing extra leaves codeType unchanged.
    substitute.codeType = substitute.getIntent().getIntExtra("code_type", substitute.codeType);
  }
}
