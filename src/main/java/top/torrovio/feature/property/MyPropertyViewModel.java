/*
 * An empty view model that adds no state beyond BaseViewModel.
 */
package top.torrovio.feature.property;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MyPropertyViewModel extends BaseViewModel {
}
