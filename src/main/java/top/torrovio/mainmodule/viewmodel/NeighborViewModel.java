package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class NeighborViewModel extends BaseViewModel {

    /**
     * No initial value, so observers receive nothing until a value is set.
     */
    public MutableLiveData<String> name = new MutableLiveData<>();

    public NeighborViewModel() {
    }
}
