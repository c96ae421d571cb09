/*
 * An empty view model that adds no state or behaviour to BaseViewModel.
 */
package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ActivityViewModel extends BaseViewModel {

    public ActivityViewModel() {
    }
}
