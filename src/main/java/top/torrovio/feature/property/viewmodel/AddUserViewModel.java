/*
 * Holds the selected bind type for the add-user page; it starts at 4 until onItemSelected stores a
 * new position.
 */
package top.torrovio.feature.property.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class AddUserViewModel extends BaseViewModel {
    public MutableLiveData<Integer> currentSelected = new MutableLiveData<>();

    public AddUserViewModel() {
        currentSelected.setValue(4);
    }

    public void onItemSelected(int position) {
        currentSelected.setValue(position);
    }
}
