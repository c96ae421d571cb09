/*
 * Adds nothing to BaseViewModel; the list fragment keeps its notices in the adapter instead.
 */
package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SystemMessageListViewModel extends BaseViewModel {
}
