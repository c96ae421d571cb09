/*
 * Builds the entries of a four-tile grid: drawable ids and resource strings from two parallel
 * arrays become HomeEntity items, numbered from 1, in homeEntity. houseEntity is declared here but
 * given no value.
 */
package top.torrovio.praise.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.CardGridRecycleView;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.praise.R;
import top.torrovio.praise.entity.HomeEntity;

public class PraiseComplaintViewModel extends BaseViewModel {
    public MutableLiveData<List<CardGridRecycleView.GridEntity>> homeEntity = new MutableLiveData<>();
    public MutableLiveData<List<MyHouses>> houseEntity = new MutableLiveData<>();
    public int[] resIdList;
    public String[] nameList;

    public PraiseComplaintViewModel() {
        resIdList = new int[]{top.torrovio.praise.R.drawable.praise_complaint_0, top.torrovio.praise.R.drawable.praise_complaint_1, top.torrovio.praise.R.drawable.praise_complaint_2, top.torrovio.praise.R.drawable.praise_complaint_3};
        // Must stay index-aligned with resIdList and at least as long, because the loop below
        // indexes both by the same i up to resIdList.length.
        nameList = new String[]{ResourceUtil.getString(R.string.praise_complaint), ResourceUtil.getString(R.string.praise_praise), ResourceUtil.getString(R.string.praise_complaint_history), ResourceUtil.getString(R.string.praise_praise_history)};
        homeEntity.setValue(new ArrayList<>());
        for (int i = 0; i < resIdList.length; i++) {
            // Ids are 1-based: the tile at index 2 gets id 3, together with nameList[2] and
            // resIdList[2].
            HomeEntity homeEntityTemp = new HomeEntity(i + 1, nameList[i], null, resIdList[i]);
            homeEntity.getValue().add(homeEntityTemp);
        }
    }
}
