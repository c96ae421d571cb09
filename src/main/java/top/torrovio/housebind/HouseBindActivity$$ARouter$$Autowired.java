/*
 * Fills HouseBindActivity's public fragment and qrcode fields from the matching string extras of
 * its launching Intent when ARouter.inject is called in onCreate. An absent extra leaves its field
 * null.
 */
package top.torrovio.housebind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject must be given a HouseBindActivity; any other target throws
    // ClassCastException.
    HouseBindActivity substitute = (HouseBindActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.qrcode = substitute.getIntent().getStringExtra("qrcode");
  }
}
