/*
 * View model that declares nothing beyond what BaseViewModel provides.
 */
package top.torrovio.accesscontrol.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class VisitorHistoryViewModel extends BaseViewModel {
}
