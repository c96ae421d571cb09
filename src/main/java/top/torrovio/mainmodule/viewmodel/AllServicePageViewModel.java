/*
 * Holds one observable list of service entries for a page, which starts as an empty list rather
 * than null.
 */
package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

public class AllServicePageViewModel extends BaseViewModel {

    public MutableLiveData<LinkedList<MultiServiceEntity>> listBean;

    public AllServicePageViewModel() {
        listBean = new MutableLiveData<>();
        // Seeding an empty LinkedList lets callers read and append to getValue() without a null
        // check.
        listBean.setValue(new LinkedList<>());
    }
}
