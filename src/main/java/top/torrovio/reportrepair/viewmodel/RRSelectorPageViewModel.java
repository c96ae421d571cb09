/*
 * Holds the repair-kind entity fetched by the selector page; it stays null until that page stores
 * a successful response.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

public class RRSelectorPageViewModel extends BaseViewModel {
    public MutableLiveData<RRSelectorEntity> rrEntity = new MutableLiveData<>();
}
