/*
 * Exposes one MutableLiveData field that holds an AroundItemDetailEntity, so observers are
 * notified each time a new detail entity is set on it.
 */
package top.torrovio.communityaround.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.communityaround.entity.AroundItemDetailEntity;

public class CommunityDetailPageViewModel extends BaseViewModel
{
  public MutableLiveData<AroundItemDetailEntity> detailEntity=new MutableLiveData<>();
}
