/*
 * Builds a feature grid and an item list for a profile screen from one fixed list of nine titles,
 * and exposes a live user name. The constructor fills both lists in place. Each feature pairs a
 * title with the icon at the same index. Each item gets the current time as its date.
 */
package top.torrovio.mainmodule.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.MineFeature;
import top.torrovio.mainmodule.entity.MineRecycleItem;

public class MineViewModule extends BaseViewModel {

    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<List<MineFeature>> featureList = new MutableLiveData<>();
    public MutableLiveData<List<MineRecycleItem>> recycleList = new MutableLiveData<>();

    public MineViewModule() {
        featureList.setValue(new ArrayList<>());
        // Titles and icons are paired by index, so both lists must keep the same length and order;
        // a shorter icon list would throw IndexOutOfBoundsException in the loop below.
        List<String> titleList = Arrays.asList("我的房产", "我的管家", "我的帖子", "我的报名", "我的问卷", "我的投票", "我的抽奖", "我的邀请人", "APP须知");
        List<Integer> integerList = Arrays.asList(R.drawable.mainmodule01, R.drawable.mainmodule02,
                R.drawable.mainmodule04, R.drawable.mainmodule05, R.drawable.mainmodule08,
                R.drawable.mainmodule07, R.drawable.mainmodule06, R.drawable.mainmodule09,
                R.drawable.mainmodule10);
        for (int i = 0; i < titleList.size(); i++) {
            MineFeature feature = new MineFeature();
            feature.setName(titleList.get(i));
            feature.setIcon(integerList.get(i));
            // Items go straight into the list held by the LiveData, which dispatches no change;
            // this runs inside the constructor, before any observer can attach.
            featureList.getValue().add(feature);
        }
        recycleList.setValue(new ArrayList<>());
        for (int j = 0; j < titleList.size(); j++) {
            MineRecycleItem item = new MineRecycleItem();
            item.setTitle(titleList.get(j));
            item.setDate(new Date().toString());
            // Only the first item gets a tag; the other eight keep whatever default the entity
            // has.
            if (j == 0) {
                item.setTag("进行中");
            }
            recycleList.getValue().add(item);
        }
    }

    public void setName(String name) {
        // postValue applies the value later on the main thread, so the getValue() logged right
        // after may still show the previous name.
        this.name.postValue(name);
        Log.e("TAG", "setName:" + this.name.getValue());
    }
}
