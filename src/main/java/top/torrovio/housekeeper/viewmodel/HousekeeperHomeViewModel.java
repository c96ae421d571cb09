/*
 * Holds an observable KeeperEntity list, set to an empty list at construction so that getValue()
 * returns an empty list rather than null until something else sets it.
 */
package top.torrovio.housekeeper.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeper.entity.KeeperEntity;

public class HousekeeperHomeViewModel extends BaseViewModel {
    public MutableLiveData<List<KeeperEntity>> keeperList = new MutableLiveData<>();

    public HousekeeperHomeViewModel() {
        keeperList.setValue(new ArrayList<>());
    }
}
