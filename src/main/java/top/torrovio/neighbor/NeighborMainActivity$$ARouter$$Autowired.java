/*
 * Copies intent extras into NeighborMainActivity's public fields, using each field's name as the
 * extra key.
 */
package top.torrovio.neighbor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class NeighborMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeighborMainActivity substitute = (NeighborMainActivity)target;
    // A missing string extra yields null, which the activity's TextUtils.isEmpty check treats like
    // an empty name.
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // Int extras fall back to the field's current value, so a missing "from" keeps its initializer
    // of 0.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.commentId = substitute.getIntent().getIntExtra("commentId", substitute.commentId);
    substitute.imageList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("imageList");
  }
}
