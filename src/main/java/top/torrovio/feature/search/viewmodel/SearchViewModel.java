/*
 * Holds the entry-time community name that SearchFragment sets and uses for the current-community
 * title.
 */
package top.torrovio.feature.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 选择小区：进入时的当前小区名
 */
public class SearchViewModel extends BaseViewModel {
    public MutableLiveData<String> mCurrentName = new MutableLiveData<>();
}
