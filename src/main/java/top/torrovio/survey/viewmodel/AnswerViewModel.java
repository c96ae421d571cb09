package top.torrovio.survey.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 我的答卷VM.
 */
public class AnswerViewModel extends BaseViewModel {
}
