/*
 * Copies the "community_name" string extra from the launching intent into
 * SearchActivity.communityName when ARouter injects the activity.
 */
package top.torrovio.feature.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // getStringExtra returns null when the extra is absent, so the field becomes null.
    substitute.communityName = substitute.getIntent().getStringExtra("community_name");
  }
}
