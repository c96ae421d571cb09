/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package top.torrovio.mall.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class IndexViewModel extends BaseViewModel {
}
