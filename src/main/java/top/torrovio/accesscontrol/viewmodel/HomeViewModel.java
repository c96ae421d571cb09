/*
 * View model adding no fields or methods beyond BaseViewModel.
 */
package top.torrovio.accesscontrol.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

}
