/*
 * Adds no fields or methods of its own; everything it offers comes from BaseViewModel.
 */
package top.torrovio.propertyinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EvaluationPageViewModel extends BaseViewModel {


}
