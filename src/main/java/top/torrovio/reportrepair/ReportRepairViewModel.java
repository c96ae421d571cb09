/*
 * Holds the selector entity passed in the arguments and the uploaded voice clip URL, which the
 * fragment reads when submitting.
 */
package top.torrovio.reportrepair;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

public class ReportRepairViewModel extends BaseViewModel {
    public MutableLiveData<RRSelectorEntity> rrEntity = new MutableLiveData<>();
    public MutableLiveData<String> audioPath = new MutableLiveData<>();
}
