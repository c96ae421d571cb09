/*
 * An empty subclass; everything it offers comes from BaseViewModel.
 */
package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CommunityLmViewModel extends BaseViewModel {
}
