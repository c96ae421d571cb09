/*
 * Fills the fragment field of StoredValueMainActivity from the launching intent's "fragment"
 * string extra when ARouter's inject is called with that activity.
 */
package top.torrovio.storedvalue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoredValueMainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StoredValueMainActivity substitute = (StoredValueMainActivity) target;
        // The target must be a StoredValueMainActivity or the cast throws. A missing extra leaves
        // the field null.
        substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    }
}
