/*
 * Holds the list of the user's repair records as LiveData.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.reportrepair.entity.ReportDetailEntity;

public class MyReportRepairViewModel extends BaseViewModel {

    public MutableLiveData<List<ReportDetailEntity>> repairEntity;

    public MyReportRepairViewModel() {
        this.repairEntity = new MutableLiveData<>();
        // Seeded with an empty list, so a binding sees no entries rather than null before any data
        // is loaded.
        this.repairEntity.setValue(new ArrayList<>());
    }
}
