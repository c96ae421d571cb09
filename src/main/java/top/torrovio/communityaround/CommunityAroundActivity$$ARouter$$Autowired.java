/*
 * Copies launch-intent extras into a CommunityAroundActivity when ARouter injects it: the int
 * extra "id" goes to activityOrCommentId and the string extra "fragment" goes to fragment.
 */
package top.torrovio.communityaround;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityAroundActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommunityAroundActivity substitute = (CommunityAroundActivity)target;
        // The field's current value serves as the default, so a missing "id" leaves it unchanged,
        // which is 0 on a new activity.
        substitute.activityOrCommentId = substitute.getIntent().getIntExtra("id", substitute.activityOrCommentId);
        substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    }
}
