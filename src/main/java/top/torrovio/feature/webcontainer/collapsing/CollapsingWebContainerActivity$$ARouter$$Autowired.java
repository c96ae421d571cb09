/*
 * Fills a CollapsingWebContainerActivity's url, str and type fields from the same-named string
 * extras of its launching intent whenever ARouter injection runs on that activity.
 */
package top.torrovio.feature.webcontainer.collapsing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollapsingWebContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CollapsingWebContainerActivity or the cast throws; an absent extra
    // leaves the matching field null.
    CollapsingWebContainerActivity substitute = (CollapsingWebContainerActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.str = substitute.getIntent().getStringExtra("str");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
