/*
 * View model adding no state or behaviour to BaseViewModel.
 */
package top.torrovio.housekeeping.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModule extends BaseViewModel {
    public HomeViewModule() {
    }

}
