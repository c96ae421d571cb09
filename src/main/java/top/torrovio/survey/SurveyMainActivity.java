/*
 * Hosts the survey screens. After setting its layout, it pulls routing extras into its fields
 * through ARouter. Then, only on a fresh start, it loads a root fragment into R.id.container:
 * HomeFragment when no fragment name was passed, or TipAnswerFragment for the name
 * "TipAnswerFragment".
 */
package top.torrovio.survey;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.survey.subfragment.HomeFragment;
import top.torrovio.survey.subfragment.TipAnswerFragment;

public class SurveyMainActivity extends BaseSupportActivity {
    @Autowired
    public String fragment;

    @Autowired(name = "id")
    public int questionnaireId;

    @Autowired
    public int isMine = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.survey_main);
        // Injection must come before the checks below, because until then fragment,
        // questionnaireId and isMine still hold their defaults.
        ARouter.getInstance().inject(this);

        if (savedInstanceState != null) {
            // A non-null saved state means the activity is being recreated, so no root fragment is
            // loaded here.
            return;
        }
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance(isMine));
        } else if ("TipAnswerFragment".equals(fragment)) {
            loadRootFragment(R.id.container, TipAnswerFragment.newInstance(questionnaireId, 0, isMine));
        }
    }
}
