/*
 * Holds observable fields for a system message's details. The view and comment counts are kept as
 * numeric strings, and addComment and reduceComment step the comment count up and down.
 */
package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SystemMessageDetailsModuleViewModel extends BaseViewModel {
    public MutableLiveData<String> mBrowse = new MutableLiveData<>();
    public MutableLiveData<String> mComments = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Boolean> mError = new MutableLiveData<>();
    public MutableLiveData<String> mSummary = new MutableLiveData<>();
    public MutableLiveData<String> mThumbnail = new MutableLiveData<>();
    public MutableLiveData<String> mShareLink = new MutableLiveData<>();

    /**
     * Only the two counts get defaults; every other field starts with no value until it is set.
     */
    public SystemMessageDetailsModuleViewModel() {
        mBrowse.setValue(String.valueOf(0));
        mComments.setValue(String.valueOf(0));
    }

    public void addComment() {
        // Parses the current string, so mComments must hold a plain integer; a null or non-numeric
        // value throws NumberFormatException.
        int comment = Integer.parseInt(mComments.getValue());
        comment++;
        mComments.setValue(String.valueOf(comment));
    }

    public void reduceComment() {
        int comment = Integer.parseInt(mComments.getValue());
        comment--;
        // Clamped at zero, so reducing from 0 leaves 0 rather than -1.
        if (comment < 0) {
            comment = 0;
        }
        mComments.setValue(String.valueOf(comment));
    }
}
