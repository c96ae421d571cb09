/*
 * Holds observable fields for a reply screen, namely poster fields, plain-text content and a
 * delete flag, plus a comment counter that can't drop below zero.
 */
package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MomentReplyViewModel extends BaseViewModel {

    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mAddr = new MutableLiveData<>();
    public MutableLiveData<String> mTime = new MutableLiveData<>();
    public MutableLiveData<String> mContent = new MutableLiveData<>();
    public MutableLiveData<Integer> mComments = new MutableLiveData<>();
    public MutableLiveData<Boolean> mDelete = new MutableLiveData<>();

    public void addComment() {
        // Unboxing a null value throws NullPointerException, so mComments must hold a number
        // before this runs.
        int count = mComments.getValue();
        count++;
        mComments.setValue(count);
    }

    public void reduceComment() {
        int count = mComments.getValue();
        count--;
        // A decrement from 0 yields -1 and is pulled back to 0.
        if (count < 0) {
            count = 0;
        }
        mComments.setValue(count);
    }
}
