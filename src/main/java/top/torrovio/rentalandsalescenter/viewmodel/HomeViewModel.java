/*
 * Declares a view model with no state or behaviour beyond BaseViewModel.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
}
