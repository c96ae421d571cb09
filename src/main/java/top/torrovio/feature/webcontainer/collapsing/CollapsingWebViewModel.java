/*
 * A view model for the collapsing web fragment that adds no state of its own.
 */
package top.torrovio.feature.webcontainer.collapsing;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CollapsingWebViewModel extends BaseViewModel
{
	public CollapsingWebViewModel()
	{
	}
}
