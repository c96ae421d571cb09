/*
 * Shows a community's nearby-merchant screen: a banner carousel, a row of merchant-type tabs and a
 * list of merchants for the selected type. loadData fetches the banners and tab types, then
 * checkPermission starts location. The first usable location fix sets lat/lon and loads the list
 * for the current typeId through requestByBody. Each fetched list is kept in cacheData by type, so
 * a later tab switch either shows the cached list or fetches the type once. The location listener
 * is registered in onActivityCreated and unregistered in onDestroyView, and the status layout
 * built in setupUI must exist before any list request switches layouts.
 */
package top.torrovio.communityaround;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.map.LocationService;
import top.torrovio.communityaround.adapter.AroundAdapter;
import top.torrovio.communityaround.adapter.AroundBannerAdapter;
import top.torrovio.communityaround.api.AroundApi;
import top.torrovio.communityaround.databinding.CommunityaroundFragmentBinding;
import top.torrovio.communityaround.entity.AroundItem;
import top.torrovio.communityaround.entity.CommAroundEntity;
import top.torrovio.communityaround.subfragment.CommunityDetailPage;
import top.torrovio.communityaround.subfragment.CommunitySearchPage;
import top.torrovio.communityaround.viewmodel.CommunityAroundViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.commontab.OnTabSelectListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommunityAroundFragment extends BaseSupportFragment<CommunityaroundFragmentBinding, CommunityAroundViewModel> {

    /**
     * The two location permissions that are checked, and requested at runtime if missing, before
     * the location service is started.
     */
    private static final String[] LOCATION_AND_CONTACTS = {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    };
    private AroundAdapter aroundAdapter;
    /**
     * Merchant type of the selected tab, used as the cache key and request parameter; loadData
     * sets it to the first type and tab selection changes it.
     */
    private int typeId;
    private List<CustomTabEntity> customTabEntities = new ArrayList<>();
    /**
     * Switches the recycler view between loading, empty, success and error layouts; it is built in
     * setupUI, so list requests must not run before that.
     */
    private StatusLayoutManager builder;
    private LocationService locationService;
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Lists already fetched, keyed by type id. An empty list means the type was fetched and has no
     * merchants; a missing entry, or a stored null, leads to a new request.
     */
    private SparseArray<List<AroundItem>> cacheData = new SparseArray<>();
    /**
     * Set by the first accepted location fix so that later callbacks are ignored.
     */
    private boolean isLocated = false;
    /**
     * Coordinates sent with list requests. They stay 0.0 until a fix arrives, so a tab chosen
     * before then is requested with 0.0, 0.0.
     */
    private Double lat = 0.0;
    private Double lon = 0.0;

    public CommunityAroundFragment() {
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment CommunityAroundFragment.
     */
    public static CommunityAroundFragment newInstance() {
        Bundle args = new Bundle();
        CommunityAroundFragment fragment = new CommunityAroundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.communityaround_fragment;
    }

    @Override
    protected int getVariable() {
        return top.torrovio.communityaround.BR.CommunityAroundFragmentVM;
    }

    @Override
    protected CommunityAroundViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityAroundViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the app-wide location service; the listener added here is removed in onDestroyView
        // so that callbacks do not reach a destroyed view.
        locationService = BaseApp.getInstance().locationService;
        //注册监听
        locationService.registerListener(locationListener);
    }

    @Override
    public void onDestroyView() {
        // Guarded because locationService is only assigned in onActivityCreated.
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
        }
        super.onDestroyView();
    }

    @Override
    protected void setupUI() {
        builder = new StatusLayoutManager.Builder(mBinding.recycleView)
            .setDefaultEmptyClickViewVisible(false).build();
        mFixStatusBarToolbar.setRightImg(R.drawable.foundation_search, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // Stops locating before leaving; the search page gets the coordinates known at
                // this moment, which may still be 0.0.
                if (locationService.isStart()) {
                    locationService.stop();
                }
                start(CommunitySearchPage.newInstance(lat, lon));
            }
        });
        aroundAdapter = new AroundAdapter(new ArrayList<>());
        aroundAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores taps that NoDoubleClickListener reports as coming too quickly after the
            // previous one.
            if (!NoDoubleClickListener.isFastClick()) {
                AroundItem item = (AroundItem) adapter.getData().get(position);
                if (view.getId() == R.id.call_layout) {
                    // Only items with a phone number react: the merchantPhone request is sent
                    // without a result handler, and the dialer is then opened with the number.
                    if (!TextUtils.isEmpty(item.getPhone())) {
                        enqueue(getApi(AroundApi.class).merchantPhone(item.getId()), false, false);
                        LaunchUtil.openPhone(mContext, item.getPhone());
                    }
                } else if (view.getId() == R.id.item_root) {
                    start(CommunityDetailPage.newInstance(item.getId()));
                }
            }
        });
        aroundAdapter.bindToRecyclerView(mBinding.recycleView);
        aroundAdapter.setFromPage("CommunityAroundFragment");
        aroundAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.recycleView.setNestedScrollingEnabled(false);
        mBinding.slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A cached list is served directly (an empty one shows the empty layout) and the
                // method returns without a request; otherwise the new type is requested with the
                // current coordinates.
                typeId = customTabEntities.get(position).getId();
                if (cacheData.get(typeId) != null) {
                    if (cacheData.get(typeId).isEmpty()) {
                        builder.showEmptyLayout();
                    } else {
                        builder.showSuccessLayout();
                        aroundAdapter.setNewData(cacheData.get(typeId));
                    }
                    return;
                }
                requestByBody(lat, lon, typeId);
            }

            @Override
            public void onTabUnSelect(int position) {
                // Called when a tab loses selection, so the strip scrolls toward the tab that now
                // has it.
                smoothScrollToPosition();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Old tabs are cleared first so that a reload does not append the same types twice.
        customTabEntities.clear();
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(AroundApi.class).getList(communityId), new NetWorkDelegate.BaseEnqueueCall<CommAroundEntity>() {
            @Override
            public void onSuccess(ResponseBean<CommAroundEntity> response) {
                CommAroundEntity data = response.getData();
                if (data != null) {
                    List<CommAroundEntity.SaasAppAdvertisementsBean> list = data.getSaasAppAdvertisements();
                    // 刷新数据之前轮播一定要处于停止状态
                    mBinding.sliderMenuBanner.setVisibility(View.GONE);
                    mBinding.sliderMenuBanner.stopTurning();
                    // A null list leaves the banner hidden. An empty list gets one placeholder
                    // entry with an empty url and id 1, so the banner still shows a single page.
                    if (list == null) {
                        list = new ArrayList<>();
                    } else if (list.size() == 0) {
                        CommAroundEntity.SaasAppAdvertisementsBean bean = new CommAroundEntity.SaasAppAdvertisementsBean();
                        bean.setUrl("");
                        bean.setId(1);
                        list.add(bean);
                    }
                    // Rotation every 5000 ms starts only with two or more pages; for example, the
                    // single placeholder page is shown but never turns.
                    if (list.size() > 0) {
                        mBinding.sliderMenuBanner.setVisibility(View.VISIBLE);
                        if (list.size() > 1) {
                            mBinding.sliderMenuBanner.startTurning(5000);
                        }
                        mBinding.sliderMenuBanner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View itemView) {
                                return new AroundBannerAdapter(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.foundation_banner_image;
                            }
                        }, list).setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(index -> {

                            });
                    }
                    List<CommAroundEntity.MerchantTypesBean> merchantTypes = data.getMerchantTypes();
                    // With no merchant types, the tabs and divider are hidden and typeId keeps its
                    // previous value.
                    if (ObjectUtils.isEmpty(merchantTypes)) {
                        mBinding.slidingTab.setVisibility(View.GONE);
                        mBinding.divider.setVisibility(View.GONE);
                    } else {
                        mBinding.slidingTab.setVisibility(View.VISIBLE);
                        mBinding.divider.setVisibility(View.VISIBLE);
                        customTabEntities.addAll(merchantTypes);
                        mBinding.slidingTab.setTabData(customTabEntities);
                        // The first tab's type is the one loaded when the location fix arrives.
                        typeId = merchantTypes.get(0).getId();
                    }
                    // Location starts only after this response succeeds with data, so a failed or
                    // data-less response never leads to a list request.
                    checkPermission();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<CommAroundEntity> response) {
            }
        }, false);

    }

    /**
     * Starts location at once if both permissions are already held; otherwise it asks for them and
     * starts location only when they are granted.
     */
    private void checkPermission() {
        if (AndPermission.hasPermissions(_mActivity, LOCATION_AND_CONTACTS)) {
            locationService.start();
        } else {
            AndPermission.with(this)
                .runtime()
                .permission(LOCATION_AND_CONTACTS)
                .onGranted(permissions -> locationService.start())
                .onDenied(permissions -> {
                    // If the user has chosen never to be asked again, a dialog is shown instead of
                    // a plain toast, and the dialog's right button shows the same failure toast.
                    if (AndPermission.hasAlwaysDeniedPermission(this, LOCATION_AND_CONTACTS)) {
                        MyDialog dialog = new MyDialog(_mActivity);
                        dialog.setContent(ResourceUtil.getString(top.torrovio.feature.R.string.foundation_no_permission))
                            .setLeftText("去设置")
                            .setRightText("再看看")
                            .setBottomListener(new MyDialog.OnClickBottomListener() {
                                @Override
                                public void onRightClick() {
                                    ToastUtil.show("授权失败，功能不可用");
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                        dialog.show();
                    } else {
                        ToastUtil.show("授权失败，功能不可用");
                    }
                })
                .start();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the carousel while the fragment is hidden.
        mBinding.sliderMenuBanner.stopTurning();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restarts the five-second rotation only when the banner reports that it is turning.
        if (mBinding.sliderMenuBanner.isTurning()) {
            mBinding.sliderMenuBanner.startTurning(5000);
        }
    }

    /**
     * Shows the loading layout, posts the coordinates, type and community id as a request body,
     * then fills the list or shows the empty or error layout.
     */
    private void requestByBody(Double lat, Double lon, int typeId) {
        builder.showLoadingLayout();
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        RequestBody body = ParamsBuilder.builder().put("lat", lat).put("lon", lon).put("typeId", typeId).put("communityId", communityId).buildBody();
        enqueue(getApi(AroundApi.class).getAroundItemList(body), new NetWorkDelegate.BaseEnqueueCall<List<AroundItem>>() {
            @Override
            public void onSuccess(ResponseBean<List<AroundItem>> response) {
                if (response.getData() == null || response.getData().size() == 0) {
                    builder.showEmptyLayout();
                } else {
                    aroundAdapter.setNewData(response.getData());
                    builder.showSuccessLayout();
                }
                // Caches under the typeId passed in, not the field, so the result is stored for
                // the type that was requested even if the tab has changed since. A null body is
                // stored as null, so that type will be requested again.
                cacheData.put(typeId, response.getData());
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<List<AroundItem>> response) {
                // Failures are not cached, so choosing the tab again retries the request.
                builder.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.communityaround_app_name);
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The service is stopped on every callback, so each start yields at most one fix to
            // handle.
            locationService.stop();
            // A null location or a server-error type is dropped without setting isLocated, which
            // leaves lat/lon unchanged until the service is started again.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            if (isLocated) {
                return;
            }
            isLocated = true;
            lat = location.getLatitude();
            lon = location.getLongitude();
            // The same cache-or-request step as tab selection, now with the fresh coordinates.
            if (cacheData.get(typeId) != null) {
                if (cacheData.get(typeId).isEmpty()) {
                    builder.showEmptyLayout();
                } else {
                    builder.showSuccessLayout();
                    aroundAdapter.setNewData(cacheData.get(typeId));
                }
                return;
            }
            requestByBody(lat, lon, typeId);
        }
    }

    /**
     * Compares the current tab's left edge on screen with half the screen width and scrolls the
     * strip by one tab width. For example, with a width of 1080, x 700 scrolls forward, x 300
     * scrolls back, and x exactly 540 does not scroll.
     */
    private void smoothScrollToPosition() {
        DisplayMetrics displayMetrics = mContext.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int[] xy = new int[2];
        mBinding.slidingTab.getCurrentTabView().getLocationOnScreen(xy);
        if (xy[0] > width / 2) {
            mBinding.slidingTabLayout.smoothScrollBy(mBinding.slidingTab.getCurrentTabView().getWidth(), 0);
        }
        if (xy[0] < width / 2) {
            mBinding.slidingTabLayout.smoothScrollBy(-mBinding.slidingTab.getCurrentTabView().getWidth(), 0);
        }
    }
}
