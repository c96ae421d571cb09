/*
 * Shows the details of one nearby item. The item id comes from the fragment arguments, location
 * permission is requested, and the first good location fix triggers a detail request with that id
 * and the coordinates. A successful reply fills the view-model, the header image, the rich text
 * and a bundle for the map page. The phone and position rows and the toolbar share button read
 * this state, so before it arrives they do nothing or share empty values. The location listener is
 * registered in onActivityCreated and removed in onDestroy.
 */
package top.torrovio.communityaround.subfragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yanzhenjie.permission.AndPermission;

import okhttp3.RequestBody;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.map.LocationService;
import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;
import top.torrovio.communityaround.api.AroundApi;
import top.torrovio.communityaround.databinding.CommunityaroundDetailPageBinding;
import top.torrovio.communityaround.entity.AroundItemDetailEntity;
import top.torrovio.communityaround.viewmodel.CommunityDetailPageViewModel;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommunityDetailPage extends BaseSupportFragment<CommunityaroundDetailPageBinding, CommunityDetailPageViewModel> {

    /**
     * Both location permissions are checked and requested together.
     */
    private static final String[] LOCATION_AND_CONTACTS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private MyLocationListener locationListener = new MyLocationListener();
    private StatusLayoutManager manager;
    private LocationService locationService;
    // set after the first successful fix so later location callbacks are ignored
    private boolean isLocated;
    /**
     * Read from the arguments in setupUI; sent both in the detail request and in the phone-click
     * report.
     */
    private int typeId;
    /**
     * Null until a reply with data arrives; the position row opens the map only once it is set.
     */
    private Bundle bundle;
    private WXShareManager mShareManager;

    /**
     * Callers need this factory, because setupUI reads typeId from the arguments and would fail on
     * a missing arguments Bundle.
     */
    public static CommunityDetailPage newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);

        CommunityDetailPage fragment = new CommunityDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service instance is shared from the application object; the listener registered here
        // is removed again in onDestroy.
        locationService = BaseApp.getInstance().locationService;
        locationService.registerListener(locationListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.communityaround_detail_page;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityDetailPageVM;
    }

    @Override
    protected CommunityDetailPageViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityDetailPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        typeId = getArguments().getInt("typeId");

        // Wraps the scroll view so it can switch between success, empty and error layouts; a retry
        // from the error layout runs loadData again, which goes back through the permission and
        // location path.
        manager = new StatusLayoutManager.Builder(mBinding.nestedScrollView)
            .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                @Override
                public void onErrorChildClick(View v) {
                    loadData();
                }

                @Override
                public void onCustomerChildClick(View v) {

                }

                @Override
                public void onEmptyChildClick(View v) {

                }
            }).setDefaultEmptyClickViewVisible(false)
            .build();

        mBinding.callLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The call is reported to the server without waiting for its result, then the
                // dialer opens with the item's phone number.
                AroundItemDetailEntity data = mBaseViewModel.detailEntity.getValue();
                if (data != null) {
                    enqueue(getApi(AroundApi.class).merchantPhone(typeId), false, false);
                    LaunchUtil.openPhone(mContext, data.getPhone());
                }
            }
        });

        mBinding.positionLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bundle != null) {
                    start(CommunityMapPage.newInstance(bundle));
                }
            }
        });

        mFixStatusBarToolbar.setRightImg(R.drawable.foundation_share_black, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // The share manager is created and registered on the first tap only, and
                // unregistered in onDestroy.
                if (null == mShareManager) {
                    mShareManager = new WXShareManager();
                    mShareManager.register();
                }
                String title = "";
                String link = "";
                AroundItemDetailEntity data = mBaseViewModel.detailEntity.getValue();
                // Without loaded data the share still starts, with an empty title and link.
                if (data != null) {
                    title = data.getName();
                    link = data.getShareLink();
                }
                ShareParamWebPage shareParamWebPage = new ShareParamWebPage(title, "", link);
                mShareManager.startShare(mContext, shareParamWebPage);
            }
        });
    }

    @Override
    protected void loadData() {
        checkPermission();
    }

    private void checkPermission() {
        // If permission is already granted, location starts at once; otherwise the runtime request
        // starts it only when the user grants it.
        if (AndPermission.hasPermissions(_mActivity, LOCATION_AND_CONTACTS)) {
            locationService.start();
        } else {
            AndPermission.with(this)
                .runtime()
                .permission(LOCATION_AND_CONTACTS)
                .onGranted(permissions -> locationService.start())
                .onDenied(permissions -> {
                    // A permanent denial shows a dialog and an ordinary denial only a toast; in
                    // both cases location never starts, so no detail loads.
                    if (AndPermission.hasAlwaysDeniedPermission(this, LOCATION_AND_CONTACTS)) {
                        MyDialog myDialog = new MyDialog(_mActivity);
                        myDialog.setContent(ResourceUtil.getString(top.torrovio.feature.R.string.foundation_no_permission))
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
                        myDialog.show();
                    } else {
                        ToastUtil.show("授权失败，功能不可用");
                    }
                })
                .start();
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stops the service on each callback so that a single fix is taken per start.
            locationService.stop();
            // A null location or this location type hides the position row and fetches nothing.
            if (bdLocation == null || bdLocation.getLocType() == 167) {
                mBinding.positionLayout.setVisibility(View.GONE);
            } else {
                if (isLocated) {
                    return;
                }
                isLocated = true;
                fetchData(bdLocation.getLatitude(), bdLocation.getLongitude());
            }
        }
    }

    private void fetchData(double lat, double lng) {
        // The coordinates go into the request under lat and lon, together with the item id.
        RequestBody requestBody = ParamsBuilder.builder()
            .put("id", typeId)
            .put("lat", lat)
            .put("lon", lng)
            .buildBody();
        enqueue(getApi(AroundApi.class).getAroundItemDetail(requestBody), new NetWorkDelegate.BaseEnqueueCall<AroundItemDetailEntity>() {
            @Override
            public void onSuccess(ResponseBean<AroundItemDetailEntity> response) {
                // A reply without data shows the empty layout and leaves the bundle null, so the
                // position row stays inert.
                if (response.getData() == null) {
                    manager.showEmptyLayout();
                } else {
                    manager.showSuccessLayout();
                    mBaseViewModel.detailEntity.setValue(response.getData());
                    GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, response.getData().getContentImg(), mBinding.topHeader, 4);
                    // Empty content is replaced with a placeholder string, so the rich text view
                    // never gets empty input.
                    mBinding.content.enableProgress()
                        .loadRichText(TextUtils.isEmpty(response.getData().getContent()) ? ResourceUtil.getString(R.string.communityaround_no_content) : response.getData().getContent());
                    bundle = new Bundle();
                    // If a coordinate string fails to parse, the keys after it are skipped but the
                    // bundle is kept, so the map page can get a bundle missing some or all of lat,
                    // lon, name, address and distance; for example, a lat of "31.2" with a
                    // non-numeric lon stores only lat.
                    try {
                        bundle.putDouble("lat", Double.parseDouble(response.getData().getLat()));
                        bundle.putDouble("lon", Double.parseDouble(response.getData().getLon()));
                        bundle.putString("name", response.getData().getName());
                        bundle.putString("address", response.getData().getAddress());
                        bundle.putString("distance", response.getData().getDistance());
                    } catch (NumberFormatException ignore) {
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<AroundItemDetailEntity> response) {
                // Only the server message is shown; the status layout is left as it was.
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich text view, then detaches the listener and stops location, so no
        // callback reaches this fragment after it is gone.
        mBinding.content.onDestroy();
        if (null != locationService) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        if (null != mShareManager) {
            mShareManager.unregister();
        }
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.communityaround_store_title);
    }
}
