/*
 * ARouter injector for CommunityActivity: inject copies the "id", "fragment" and "from" intent
 * extras into the activity's public fields.
 */
package top.torrovio.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityActivity substitute = (CommunityActivity)target;
    // A missing int extra leaves the field's current value; a missing "fragment" extra sets the
    // field to null.
    substitute.activityOrCommentId = substitute.getIntent().getIntExtra("id", substitute.activityOrCommentId);
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
