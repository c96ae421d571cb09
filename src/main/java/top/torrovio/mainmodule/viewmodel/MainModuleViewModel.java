/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MainModuleViewModel extends BaseViewModel {

    public MainModuleViewModel() {
    }

}
