/*
 * An empty view model whose behavior comes entirely from BaseViewModel.
 */
package top.torrovio.feature.login.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class GuideViewModule extends BaseViewModel
{

}
