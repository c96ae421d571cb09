/*
 * Holds observable text for a reply detail view, plus a flag that tells whether the comment is the
 * user's own.
 */
package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ReplyDetailsViewModel extends BaseViewModel {

    public MutableLiveData<String> mNickname = new MutableLiveData<>();
    public MutableLiveData<String> mCommentContent = new MutableLiveData<>();
    public MutableLiveData<String> mSummary = new MutableLiveData<>();
    public MutableLiveData<String> mCtDateStr = new MutableLiveData<>();

    public MutableLiveData<Boolean> mMyComment = new MutableLiveData<>();

    /**
     * Every field starts non-null, with empty text and false, so bound views never see null before
     * real data is set.
     */
    public ReplyDetailsViewModel() {
        mNickname.setValue("");
        mCommentContent.setValue("");
        mCtDateStr.setValue("");
        mSummary.setValue("");
        mMyComment.setValue(false);
    }

}
