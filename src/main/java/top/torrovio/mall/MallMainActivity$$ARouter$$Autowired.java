/*
 * Fills MallMainActivity's fields from its launch intent. The fragment string extra goes into
 * fragment, and becomes null when absent. The int extra id goes into businessId, which keeps its
 * current value when that extra is missing.
 */
package top.torrovio.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MallMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallMainActivity substitute = (MallMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
  }
}
