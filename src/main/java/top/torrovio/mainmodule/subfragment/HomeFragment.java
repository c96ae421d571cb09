/*
 * Builds and drives the home tab of the main module, where community details, environment
 * readings, banners, service modules, headlines, ads, neighbour posts and points products are all
 * filled from one home request. The first load (`loadData`), a pull-to-refresh (`onRefresh`) and
 * the retry tap on the error layout all go through `fetchHomeData`. That method hands each part of
 * the `HomeEntity` to a render method that shows or hides its section. `parseAdsJump` and
 * `drillNow` turn a `BannerBean` into either an image with a click action or an immediate route.
 * The headline `ViewFlipper` is kept in a field so that visibility changes and refreshes can stop
 * and restart it. LiveData observers update the title when the community name changes and reload
 * only the neighbour posts when the neighbour status turns true.
 */
package top.torrovio.mainmodule.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.adapter.PixScrollSnapHelper;
import top.torrovio.base.adapter.RoundedCornersTransformation;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.gridlayoutmanager.PagerGridLayoutManager;
import top.torrovio.base.gridlayoutmanager.PagerGridSnapHelper;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.version.VersionUtils;
import top.torrovio.feature.version.api.UpgradeApi;
import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ColorUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.NetworkUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.FeatureAdapter;
import top.torrovio.mainmodule.adapter.MainModuleBannerAdapter;
import top.torrovio.mainmodule.adapter.NeighborRecyclerAdapter;
import top.torrovio.mainmodule.adapter.ScoreRecyclerAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.entity.CheckCountEntity;

/**
 * @desc : 首页
 */
public class HomeFragment extends BaseSupportFragment<MainmoduleFragmentHomeBinding, HomeViewModel> implements PagerGridLayoutManager.PageListener, OnRefreshListener {

    /**
     * Set by `renderHeadLine` once headlines arrive and stays null before that, which is why every
     * start and stop path checks it for null first.
     */
    private ViewFlipper flipper;
    /**
     * Last page reported by the points pager. It starts at -1, so the first `onPageSelect` call
     * for page 0 still differs and updates the indicator.
     */
    private int currentIndex = -1;
    private FeatureAdapter featureAdapter;
    private StatusLayoutManager manager;
    private NeighborRecyclerAdapter neighborRecyclerAdapter;
    private ScoreRecyclerAdapter scoreRecyclerAdapter;
    /**
     * Fragment arguments, read in `setupUI`. The home success path later removes
     * "notificationExtras" from this same object, so that push jump runs only once.
     */
    private Bundle bundle;
    private static final int SELECT_COMMUNITY_CODE = 1001;
    /**
     * Community name from the arguments. It stays null if the key is missing, and `getCommunity`
     * then shows the placeholder title.
     */
    private String community = "";
    /**
     * Created on the first tap of the mini program module and reused for later taps.
     */
    private WXShareManager mWxShareManager = null;

    /**
     * Copies the given arguments into a new `Bundle`, so a null input still gives the fragment an
     * empty, non-null argument bundle.
     */
    public static HomeFragment newInstance(Bundle b) {

        Bundle bundle = new Bundle();
        if (null != b) {
            bundle.putAll(b);
        }
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);

        return homeFragment;
    }

    @Override
    protected void loadData() {
        // Starts the home and door-type requests. The version check below runs in parallel, not
        // after them.
        fetchHomeData();
        enqueue(((UpgradeApi) getApi(UpgradeApi.class)).versionUpgrade(1), new NetWorkDelegate.BaseEnqueueCall<VersionEntity>() {
            @Override
            public void onSuccess(ResponseBean<VersionEntity> bean) {
                // On success, the version data and host activity go to `VersionUtils`, which
                // decides what to do with the upgrade. On failure only the message is logged.
                VersionUtils.upgrade(bean.getData(), _mActivity);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<VersionEntity> bean) {
                LogUtil.e(bean.getMsg());
            }
        }, false);
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModule;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_home;
    }

    @Override
    protected void setupUI() {
        // Reads the arguments first, because the title and the later push jump both depend on
        // them.
        bundle = getArguments();
        if (bundle != null) {
            community = bundle.getString("community_name");
        }
        mBinding.barView.setTitle(getCommunity(community));
        mBinding.barView.setImageRes(R.drawable.foundation_scan, R.drawable.mainmodule_home_message);
        setSwipeBackEnable(false);
        // The status layout wraps the refresh layout. Tapping the error view retries with a full
        // `fetchHomeData`, and the empty view has no click action.
        manager = new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        fetchHomeData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        // Starts empty; `renderModules` fills it through `setNewData` when the home response lists
        // modules.
        featureAdapter = new FeatureAdapter(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(featureAdapter);
        neighborRecyclerAdapter = new NeighborRecyclerAdapter(new ArrayList<>());
        mBinding.neighborRecyclerView.setAdapter(neighborRecyclerAdapter);
        // Snaps the neighbour post list to items.
        new PixScrollSnapHelper().attachToRecyclerView(mBinding.neighborRecyclerView);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // the outer `NestedScrollView`.
        mBinding.neighborRecyclerView.setNestedScrollingEnabled(false);
        // The points list gets a page-based snap helper, paired with the `PagerGridLayoutManager`
        // that `renderStore` installs on each render.
        new PagerGridSnapHelper().attachToRecyclerView(mBinding.scoreRecyclerView);
        scoreRecyclerAdapter = new ScoreRecyclerAdapter(new ArrayList<>());
        mBinding.scoreRecyclerView.setAdapter(scoreRecyclerAdapter);
        // The badge starts shown and is corrected when `onSupportVisible` gets the unread-count
        // result.
        mBinding.barView.setMessageBadge(true);
        // Listeners are attached after the adapters exist, because several of them are set on
        // these adapter fields.
        setOnListener();
        observeLiveData();
    }

    private void setOnListener() {
        mBinding.barView.onTitleClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the search screen with the current title and `SELECT_COMMUNITY_CODE` as
                // the request code, so the result can be matched to this request.
                ARouter.getInstance().build("/feature/SearchActivity").withString("community_name", mBinding.barView.getTitle()).navigation(_mActivity, SELECT_COMMUNITY_CODE);
            }
        });
        // Passes a quarter of the scroll offset to the bar, plus a flag that is true when
        // scrolling down. Example: old 80, new 100 gives 20 - 25 = -5 < 0, so true. Because of
        // integer division, a move from 81 to 82 gives 20 - 20 = 0, so false.
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                mBinding.barView.setH(scrollY/4,(oldScrollY/4-scrollY / 4) < 0));
        mBinding.barView.onScanClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String[] permissions = {"android.permission.CAMERA"};
                // The QR screen opens only after the camera runtime permission is granted. A
                // denial shows the permission dialog instead. `greenChannel` makes ARouter skip
                // its interceptors for this route.
                AndPermission.with(_mActivity).runtime().permission(permissions).onGranted(permissionList -> {
                    ARouter.getInstance().build("/qr/CustomActivity").withInt("code_type", 0).greenChannel().navigation();
                }).onDenied(permissionList -> PermissionDialog.permissionDialog(permissionList, _mActivity)).start();
            }
        });
        neighborRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // `isFastClick` drops taps that come in quick succession, so a double tap opens the
            // detail screen only once. The score list below uses the same guard.
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.BbsListBean item = (HomeEntity.BbsListBean) adapter.getItem(position);
                // Opens the post detail inside the neighbour activity. The post id comes from the
                // tapped item, and from is 1.
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MomentDetailsFragment").withInt("from", 1).withInt("postId", item.getId()).navigation();
            }
        });
        scoreRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.PointsProductListBean item = (HomeEntity.PointsProductListBean) adapter.getItem(position);
                ARouter.getInstance().build("/integral/IntegralMainActivity").withInt("id", item.getId()).navigation();
            }
        });
        mBinding.barView.onMessageClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The message screen opens only when `BaseChecker.checkStatus()` passes.
                if (BaseChecker.checkStatus()) {
                    ARouter.getInstance().build("/message/MainActivity").navigation();
                }
            }
        });
        featureAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.ModuleListBean moduleListBean = (HomeEntity.ModuleListBean) adapter.getItem(position);
                // An id of -1 marks the entry that opens `AllServicePage` as a sibling fragment
                // through the parent `MainModuleFragment`. Every other id is routed by its H5 flag
                // and Android path.
                if (moduleListBean.getId() == -1) {
                    ((MainModuleFragment) getParentFragment()).startBrotherFragment(AllServicePage.newInstance());
                } else {
                    if (moduleListBean.isH5()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", moduleListBean.getUrl());
                        // Two H5 paths, turntable and vote, also pass the path as "type" and need
                        // `checkStatus()`. Turntable goes to the web container and vote goes to
                        // the collapsing web container. All other H5 modules need the LOGIN check
                        // instead.
                        if ("/Points/TurntableModule".equals(moduleListBean.getAndroidPath())) {
                            bundle.putString("type", moduleListBean.getAndroidPath());
                            if (BaseChecker.checkStatus()) {
                                ARouterNavigator.navigationWebContainer(bundle);
                            }
                        } else if ("/vote/VoteModule".equals(moduleListBean.getAndroidPath())) {
                            bundle.putString("type", moduleListBean.getAndroidPath());
                            if (BaseChecker.checkStatus()) {
                                ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(bundle).navigation();
                            }
                        } else if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                            bundle.putString("url", moduleListBean.getUrl());
                            ARouterNavigator.navigationWebContainer(bundle);
                        }
                    } else {
                        String path = moduleListBean.getAndroidPath();
                        // The mini program path does not go through the router. It calls the share
                        // manager with a fixed id and page; every other native path goes through
                        // `ARouterNavigator.navigationTo`.
                        if ("/miniprogram/MiniProgramActivity".equals(path)) {
                            if (mWxShareManager == null) {
                                mWxShareManager = new WXShareManager();
                            }
                            mWxShareManager.shareLaunchMiniProgram("gh_80e326fa3ce1", "pages/index/index");
                        } else {
                            ARouterNavigator.navigationTo(path);
                        }
                    }
                }
            }
        });
        mBinding.neighborHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Switches the parent to tab 2 only when the ALL status check passes and a parent
                // fragment exists.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                    MainModuleFragment mainModuleFragment = (MainModuleFragment) getParentFragment();
                    if (mainModuleFragment != null) {
                        mainModuleFragment.changeTab(2);
                    }
                }
            }
        });
        mBinding.scoreHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouterNavigator.navigationTo("/integral/IntegralMainActivity");
            }
        });
        // The refresh layout only refreshes. Load-more is off because the whole page comes from a
        // single home request.
        mBinding.smartLayout.setEnableLoadMore(false);
        mBinding.smartLayout.setOnRefreshListener(this);
    }

    private void observeLiveData() {
        // When the neighbour status LiveData emits true, only the post list is fetched again
        // through `updateBBS`, not the whole home page. A false value does nothing.
        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().observe(this, s -> {
            if (s) {
                updateBBS();
            }
        });
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, communityName -> {
            // Keeps the title in step with the shared community name, falling back to the
            // placeholder when it is empty.
            mBinding.barView.setTitle(getCommunity(communityName));
        });
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Skips repeated reports of the same page, so the indicator changes only when the page
        // actually changes.
        if (currentIndex == pageIndex) {
            return;
        }
        currentIndex = pageIndex;
        mBinding.indicator.setSelectedPage(currentIndex);
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    private void fetchHomeData() {
        // Both requests below use the same community id, read once here.
        final int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(((AccessControlApi) getApi(AccessControlApi.class)).getDoorType(communityId), new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onSuccess(ResponseBean<String> bean) {
                // The door type is stored in the community service for other screens to use.
                // Failures are ignored and leave the previous value in place.
                ServiceFactory.getInstance().getCommunityService().setDoorType(bean.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> bean) {
            }
        }, false);
        enqueue(((MainModuleApi) getApi(MainModuleApi.class)).home(communityId), new NetWorkDelegate.BaseEnqueueCall<HomeEntity>() {
            @Override
            public void onSuccess(ResponseBean<HomeEntity> bean) {

                HomeEntity data = bean.getData();
                if (null != data) {
                    // Access-control flags are stored before any rendering, so they are set even
                    // if a later render step misbehaves.
                    ServiceFactory.getInstance().getCommunityService().setAccessControl(data.isBindAccessControl());
                    ServiceFactory.getInstance().getCommunityService().setAccessMsg(data.getAccessControlMsg());
                    // The success layout is shown only when data is present. A null body takes the
                    // error branch below instead.
                    manager.showSuccessLayout();
                    HomeEntity.EnvironmentMonitorVO monitorVO = data.getEnvironmentMonitorVO();
                    // The three environment cards default to `GONE` and become visible together
                    // only when a monitor object is present.
                    int visibility = View.GONE;
                    // 环境检测
                    if (null != monitorVO) {
                        visibility = View.VISIBLE;
                        // 噪声
                        int noise = monitorVO.getNoise();
                        mBinding.db.setText(String.valueOf(noise));
                        // `ColorUtils` returns a colour string that `Color.parseColor` turns into
                        // an int. The PM colour below is shared by both the PM label and the value
                        // text.
                        String dbColor = ColorUtils.getDBColor(noise);
                        mBinding.db.setTextColor(Color.parseColor(dbColor));
                        // 温度
                        int temp = monitorVO.getTemp();
                        mBinding.temp.setText(String.valueOf(temp));
                        // PM
                        int pm = monitorVO.getPm();
                        String pmText = ColorUtils.getPMText(pm);
                        int color = Color.parseColor(ColorUtils.getPMColor(pm));
                        mBinding.pmHolder.setText(pmText);
                        mBinding.pmHolder.setTextColor(color);
                        mBinding.pm.setText(String.valueOf(pm));
                        mBinding.pm.setTextColor(color);
                    }

                    mBinding.dbCardview.setVisibility(visibility);
                    mBinding.tempCardview.setVisibility(visibility);
                    mBinding.pmCardview.setVisibility(visibility);

                    // 渲染banner
                    renderTopBanner(data.getTopBannerList());
                    // 渲染功能模块
                    renderModules(data.getModuleList());
                    // 渲染Notice
                    renderHeadLine(data.getHeadlineList());
                    // 渲染精品推荐
                    LinkedList<HomeEntity.BannerBean> adsList = new LinkedList<>();
                    // The list is built in a fixed order (centre, left, right) so that each index
                    // matches the position codes 0, 1 and 2 in `parseAdsJump`. Null entries are
                    // kept so that missing ads hide their slot.
                    adsList.add(data.getCenterAdvertisement());
                    adsList.add(data.getCenterLeftAdvertisement());
                    adsList.add(data.getCenterRightAdvertisement());

                    renderMiddleAds(adsList);
                    // 渲染邻里
                    renderNeighbor(data.getBbsList());
                    // 渲染积分
                    renderStore(data.getPointsProductList());

                    // The bind flag is written to preferences on every successful load, so it
                    // reflects the latest response.
                    PreferencesManager.putObject("is_bind", data.isBindCurrentCommunity());

                    // A push payload passed in the arguments is opened only after the home data
                    // arrives. Removing the key afterwards stops later refreshes from jumping
                    // again.
                    if (bundle != null && bundle.containsKey("notificationExtras")) {
                        String extras = bundle.getString("notificationExtras");
                        if (!TextUtils.isEmpty(extras)) {
                            PushManager.getInstance().jump(mContext, extras);
                            bundle.remove("notificationExtras");
                        }
                    }
                    PreferencesManager.putObject("user_speak", data.isAllowSpeak());
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                    manager.showErrorLayout();
                }

                // `finishRefresh` is called on success, on empty data and in `onFailure`, so the
                // pull-to-refresh indicator always stops once a response or failure comes back.
                mBinding.smartLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<HomeEntity> bean) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                manager.showErrorLayout();
                mBinding.smartLayout.finishRefresh();
            }

        }, false);
    }

    // 动态设置顶部banner
    private void renderTopBanner(final List<HomeEntity.TopBannerListBean> topBannerList) {

        // The banner is hidden and its turning stopped first, so an empty or null list leaves no
        // old pages rotating. Auto-turning every 5000 ms starts only when there is more than one
        // page.
        mBinding.sliderMenuBanner.setVisibility(View.GONE);
        mBinding.sliderMenuBanner.stopTurning();
        if (null != topBannerList && topBannerList.size() > 0) {
            mBinding.sliderMenuBanner.setVisibility(View.VISIBLE);
            if (topBannerList.size() > 1) {
                mBinding.sliderMenuBanner.startTurning(5000);
            }
            mBinding.sliderMenuBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {

                    return new MainModuleBannerAdapter(itemView);
                }

                @Override
                public int getLayoutId() {

                    return R.layout.foundation_banner_image;
                }
            }, topBannerList).setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected})//设置两个点图片作为翻页指示器
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器的方向
                    .setOnItemClickListener((index) -> {
                        if (!NoDoubleClickListener.isFastClick()) {
                            HomeEntity.TopBannerListBean bean = topBannerList.get(index);
                            // Position 4 makes `parseAdsJump` skip the ad-slot handling and call
                            // `drillNow` at once with the tapped banner.
                            parseAdsJump(bean, 4);
                        }
                    });
        }
    }

    // 渲染功能模块
    private void renderModules(final List<HomeEntity.ModuleListBean> moduleList) {

        // An empty or null list hides the grid but leaves the adapter's old data in place.
        if (null != moduleList && moduleList.size() > 0) {
            featureAdapter.setNewData(moduleList);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    // 渲染首页头条
    private void renderHeadLine(final LinkedList<String> headList) {

        if (null != headList && headList.size() > 0) {
            mBinding.quickNotice.setVisibility(View.VISIBLE);
            // The flipper is cleared and rebuilt on each render, so a refresh never stacks old
            // headlines.
            this.flipper = mBinding.quickNotice.findViewById(R.id.notice_flipper);
            this.flipper.removeAllViews();
            for (int i = 0; i < headList.size(); i++) {
                String content = headList.get(i);
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.mainmodule_quicknotice_item, null);
                TextView noticeContent = rootView.findViewById(R.id.quick_content);
                noticeContent.setText(content);
                TextView indicator = rootView.findViewById(R.id.quick_count_indicator);
                // Each item shows its place in the list. With three headlines the counters read
                // 1/3, 2/3 and 3/3.
                indicator.setText((i + 1) + "/" + headList.size());
                this.flipper.addView(rootView);
            }
            this.flipper.setInAnimation(_mActivity, R.anim.foundation_in_from_bottom);
            this.flipper.setOutAnimation(_mActivity, R.anim.foundation_out_from_top);
            // Flipping is started here, and the `onSupportVisible`/`onSupportInvisible` hooks
            // pause and resume it through the field.
            this.flipper.startFlipping();
        } else {
            mBinding.quickNotice.setVisibility(View.GONE);

            // With no headlines, the section is hidden and any running flipping is stopped. The
            // flipper may still be null if headlines never arrived.
            if (null != this.flipper){
                if (this.flipper.isFlipping()) {
                    this.flipper.stopFlipping();
                }
            }
        }
    }

    // 渲染广告
    private void renderMiddleAds(final LinkedList<HomeEntity.BannerBean> adsList) {

        // Handles the ads in list order, so the left slot (index 1) is already settled when the
        // right slot (index 2) checks whether both should collapse.
        for (int i = 0; i < adsList.size(); i++) {
            parseAdsJump(adsList.get(i), i);
        }
    }

    // 渲染邻里之间
    private void renderNeighbor(final List<HomeEntity.BbsListBean> bbsList) {
        if (null != bbsList && bbsList.size() > 0) {
            mBinding.neighborSay.setVisibility(View.VISIBLE);
            // Replaces the posts. `updateBBS` also uses this method, so the same rules hold for a
            // posts-only reload.
            neighborRecyclerAdapter.setNewData(bbsList);
            // The 10dp white spacer footer is added only when the adapter has no footer yet,
            // because footers stay across `setNewData` calls and would otherwise pile up.
            if (0 == neighborRecyclerAdapter.getFooterLayoutCount()) {
                View footView = new View(mContext);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtil.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT);
                footView.setLayoutParams(params);
                footView.setBackgroundColor(Color.WHITE);
                neighborRecyclerAdapter.addFooterView(footView, bbsList.size() - 1, LinearLayout.HORIZONTAL);
            }
            TextView title = mBinding.neighborHeader.findViewById(R.id.header_name);
            title.setText(getResources().getString(R.string.mainmodule_neighbor_title));
            TextView subTitle = mBinding.neighborHeader.findViewById(R.id.header_sub_name);
            subTitle.setText(getResources().getString(R.string.mainmodule_neighbor_subtitle));
        } else {
            mBinding.neighborSay.setVisibility(View.GONE);
        }
    }

    // 渲染积分商城
    private void renderStore(final List<HomeEntity.PointsProductListBean> products) {
        // Stays 0 when there are no products, so `initIndicator` still runs and the indicator is
        // reset to no pages.
        int pageSize = 0;
        if (null != products && products.size() > 0) {
            mBinding.scoreHall.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.VISIBLE);
            // A new layout manager is set on each render, and this fragment is registered as its
            // page listener so page changes reach `onPageSelect`.
            PagerGridLayoutManager pagerGridLayoutManager =
                    new PagerGridLayoutManager(1, 3, 1);
            pagerGridLayoutManager.setAllowContinuousScroll(false);
            mBinding.scoreRecyclerView.setLayoutManager(pagerGridLayoutManager);
            pagerGridLayoutManager.setPageListener(this);
            scoreRecyclerAdapter.setNewData(products);

            // The page count is the product count divided by 3, rounded up. With 7 products, 7 % 3
            // = 1, so the count is 7 / 3 + 1 = 3. With 6 products it is 2.
            pageSize = (products.size() % 3 == 0) ? products.size() / 3 : products.size() / 3 + 1;

            TextView title = mBinding.scoreHeader.findViewById(R.id.header_name);
            title.setText(getResources().getString(R.string.mainmodule_store_title));
            TextView subTitle = mBinding.scoreHeader.findViewById(R.id.header_sub_name);
            subTitle.setText(getResources().getString(R.string.mainmodule_store_subtitle));
        } else {
            mBinding.scoreHall.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
        }

        mBinding.indicator.initIndicator(pageSize);
    }

    /**
     * Position picks the slot: 0 is the centre image, 1 the left icon, 2 the right icon, and 4 a
     * top-banner tap. A null bean or one with an empty file path counts as missing.
     */
    private void parseAdsJump(HomeEntity.BannerBean bean, int position) {
        if (null == bean || TextUtils.isEmpty(bean.getFilePath())) {
            if (position == 0) {
                mBinding.middleAdImageCardView.setVisibility(View.GONE);
            } else if (position == 1) {
                mBinding.middleAdLeftIcon.setImageResource(0);
                mBinding.middleAdLeftIconCardView.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                mBinding.middleAdRightIcon.setImageResource(0);
                mBinding.middleAdRightIconCardView.setVisibility(View.INVISIBLE);
                // When the right ad is missing and the left one was already hidden, both cards
                // become `GONE` so the two-icon row takes no space. If only one is missing, it
                // stays `INVISIBLE` and keeps its place.
                if (mBinding.middleAdLeftIconCardView.getVisibility() == View.INVISIBLE || mBinding.middleAdLeftIconCardView.getVisibility() == View.GONE) {
                    mBinding.middleAdLeftIconCardView.setVisibility(View.GONE);
                    mBinding.middleAdRightIconCardView.setVisibility(View.GONE);
                }
            }
        } else {
            ImageView top = null;
            if (position == 0) {
                top = mBinding.middleAdImage;
                // The old image is cleared before Glide loads the new one, so a slow load does not
                // briefly show the previous ad. The centre image uses a placeholder and rounding
                // of 4.
                top.setImageResource(0);
                GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, bean.getFilePath(), top, 4);
                mBinding.middleAdImageCardView.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                mBinding.middleAdLeftIconCardView.setVisibility(View.VISIBLE);
                top = mBinding.middleAdLeftIcon;
                top.setImageResource(0);
                // The left and right icons round only their outer corners (left corners on the
                // left icon, right corners on the right one), so together they look like one
                // rounded block.
                GlideImgManager.loadAnyDirectionRoundCorners(mContext, bean.getFilePath(), top, 4, 0, Arrays.asList(RoundedCornersTransformation.CornerType.BOTTOM_LEFT, RoundedCornersTransformation.CornerType.TOP_LEFT));
            } else if (position == 2) {
                mBinding.middleAdRightIconCardView.setVisibility(View.VISIBLE);
                top = mBinding.middleAdRightIcon;
                top.setImageResource(0);
                GlideImgManager.loadAnyDirectionRoundCorners(mContext, bean.getFilePath(), top, 4, 0, Arrays.asList(RoundedCornersTransformation.CornerType.BOTTOM_RIGHT, RoundedCornersTransformation.CornerType.TOP_RIGHT));
            } else if (position == 4) {
                // A top-banner tap routes at once and returns before any click listener is
                // attached.
                drillNow(bean);
                return;
            }

            if (null != top) {
                // Drill types 2 and 3 make the image open a target through `drillNow`. Any other
                // type only records a statistics hit on tap.
                if (2 == bean.getDrillType() || 3 == bean.getDrillType()) {
                    top.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            drillNow(bean);
                        }
                    });
                } else {
                    top.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            enqueue(ObservableUtils.createStatistics(bean.getId()), response -> {
                            }, false);
                        }
                    });
                }
            }
        }
    }

    private void drillNow(HomeEntity.BannerBean bean) {

        // The statistics request is sent before routing and its response is ignored, so every
        // drill counts a hit even if no route follows.
        enqueue(ObservableUtils.createStatistics(bean.getId()), response -> {
        }, false);

        Bundle bundle = new Bundle();
        // 普通跳转
        if (bean.getDrillType() == 2) {
            bundle.putString("url", bean.getUrl());
            ARouterNavigator.navigationWebContainer(bundle);

            return;
        }

        bundle.clear();
        // h5
        if (bean.getDrillType() == 3) {
            // For type 3, an H5 module takes priority over the module-type checks below. It opens
            // only when `checkStatus()` passes, and the turntable path adds the "type" extra.
            if (bean.isH5Module()) {

                if (BaseChecker.checkStatus()) {
                    if ("/Points/TurntableModule".equals(bean.getAndroidPath())) {
                        bundle.putString("type", "/Points/TurntableModule");
                    }
                    bundle.putString("url", bean.getH5ModuleUrl());
                    ARouterNavigator.navigationWebContainer(bundle);
                }
                return;
            }
            // application
            if (bean.getDrillModuleType() == 1) {
                // Module type 1 is a plain route, except for the activity fragment path, which
                // switches the parent to tab 1 instead of opening a new screen.
                if ("/mainmodule/activityFragment".equals(bean.getAndroidPath())) {

                    MainModuleFragment mainModuleFragment = (MainModuleFragment) getParentFragment();
                    if (mainModuleFragment != null) {
                        mainModuleFragment.changeTab(1);
                    }
                } else {

                    ARouterNavigator.navigationTo(bean.getAndroidPath());
                }
                return;
            }
            // 有参数
            if (bean.getDrillModuleType() == 2) {

                // Module type 2 routes to the path with the bean's drill value as a parameter.
                // Other module types, and drill types other than 2 or 3, only record statistics.
                ARouterNavigator.navigationTo(bean.getAndroidPath(), bean.getDrillValue());
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the headline flipper while the tab is hidden; `onSupportVisible` restarts it.
        stopFlipper();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        startFlipper();
        StatusBarUtil.setStatusTextColor(true, _mActivity);
        // The unread count is fetched each time the tab becomes visible. Either unread user
        // messages or unread system messages turn the badge on; a failure turns it off; a null
        // body leaves it as it was.
        enqueue(((MessageApi) getApi(MessageApi.class)).getCheckCount(), new NetWorkDelegate.BaseEnqueueCall<CheckCountEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<CheckCountEntity> bean) {
                mBinding.barView.setMessageBadge(false);
            }

            @Override
            public void onSuccess(ResponseBean<CheckCountEntity> bean) {
                if (bean.getData() != null) {
                    boolean existUnreadUserSysMsg = bean.getData().isExistUnreadUserSysMsg();
                    boolean existUnreadUserMsg = bean.getData().isExistUnreadUserMsg();
                    mBinding.barView.setMessageBadge(existUnreadUserMsg || existUnreadUserSysMsg);
                }
            }
        }, false);
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }

    private String getCommunity(String communityName) {
        // A null or empty name gives the "please select community" string, so the title is never
        // blank.
        return !TextUtils.isEmpty(communityName) ? communityName : ResourceUtil.getString(R.string.mainmodule_please_select_community);
    }

    private void updateBBS() {
        // The community id is read from the service's LiveData value here, not from
        // `getCommunityId()` as in `fetchHomeData`.
        int communityId = ServiceFactory.getInstance().getCommunityService().communityId().getValue();
        enqueue(((MainModuleApi) getApi(MainModuleApi.class)).fetchBBSList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<HomeEntity.BbsListBean>>() {
            @Override
            public void onSuccess(ResponseBean<List<HomeEntity.BbsListBean>> bean) {
                // Only the neighbour section is re-rendered. A failure leaves the current posts in
                // place.
                renderNeighbor(bean.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<HomeEntity.BbsListBean>> bean) {

            }
        }, false);
    }

    private void stopFlipper(){
        if (null != flipper && flipper.isFlipping()) {
            flipper.stopFlipping();
        }
    }

    private void startFlipper(){
        if (null != flipper && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When online, the flipper is stopped before reloading, and `renderHeadLine` starts it
        // again with the new items.
        if (NetworkUtil.isConnected(mContext)) {

            stopFlipper();
            fetchHomeData();
        } else {

            // When offline, no request is made and the refresh indicator is stopped only when
            // `mDataInit` is set.
            if (mDataInit) {
                mBinding.smartLayout.finishRefresh();
            }
        }
    }
}
