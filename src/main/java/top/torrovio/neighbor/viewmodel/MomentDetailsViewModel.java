/*
 * Holds observable fields for a moment's detail screen, including styled content text and a
 * comment counter that can go up or down but never below zero.
 */
package top.torrovio.neighbor.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MomentDetailsViewModel extends BaseViewModel {

    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mAddr = new MutableLiveData<>();
    public MutableLiveData<String> mTime = new MutableLiveData<>();
    public MutableLiveData<SpannableString> mContent = new MutableLiveData<>();
    public MutableLiveData<Integer> mComments = new MutableLiveData<>();

    public void addComment() {
        // Unboxing getValue() throws NullPointerException if mComments was never set, so a count
        // must be set before the first call.
        int count = mComments.getValue();
        count++;
        mComments.setValue(count);
    }

    public void reduceComment() {
        int count = mComments.getValue();
        count--;
        // Clamps at zero: removing with the count already at 0 gives -1, which is reset to 0.
        if (count < 0) {
            count = 0;
        }
        mComments.setValue(count);
    }
}
