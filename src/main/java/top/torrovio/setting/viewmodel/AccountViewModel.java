/*
 * Stateless view model; its empty constructor adds nothing to BaseViewModel.
 */
package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class AccountViewModel extends BaseViewModel
{
    public AccountViewModel()
    {
    }
}
