/*
 * Lists every service for the current community as grouped rows. setupUI builds the adapter and a
 * StatusLayoutManager around the list, and loadData depends on both. loadData shows the loading
 * state, resets the view model's list, fetches the groups, and expands each one into three typed
 * rows before giving the list to the adapter. An empty result shows the empty layout, a failure
 * shows the error layout, and the error view's retry calls loadData again. One route path in the
 * adapter is handled here by launching a mini program through a share manager.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.MultiServiceAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleAllServicePageBinding;
import top.torrovio.mainmodule.entity.MultiServiceEntity;
import top.torrovio.mainmodule.viewmodel.AllServicePageViewModel;

public class AllServicePage extends BaseSupportFragment<MainmoduleAllServicePageBinding, AllServicePageViewModel> {

    private MultiServiceAdapter multiServiceAdapter;
    private StatusLayoutManager manager;
    /**
     * Created on first use by the adapter callback and reused afterwards.
     */
    private WXShareManager mWxShareManager = null;

    public static AllServicePage newInstance() {
        Bundle args = new Bundle();
        AllServicePage fragment = new AllServicePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_all_service_page;
    }

    @Override
    protected int getVariable() {
        return BR.AllServicePageVM;
    }

    @Override
    protected AllServicePageViewModel getModel() {
        return new ViewModelProvider(this).get(AllServicePageViewModel.class);
    }

    @Override
    protected void setupUI() {
        multiServiceAdapter = new MultiServiceAdapter(null);
        // Returns true only for the mini program path, which it handles itself. Every other path
        // returns false and is left to the adapter.
        multiServiceAdapter.setCallback(path -> {
            if ("/miniprogram/MiniProgramActivity".equals(path)) {
                if (mWxShareManager == null) {
                    mWxShareManager = new WXShareManager();
                }
                mWxShareManager.shareLaunchMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/index/index");
                return true;
            }
            return false;
        });
        multiServiceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.recycleView.setAdapter(multiServiceAdapter);
        // The list sits inside nestedScrollView, so it leaves scrolling to that outer view.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        // Created here, so setupUI has to run before loadData, which calls manager on its first
        // line.
        manager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry reruns the whole load, including the loading layout.
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
    }

    @Override
    protected void loadData() {
        manager.showLoadingLayout();
        // A fresh empty list on each load keeps a reload from appending to the rows of an earlier
        // one.
        mBaseViewModel.listBean.setValue(new LinkedList<>());

        int id = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(MainModuleApi.class).all(id), new NetWorkDelegate.BaseEnqueueCall<List<MultiServiceEntity>>() {
            @Override
            public void onSuccess(ResponseBean<List<MultiServiceEntity>> bean) {
                List<MultiServiceEntity> listBean = bean.getData();
                // Null or empty data shows the empty layout on foundation_color_ffffff. Otherwise
                // content shows on foundation_color_F4F4F4.
                if (listBean == null || listBean.size() <= 0) {
                    mBinding.nestedScrollView.setBackgroundColor(getResources().getColor(R.color.foundation_color_ffffff));
                    manager.showEmptyLayout();
                    return;
                }
                manager.showSuccessLayout();
                mBinding.nestedScrollView.setBackgroundColor(getResources().getColor(R.color.foundation_color_F4F4F4));
                // each group becomes a title row, an icon row and a trailing row
                for (MultiServiceEntity multiServiceEntity : listBean) {

                    // For two groups A and B, the list becomes six rows: type 21 with A's name, A
                    // itself as 22, an empty 23, then the same three for B.
                    MultiServiceEntity multiServiceEntity1 = new MultiServiceEntity();
                    multiServiceEntity1.setGroupName(multiServiceEntity.getGroupName());
                    multiServiceEntity1.setType(21);
                    mBaseViewModel.listBean.getValue().add(multiServiceEntity1);

                    // The entity from the response is reused with its type overwritten rather than
                    // copied.
                    multiServiceEntity.setType(22);
                    mBaseViewModel.listBean.getValue().add(multiServiceEntity);

                    MultiServiceEntity multiServiceEntity2 = new MultiServiceEntity();
                    multiServiceEntity2.setType(23);
                    mBaseViewModel.listBean.getValue().add(multiServiceEntity2);
                }


                // Hands the view model's list to the adapter once every row has been added.
                multiServiceAdapter.setNewData(mBaseViewModel.listBean.getValue());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<MultiServiceEntity>> bean) {
                mBinding.nestedScrollView.setBackgroundColor(getResources().getColor(R.color.foundation_color_ffffff));
                // The error layout offers retry through onErrorChildClick.
                manager.showErrorLayout();

            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.mainmodule_all_service);
    }
}
