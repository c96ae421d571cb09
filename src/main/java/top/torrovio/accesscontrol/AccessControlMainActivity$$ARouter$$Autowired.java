/*
 * ARouter injector that copies extras from the launching Intent into AccessControlMainActivity
 * fields: the strings "fragment" and "doorType" and the int "position".
 */
package top.torrovio.accesscontrol;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessControlMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type fails with ClassCastException.
    AccessControlMainActivity substitute = (AccessControlMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.doorType = substitute.getIntent().getStringExtra("doorType");
    // A missing "position" keeps the field's current value rather than 0, while missing string
    // extras become null.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
