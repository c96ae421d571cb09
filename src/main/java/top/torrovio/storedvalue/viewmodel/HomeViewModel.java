package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 储值首页的ViewModel
 */
public class HomeViewModel extends BaseViewModel {
}
