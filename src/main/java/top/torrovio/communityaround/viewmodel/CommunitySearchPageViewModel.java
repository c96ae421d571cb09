/*
 * Adds no members of its own, so all state and behaviour come from BaseViewModel.
 */
package top.torrovio.communityaround.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CommunitySearchPageViewModel extends BaseViewModel
{
}
