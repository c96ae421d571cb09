/*
 * Empty view model for the publishing screen; all behaviour is inherited from BaseViewModel.
 */
package top.torrovio.fleamarket.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PublishSecondhandViewModel extends BaseViewModel {
}
