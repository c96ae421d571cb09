/*
 * Opens the payment flow for a scanned voucher code: ARouter injects the code into voucherCode,
 * then PayFragment is created with it and loaded into the container.
 */
package top.torrovio.feature.pay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.subfragment.PayFragment;

public class PayMainActivity extends BaseSupportActivity
{
    //扫码获取的编码
    @Autowired
    public String voucherCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection must run before the fragment is built, or voucherCode would still be null when
        // passed on.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.feature_main);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null)
        {
            loadRootFragment(R.id.container, PayFragment.newInstance(voucherCode));
        }
    }
}
