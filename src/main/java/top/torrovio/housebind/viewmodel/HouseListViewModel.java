/*
 * View model for the house list that adds no members of its own and relies on BaseViewModel.
 */
package top.torrovio.housebind.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HouseListViewModel extends BaseViewModel
{
}
