/*
 * Adds nothing to BaseViewModel; it gives HouseBindFragment a distinct type to request from
 * ViewModelProvider.
 */
package top.torrovio.housebind;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HouseBindViewModel extends BaseViewModel {
}
