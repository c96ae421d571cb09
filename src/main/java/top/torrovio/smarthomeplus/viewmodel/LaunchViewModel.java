package top.torrovio.smarthomeplus.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * @decs: 启动页ViewModel
 */

public class LaunchViewModel extends BaseViewModel {
}
