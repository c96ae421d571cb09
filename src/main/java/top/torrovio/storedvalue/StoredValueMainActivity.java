/*
 * Hosts the stored-value screens in one container. After the layout is set and the intent extra is
 * injected, a fresh start with no "fragment" extra loads HomeFragment as the root fragment.
 */
package top.torrovio.storedvalue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.storedvalue.subfragment.HomeFragment;

public class StoredValueMainActivity extends BaseSupportActivity {

    // Filled from the "fragment" intent extra by ARouter injection
    public String fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storedvalue_main);
        ARouter.getInstance().inject(this);
        // On recreation the restored fragments are kept, so nothing new is loaded.
        if (savedInstanceState != null) {
            return;
        }
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is then forwarded to the top fragment, with the intent's extras, or with null
        // when no data came back.
        super.onActivityResult(requestCode, resultCode, data);
        //获取Fragment的回调
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
