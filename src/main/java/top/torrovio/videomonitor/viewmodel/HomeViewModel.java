/*
 * Empty view model for the camera list screen, adding nothing to BaseViewModel.
 */
package top.torrovio.videomonitor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

}
