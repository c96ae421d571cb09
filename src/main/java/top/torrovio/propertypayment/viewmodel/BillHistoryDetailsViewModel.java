/*
 * Empty view model for the bill history details screen.
 */
package top.torrovio.propertypayment.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class BillHistoryDetailsViewModel extends BaseViewModel {
}
