package top.torrovio.survey.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 首页状态.
 */
public class HomeViewModel extends BaseViewModel {
}
