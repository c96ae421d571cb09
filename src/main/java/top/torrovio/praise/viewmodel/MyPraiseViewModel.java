/*
 * Holds a list of PraiseComplaintsEntity as LiveData, starting from an empty list so callers can
 * read it or add to it without a null check.
 */
package top.torrovio.praise.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.praise.entity.PraiseComplaintsEntity;

public class MyPraiseViewModel extends BaseViewModel {

    public MutableLiveData<List<PraiseComplaintsEntity>> repairEntity = new MutableLiveData<>();

    public MyPraiseViewModel() {
        repairEntity.setValue(new ArrayList<>());
    }
}
