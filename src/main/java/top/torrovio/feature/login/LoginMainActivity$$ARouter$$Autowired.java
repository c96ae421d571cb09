/*
 * Copies the launching Intent's extras into LoginMainActivity's annotated fields when
 * ARouter.getInstance().inject(this) runs in its onCreate. The two strings become null when their
 * extra is absent. main_exist falls back to the field's current value, which is true by default.
 * Passing any other target type fails on the cast.
 */
package top.torrovio.feature.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginMainActivity substitute = (LoginMainActivity)target;
    substitute.loginType = substitute.getIntent().getStringExtra("login_type");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.mainExist = substitute.getIntent().getBooleanExtra("main_exist", substitute.mainExist);
  }
}
