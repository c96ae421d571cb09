/*
 * Fills ReportRepairActivity's fields from its launch intent: from as a string, and id and type as
 * ints that keep their current values when the extra is missing. The target must be that activity,
 * or the cast fails.
 */
package top.torrovio.reportrepair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportRepairActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportRepairActivity substitute = (ReportRepairActivity)target;
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
