/*
 * An empty view model that adds nothing to what BaseViewModel provides.
 */
package top.torrovio.feature.login.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ChangeNewPhoneViewModel extends BaseViewModel
{

}
