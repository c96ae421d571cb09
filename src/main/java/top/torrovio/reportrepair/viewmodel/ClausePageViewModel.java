/*
 * Declares nothing beyond a constructor that calls the BaseViewModel one.
 */
package top.torrovio.reportrepair.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ClausePageViewModel extends BaseViewModel {
    public ClausePageViewModel() {
        super();
    }
}
