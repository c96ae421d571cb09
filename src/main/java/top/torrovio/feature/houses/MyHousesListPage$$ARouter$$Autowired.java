/*
 * Copies a MyHousesListPage's argument bundle into its from and communityId fields. Unlike the
 * activity's copy, the field defaults are not kept.
 */
package top.torrovio.feature.houses;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHousesListPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHousesListPage substitute = (MyHousesListPage)target;
    // Bundle.getInt returns 0 for a missing key.
    substitute.from = substitute.getArguments().getInt("repair_type");
    substitute.communityId = substitute.getArguments().getInt("communityId");
  }
}
