/*
 * Empty view model that adds no state to BaseViewModel.
 */
package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PersonViewModel extends BaseViewModel {


}
