/*
 * Copies the launching intent's "id" int extra into IntegralMainActivity's id field; when that
 * extra is absent, getIntExtra returns the field's current value as its default, so id stays
 * unchanged.
 */
package top.torrovio.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMainActivity substitute = (IntegralMainActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
