/*
 * Hosts the lottery record list by inflating a container layout and loading MyLotteryFragment into
 * it.
 */
package top.torrovio.feature.lottery;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

/**
 * 我的抽奖
 */
public class MyLotteryActivity extends BaseSupportActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        // When the fragment already exists, for example after recreation, no second copy is added.
        if (findFragment(MyLotteryFragment.class) == null)
        {
            loadRootFragment(R.id.container, MyLotteryFragment.newInstance());
        }
    }
}
