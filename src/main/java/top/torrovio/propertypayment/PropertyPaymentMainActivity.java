/*
 * Hosts the payment fragments. onCreate injects the intent extras and picks the root fragment,
 * onNewIntent starts a fragment named by class in the page extra, and activity results go to the
 * top fragment.
 */
package top.torrovio.propertypayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.propertypayment.subfragment.BillFragment;
import top.torrovio.propertypayment.subfragment.BillHistoryDetailsFragment;

public class PropertyPaymentMainActivity extends BaseSupportActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertypayment_main);
        // Must come before fragment and id_2 are read below, since only this injection fills them.
        ARouter.getInstance().inject(this);

        // On re-creation nothing is loaded, so a second root fragment is not added beside the
        // state being restored.
        if (savedInstanceState != null) {
            return;
        }
        // A missing or empty extra loads BillFragment; "BillHistoryDetailsFragment" loads details
        // for id_2; any other value loads nothing.
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, BillFragment.newInstance());
        } else if (fragment.equals("BillHistoryDetailsFragment")) {
            loadRootFragment(R.id.container, BillHistoryDetailsFragment.newInstance(id_2));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // page must be the full name of a BaseSupportFragment subclass with an accessible
        // no-argument constructor; a null, unknown or mistyped value is caught and printed, so no
        // fragment starts.
        page = intent.getStringExtra("page");
        try {
            Class<?> pageClass = Class.forName(page, false, getClass().getClassLoader());
            start(pageClass.asSubclass(BaseSupportFragment.class).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is passed on as a null Bundle rather than dereferenced.
        getTopFragment().onFragmentResult(requestCode, resultCode, null == data ? null : data.getExtras());
    }

    @Autowired
    String page;

    @Autowired
    public String fragment;
    @Autowired(name = "id")
    public int id_2;

}
