/*
 * Empty view model subclass that adds nothing to BaseViewModel.
 */
package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PersonInfoViewModel extends BaseViewModel
{
    public PersonInfoViewModel()
    {
    }
}
