/*
 * View model for choosing an identity: it holds the selected position, a bind type and a countdown
 * as LiveData. The constructor sets all three to 0, so observers never see a null value.
 */
package top.torrovio.housebind.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SelectedIdentityViewModel extends BaseViewModel
{
    public MutableLiveData<Integer> currentSelected = new MutableLiveData<>();
    public MutableLiveData<Integer> bindType = new MutableLiveData<>();
    public MutableLiveData<Integer> countdown = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be called on the main thread; an adapter position goes straight
     * into currentSelected.
     */
    public void onItemSelected(int position)
    {
        currentSelected.setValue(position);
    }

    public SelectedIdentityViewModel()
    {
        bindType.setValue(0);
        currentSelected.setValue(0);
        countdown.setValue(0);
    }
}
