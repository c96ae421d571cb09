/*
 * Hosts the report-repair pages in one container and picks the first page from extras that ARouter
 * injects. onCreate loads MyRepairDetailPage for the given id when from is "MyRepairDetailPage",
 * and otherwise loads RRSelectorPage. onNewIntent pushes the same detail page onto the running
 * stack, and onActivityResult hands each result to the top fragment.
 */
package top.torrovio.reportrepair;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.reportrepair.subfragment.MyRepairDetailPage;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

public class ReportRepairActivity extends BaseSupportActivity {

    // "MyRepairDetailPage"：从推送或系统消息直接打开报修详情
    @Autowired
    public String from;

    // 报修单id
    @Autowired
    public int id;

    @Autowired
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportrepair_main);
        // Injection has to run before from and id are read below; until then they hold their
        // default values.
        ARouter.getInstance().inject(this);

        // On recreation the restored fragments are kept, so no root fragment is loaded a second
        // time.
        if (savedInstanceState != null) {
            return;
        }
        if ("MyRepairDetailPage".equals(from)) {
            loadRootFragment(R.id.container, MyRepairDetailPage.newInstance(id));
            return;
        }

        if (findFragment(RRSelectorPage.class) == null) {
            loadRootFragment(R.id.container, RRSelectorPage.newInstance());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if ("MyRepairDetailPage".equals(bundle.getString("from"))) {
            // Read from the new intent's extras, because the injected fields still hold the values
            // from the first launch.
            start(MyRepairDetailPage.newInstance(bundle.getInt("id")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择房屋（111）、支付（12100）的结果交给当前页面
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
