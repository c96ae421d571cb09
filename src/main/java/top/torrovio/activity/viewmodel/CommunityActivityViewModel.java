/*
 * Keeps a comment count, starting at 0, and a community activity entity, starting null, as
 * LiveData that a screen can observe and update.
 */
package top.torrovio.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class CommunityActivityViewModel extends BaseViewModel {
    /**
     * 评论数
     */
    public MutableLiveData<Integer>  commentNum = new MutableLiveData<>();
    public MutableLiveData<CommActivityEntity>  commActivityEntity = new MutableLiveData<>();

    public CommunityActivityViewModel() {
        commentNum.setValue(0);
    }
}
