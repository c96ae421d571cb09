/*
 * Copies the "fragment" intent extra into a SettingMainActivity when ARouter injects into that
 * activity, after looking up the SerializationService through ARouter.
 */
package top.torrovio.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingMainActivity substitute = (SettingMainActivity)target;
    // getStringExtra yields null when the extra is absent.
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
