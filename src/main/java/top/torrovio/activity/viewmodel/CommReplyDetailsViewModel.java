/*
 * Holds the state of a comment reply detail view as LiveData that observers can watch, and the
 * constructor gives every field except mDeleted a starting value.
 */
package top.torrovio.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CommReplyDetailsViewModel extends BaseViewModel {

  public MutableLiveData<String>  mNickname = new MutableLiveData<>();

  public MutableLiveData<String>  mCommentContent = new MutableLiveData<>();

  public MutableLiveData<String>  mSummary = new MutableLiveData<>();

  public MutableLiveData<String>  mCtDateStr = new MutableLiveData<>();

  public MutableLiveData<Boolean>  mMyComment = new MutableLiveData<>();

  public MutableLiveData<Integer>  mId = new MutableLiveData<>();

  public MutableLiveData<Integer>  mFrom = new MutableLiveData<>();

  public MutableLiveData<Integer>  mActivityId = new MutableLiveData<>();

  /**
   * This field has no starting value, so getValue returns null until it is set, and unboxing it
   * directly would throw.
   */
  public MutableLiveData<Boolean>  mDeleted = new MutableLiveData<>();

  /**
   * setValue must run on the main thread, so this model has to be created there.
   */
  public CommReplyDetailsViewModel() {
    mNickname.setValue("");
    mCommentContent.setValue("");
    mCtDateStr.setValue("");
    mSummary.setValue("");
    mMyComment.setValue(false);
    mId.setValue(-1);
    mFrom.setValue(100);
    mActivityId.setValue(-1);
  }
}
