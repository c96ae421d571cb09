/*
 * Holds the category menu list for ServiceFragment as LiveData. It starts empty and is replaced
 * with the categories on a successful load.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.MenuEntity;

public class ServiceViewModel extends BaseViewModel {

    public MutableLiveData<List<MenuEntity>> menuList = new MutableLiveData<>();

    public ServiceViewModel() {
        menuList.setValue(new ArrayList<>());
    }

}
