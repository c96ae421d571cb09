/*
 * Holds one repair record's detail, its id and a playing flag for the detail page, each as
 * LiveData.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.reportrepair.entity.ReportDetailEntity;

public class MyReportRepairDetailViewModel extends BaseViewModel {

    public MutableLiveData<ReportDetailEntity> repairEntity;

    public MutableLiveData<Integer> repairId;

    public MutableLiveData<Boolean> playing;

    public MyReportRepairDetailViewModel() {
        repairEntity = new MutableLiveData<>();
        // Seeded with an entity wrapping an empty RepairBean and an id of 0, so bindings read
        // non-null values before real data arrives.
        repairEntity.setValue(new ReportDetailEntity(new ReportDetailEntity.RepairBean()));

        repairId = new MutableLiveData<>();
        repairId.setValue(0);

        playing = new MutableLiveData<>();
        playing.setValue(false);
    }
}
