/*
 * Contributes no state or methods; it is BaseViewModel under another type name.
 */
package top.torrovio.propertyinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PropertyPartPageViewModel extends BaseViewModel {

}
