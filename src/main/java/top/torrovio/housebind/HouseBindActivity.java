/*
 * Hosts the house-binding flow in one container and picks its first screen from the launch extras.
 * A non-empty qrcode opens SelectedIdentity in mode 1 directly; otherwise HouseBindFragment lets
 * the user choose a mode. A later Intent carrying a qrcode either refreshes an open
 * SelectedIdentity or pushes a new one. Activity results are forwarded to whichever fragment is on
 * top.
 */
package top.torrovio.housebind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import me.yokeyword.fragmentation.ISupportFragment;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.housebind.subfragment.SelectedIdentity;

public class HouseBindActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    // 扫一扫识别到的房屋识别码
    @Autowired
    public String qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housebind_main);
        // Must run before the qrcode check below, because this call is what fills qrcode and
        // fragment from the Intent.
        ARouter.getInstance().inject(this);

        // After recreation, the restored back stack already holds one of these fragments, so
        // loading a root again would stack a duplicate.
        if (findFragment(HouseBindFragment.class) != null || findFragment(SelectedIdentity.class) != null) {
            return;
        }
        // isEmpty is true for both null and an empty string, so a missing extra and an empty code
        // both lead to the chooser screen.
        if (!TextUtils.isEmpty(qrcode)) {
            // 扫码进入：直接用房屋识别码绑定
            loadRootFragment(R.id.container, SelectedIdentity.newInstance(1, getIntent().getExtras()));
        } else {
            loadRootFragment(R.id.container, HouseBindFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        // Reads the code from the new Intent, not from the qrcode field, which still holds the
        // value injected at first launch.
        String code = intent.getExtras().getString("qrcode");
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ISupportFragment top = getTopFragment();
        // Reusing an open SelectedIdentity avoids stacking a second copy; only its code value is
        // replaced.
        if (top instanceof SelectedIdentity) {
            ((SelectedIdentity) top).updateCodeValue(code);
        } else {
            start(SelectedIdentity.newInstance(1, intent.getExtras()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes requestCode and resultCode unchanged, plus the result's extras as a Bundle, or
        // null when no data came back.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描房屋识别码（10002）的结果交给当前页面
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
