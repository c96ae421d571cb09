/*
 * A BaseViewModel for the evaluation page that adds no state or behaviour.
 */
package top.torrovio.housekeeper.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EvaluationPageViewModel extends BaseViewModel {
    public EvaluationPageViewModel() {
    }
}
