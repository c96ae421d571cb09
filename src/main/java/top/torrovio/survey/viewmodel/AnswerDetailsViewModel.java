package top.torrovio.survey.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 答卷详情VM.
 */
public class AnswerDetailsViewModel extends BaseViewModel {
}
