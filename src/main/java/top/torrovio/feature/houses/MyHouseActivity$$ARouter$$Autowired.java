/*
 * Copies launch intent extras into a MyHouseActivity: repair_type goes to from and communityId to
 * communityId.
 */
package top.torrovio.feature.houses;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseActivity substitute = (MyHouseActivity)target;
    // Each field's current value is the fallback, so when the extra is absent communityId keeps -1
    // and from keeps 0.
    substitute.from = substitute.getIntent().getIntExtra("repair_type", substitute.from);
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
  }
}
