/*
 * Builds the mall home page: a row of category menu items above a paged, pull-to-refresh list of
 * shops. loadData asks the API for the community's menu. When the menu is not empty, it binds the
 * menu, takes the selected item's id as mTypeId, and refreshes the list. getDataSource sends
 * mPage, the community id and mTypeId with every page request, so mTypeId is the state that ties
 * the menu to the list. Tapping a shop opens its details, and the toolbar's right icon opens the
 * shopping cart.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.MenuItemAdapter;
import top.torrovio.mall.adapter.ServiceListItemAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallIndexBinding;
import top.torrovio.mall.entity.IndexShopEntity;
import top.torrovio.mall.entity.MenuEntity;
import top.torrovio.mall.viewmodel.IndexViewModel;

public class IndexFragment extends SmartRefreshCommonFragment<MallIndexBinding, IndexViewModel, IndexShopEntity, ServiceListItemAdapter> {

    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_index;
    }

    @Override
    protected int getVariable() {
        return BR.IndexFragmentVM;
    }

    @Override
    protected IndexViewModel getModel() {
        return new ViewModelProvider(this).get(IndexViewModel.class);
    }

    @Override
    protected ServiceListItemAdapter initAdapter() {
        // The list starts empty and is filled by the refresh and paging requests.
        return new ServiceListItemAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.serviceList;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getDataSource() {
        // mTypeId is 0 until a menu item supplies an id, so any request sent before the menu loads
        // carries typeId 0.
        RequestBody requestBody = ParamsBuilder
                .builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("typeId", mTypeId)
                .buildBody();
        return ((MallApi) getApi(MallApi.class)).getIndexShop(requestBody);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout and shows the mall image as its empty-state
        // picture.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_mall);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mall_name);
    }

    private MenuItemAdapter mMenuItemAdapter;
    /**
     * Holds the category id of the selected menu item and is read by getDataSource on each
     * request.
     */
    private int mTypeId = 0;

    @Override
    protected void setupUI() {
        super.setupUI();
        mFixStatusBarToolbar.setRightImg(R.drawable.mall_shopping_car,
                new FixStatusBarToolbar.FixStatusBarToolbarClick() {
                    @Override
                    public void onBackClick() {
                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onRightClick() {
                        baseStartFragment(ShoppingCarFragment.newInstance());
                    }
                });

        mMenuItemAdapter = new MenuItemAdapter(new LinkedList<>());
        mMenuItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a different item, for example position 2, selects it, copies that item's id
            // into mTypeId, and reloads the list from the start for that category.
            if (position != mMenuItemAdapter.getCurrentPos()) {
                mMenuItemAdapter.setCurrentPos(position);
                mTypeId = mMenuItemAdapter.getData().get(position).getId();
                onRefresh();
            } else {
                // Tapping the item that is already selected does not reload anything and only
                // scrolls the shop list back to the top.
                mBinding.serviceList.smoothScrollToPosition(0);
            }
        });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Quick repeated taps are dropped so that one tap does not open the details page
            // twice.
            if (!NoDoubleClickListener.isFastClick()) {
                IndexShopEntity indexShopEntity = mBaseQuickAdapter.getItem(position);
                // If there is no item at this position, the details page is opened with id 0.
                baseStartFragment(ShopDetailsFragment.newInstance(indexShopEntity == null ? 0 : indexShopEntity.getId()));
            }
        });
    }

    @Override
    protected void loadData() {
        // The menu request is scoped to the current community, and the shop list is refreshed only
        // after the menu has loaded.
        enqueue(((MallApi) getApi(MallApi.class)).getMenuList(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<LinkedList<MenuEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<LinkedList<MenuEntity>> data) {
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<MenuEntity>> data) {
                // An empty or missing menu leaves the menu unbound and skips the list refresh that
                // would otherwise follow.
                if (ObjectUtils.isEmpty(data.getData())) {
                    return;
                }
                mMenuItemAdapter.setNewData(data.getData());
                // The adapter is attached only once there is real menu data to show.
                mBinding.menuList.setAdapter(mMenuItemAdapter);
                // The item at getCurrentPos decides the starting category, and its id is used as
                // the filter for the first refresh.
                mTypeId = mMenuItemAdapter.getData().get(mMenuItemAdapter.getCurrentPos()).getId();
                onRefresh();
            }
        }, false);

    }

}
