/*
 * When ARouter's inject runs, fills the activity's fragment field from the fragment string extra
 * of its launching intent. The target must be a VideoMonitorMainActivity or the cast throws, and a
 * missing extra leaves the field null.
 */
package top.torrovio.videomonitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoMonitorMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoMonitorMainActivity substitute = (VideoMonitorMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
