/*
 * Empty view model for the home screen; all behaviour is inherited from BaseViewModel.
 */
package top.torrovio.fleamarket.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
}
