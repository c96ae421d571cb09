/*
 * Copies routed extras from PropertyInspectionActivity's launch intent into its fields when the
 * ARouter library injects it. inject stores the "fragment" string and stores the "id" int into
 * id_2. A missing id keeps id_2's current value, while a missing fragment extra yields null.
 */
package top.torrovio.propertyinspection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PropertyInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails here with ClassCastException.
    PropertyInspectionActivity substitute = (PropertyInspectionActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
  }
}
