/*
 * View model with no state of its own beyond BaseViewModel.
 */
package top.torrovio.housekeeping.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MainViewModule extends BaseViewModel {
    public MainViewModule() {
    }

}
