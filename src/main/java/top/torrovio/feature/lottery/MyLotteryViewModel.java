/*
 * Holds the lottery record list as observable data.
 */
package top.torrovio.feature.lottery;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.lottery.entity.MyLotteryEntity;

/**
 * 我的抽奖ViewModel
 */
public class MyLotteryViewModel extends BaseViewModel
{
    // 用来存放抽奖记录列表的容器
    public MutableLiveData<LinkedList<MyLotteryEntity>> attentionEntity;

    public MyLotteryViewModel()
    {
        super();
        attentionEntity = new MutableLiveData<>();
        // Starts with an empty list rather than null, so readers can use it before any data
        // arrives.
        attentionEntity.setValue(new LinkedList<>());
    }
}
