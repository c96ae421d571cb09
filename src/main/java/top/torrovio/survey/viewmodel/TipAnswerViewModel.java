/*
 * Holds observable text for an answer tip screen as LiveData; only the name, share link and
 * ownership flag get starting values, and the other fields stay null until something sets them.
 */
package top.torrovio.survey.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 答卷提示.
 */
public class TipAnswerViewModel extends BaseViewModel {
    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mShareLink = new MutableLiveData<>();
    public MutableLiveData<String> mStartTime = new MutableLiveData<>();
    public MutableLiveData<String> mEndTime = new MutableLiveData<>();
    public MutableLiveData<String> mScore = new MutableLiveData<>();
    public MutableLiveData<String> mContent = new MutableLiveData<>();
    public MutableLiveData<String> mIntentName = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsMine = new MutableLiveData<>();

    /**
     * Seeds three fields so observers see empty text and false instead of null.
     */
    public TipAnswerViewModel() {
        mName.setValue("");
        mShareLink.setValue("");
        mIsMine.setValue(false);
    }
}
