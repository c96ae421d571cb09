/*
 * Empty view model that gives MyHousesListPage its BaseViewModel type.
 */
package top.torrovio.feature.houses;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MyHousesViewModel extends BaseViewModel {
}
