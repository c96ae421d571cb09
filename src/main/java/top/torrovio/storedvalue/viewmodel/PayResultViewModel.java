package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 储值支付结果页的ViewModel
 */
public class PayResultViewModel extends BaseViewModel {
}
