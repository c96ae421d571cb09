/*
 * Refreshes the stored bound-community flag by asking the server to select the current community.
 * When the reply carries data, that entry's bind status is written to preferences under is_bind.
 * The request runs on the IO scheduler and the result is handled on the Android main thread.
 */
package top.torrovio.feature.search.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.torrovio.feature.search.api.SearchApi;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.BaseObserver;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;

public class UpdateBindHelper {
    //该小区不是绑定小区： isBindCommunity ==> false
    // 该小区是绑定小区：isBindCommunity ==> true
    public static void updateBindHouse() {
        // The id is read from the community service at call time, so the flag reflects whichever
        // community is current then.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        NetWorkManager.getInstance().getApiService(SearchApi.class).selectCommunity(communityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Community.CommunityMajors>() {
                    @Override
                    protected void onSuccess(ResponseBean<Community.CommunityMajors> bean) {
                        // A null data field leaves the previously stored value untouched; a failed
                        // request likewise changes nothing.
                        if (bean.getData() != null){
                            PreferencesManager.putObject("is_bind", bean.getData().isBindCommunity());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, ResponseBean<Community.CommunityMajors> bean) {

                    }
                });
    }
}
