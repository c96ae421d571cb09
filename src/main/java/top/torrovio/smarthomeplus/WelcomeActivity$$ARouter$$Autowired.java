/*
 * Fills the autowired field of WelcomeActivity from the intent that launched it, when
 * ARouter.getInstance().inject is called on that activity.
 */
package top.torrovio.smarthomeplus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WelcomeActivity substitute = (WelcomeActivity)target;
    // Copies the notificationExtras string extra as is, so the field stays null when the intent
    // carries no such extra.
    substitute.notificationExtras = substitute.getIntent().getStringExtra("notificationExtras");
  }
}
