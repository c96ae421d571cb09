package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 储值记录页面的ViewModel
 */
public class RecordViewModel extends BaseViewModel {
}
