/*
 * When ARouter injection runs, fills PropertyPaymentMainActivity's @Autowired fields from its
 * launching Intent: page and fragment take the string extras of the same names, and id_2 takes the
 * int extra "id".
 */
package top.torrovio.propertypayment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PropertyPaymentMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PropertyPaymentMainActivity substitute = (PropertyPaymentMainActivity)target;
    substitute.page = substitute.getIntent().getStringExtra("page");
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // If the "id" extra is absent, id_2 keeps its current value, which is 0 for an untouched int
    // field.
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
  }
}
