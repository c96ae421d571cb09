/*
 * Holds a title, subtitle, icon number and audio path as LiveData; none gets an initial value, so
 * observers read null until one is set.
 */
package top.torrovio.praise.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PraiseViewModel extends BaseViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<Integer> icon = new MutableLiveData<>();
    public MutableLiveData<String> audioPath = new MutableLiveData<>();

}
