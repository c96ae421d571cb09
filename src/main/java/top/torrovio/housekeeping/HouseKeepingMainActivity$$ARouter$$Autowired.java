/*
 * When ARouter injects HouseKeepingMainActivity, this copies two extras from the launching Intent
 * into its fields. The "fragment" string becomes the page name, and the "id" int becomes
 * businessId. If "id" is absent, businessId keeps its current value.
 */
package top.torrovio.housekeeping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseKeepingMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseKeepingMainActivity substitute = (HouseKeepingMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
  }
}
