/*
 * A base ViewModel that reads the community id and name from the community service when it is
 * constructed. It stores both in LiveData and also exposes a free status LiveData.
 */
package top.torrovio.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import top.torrovio.foundation.service.ServiceFactory;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<Integer> mCommunityId = new MutableLiveData<>();
    public MutableLiveData<String> mCommunityName = new MutableLiveData<>();

    public BaseViewModel() {
        // LiveData.setValue must run on the main thread, so this ViewModel has to be created
        // there.
        int cid = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        mCommunityId.setValue(cid);
        mCommunityName.setValue(ServiceFactory.getInstance().getCommunityService().getCName());
    }

    public int getCid() {
        // Unboxes the Integer, so a null value set later throws NullPointerException.
        return mCommunityId.getValue();
    }

    public String getCName() {
        return mCommunityName.getValue();
    }
}
