/*
 * View model with no state of its own; behavior comes from BaseViewModel.
 */
package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel
{
    public AboutUsViewModel()
    {
    }
}
