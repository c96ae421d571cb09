/*
 * View model that adds no fields or logic beyond BaseViewModel.
 */
package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel
{
    public HomeViewModel()
    {
    }
}
