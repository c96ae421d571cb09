package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 储值详情页的ViewModel
 */
public class DetailsViewModel extends BaseViewModel {
}
