package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 储值页面充值的ViewModel
 */
public class RechargeViewModel extends BaseViewModel {
}
