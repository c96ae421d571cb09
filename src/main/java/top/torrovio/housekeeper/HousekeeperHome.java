/*
 * Fragment that shows the current community's housekeepers as a list paged sideways, with a page
 * indicator. setupUI builds the pager, the adapter, the call-on-click handling, the toolbar and a
 * status layout around the list. loadData fetches the keeper list for the community id and gives
 * it to both the adapter and the indicator. onPageSelect keeps the indicator in step with the
 * pager. The success callback in loadData uses mKeeperListAdapter, and only setupUI assigns that
 * field.
 */
package top.torrovio.housekeeper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.gridlayoutmanager.PagerGridLayoutManager;
import top.torrovio.base.gridlayoutmanager.PagerGridSnapHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.housekeeper.adapter.KeeperListAdapter;
import top.torrovio.housekeeper.api.HousekeeperApi;
import top.torrovio.housekeeper.databinding.HousekeeperHomeBinding;
import top.torrovio.housekeeper.entity.KeeperEntity;
import top.torrovio.housekeeper.viewmodel.HousekeeperHomeViewModel;

public class HousekeeperHome extends BaseSupportFragment<HousekeeperHomeBinding, HousekeeperHomeViewModel>
    implements PagerGridLayoutManager.PageListener {
  /**
   * The last page reported by the pager. It starts at 0, so a first report of page 0 changes
   * nothing.
   */
  private int currentIndex;
  private KeeperListAdapter mKeeperListAdapter;
  private StatusLayoutManager mStatusLayoutManager;


  public static HousekeeperHome newInstance() {
    Bundle args = new Bundle();
    HousekeeperHome fragment = new HousekeeperHome();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.housekeeper_home;
  }

  @Override
  protected int getVariable() {
    return BR.housekeeperHomeVM;
  }

  @Override
  protected HousekeeperHomeViewModel getModel() {
    // The provider is scoped to this fragment, so repeated calls return the same view model while
    // the fragment's store lives.
    return new ViewModelProvider(this).get(HousekeeperHomeViewModel.class);
  }

  @SuppressLint("InflateParams")
  @Override
  protected void loadData() {
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.foundation_layout_manager_empty, null);
    inflate.findViewById(R.id.status_layout_manager_bt_status_empty_click).setVisibility(View.GONE);
    int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();

    enqueue(((HousekeeperApi) getApi(HousekeeperApi.class)).keeperList(communityId), new NetWorkDelegate.BaseEnqueueCall<LinkedList<KeeperEntity>>() {
      @Override
      public void onSuccess(final ResponseBean<LinkedList<KeeperEntity>> body) {
        LinkedList<KeeperEntity> data = body.getData();
        // A null or empty reply returns early. The adapter then keeps its earlier data and the
        // indicator is not set up.
        if (data == null || data.size() <= 0) {
          return;
        }
        mKeeperListAdapter.setNewData(data);
        // The indicator gets one page per keeper. For example, 4 keepers give 4 dots, with each
        // keeper shown on its own page.
        mBinding.indicator.initIndicator(data.size());
      }

      @Override
      public void onFailure(final Throwable tr, final ResponseBean<LinkedList<KeeperEntity>> body) {
      }
    }, false);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void setupUI() {
    PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 1, 1);
    pagerGridLayoutManager.setAllowContinuousScroll(false);
    mBinding.headerRecycle.setLayoutManager(pagerGridLayoutManager);
    // The fragment is the page listener, so the pager's page changes reach onPageSelect.
    pagerGridLayoutManager.setPageListener(this);
    PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
    pageSnapHelper.attachToRecyclerView(mBinding.headerRecycle);

    // The adapter starts with whatever keeperList holds at this point. loadData later replaces it
    // through setNewData.
    mKeeperListAdapter = new KeeperListAdapter(mBaseViewModel.keeperList.getValue());
    mBinding.headerRecycle.setAdapter(mKeeperListAdapter);
    mBinding.headerRecycle.setHasFixedSize(true);

    mKeeperListAdapter.setOnItemChildClickListener((self, childrenView, position) -> {
      // Taps that isFastClick reports as too close together are dropped. Only taps on the
      // R.id.concat child do anything.
      if (!NoDoubleClickListener.isFastClick()) {
        KeeperEntity item = (KeeperEntity) self.getItem(position);
        if (childrenView.getId() == R.id.concat) {
          // The number is checked before any dialog opens. If it fails, only a toast is shown. If
          // it passes, the dialog's right button dials that same number and the left button does
          // nothing.
          if (VerificationUtil.isValidTelNumber(item.getPhone())) {
            new MyDialog(_mActivity)
                .setContent(item.getPhone())
                .setRightText(ResourceUtil.getString(R.string.housekeeper_call))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                  @Override
                  public void onRightClick() {
                    LaunchUtil.openPhone(mContext, item.getPhone());
                  }

                  @Override
                  public void onLeftClick() {}
                })
                .show();
          } else {
            ToastUtil.show(ResourceUtil.getString(R.string.housekeeper_phone_error));
          }
        }
      }
    });


    mFixStatusBarToolbar.setBackgroundResource(R.drawable.housekeeper_main_bg_top);
    mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_white);
    // 0xffffffff is fully opaque white in ARGB, to match the white back arrow set above.
    mFixStatusBarToolbar.setTitleColor(0xffffffff);


    // Wraps headerRecycle in a status layout. A tap on a child of the error state calls loadData
    // again. Taps on children of the empty and custom states are ignored.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.headerRecycle)
        .setDefaultEmptyClickViewVisible(false)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onErrorChildClick(final View view) {
            loadData();
          }

          @Override
          public void onCustomerChildClick(final View view) {

          }

          @Override
          public void onEmptyChildClick(final View view) {

          }
        }).build();
  }

  @Override
  public void onPageSelect(final int pageIndex) {
    // Repeated reports of the same page are skipped, so the indicator updates only when the page
    // really changes.
    if (currentIndex == pageIndex) {
      return;
    }
    currentIndex = pageIndex;
    mBinding.indicator.setSelectedPage(pageIndex);
  }

  @Override
  public void onPageSizeChanged(final int pageSize) {

  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // The status bar text colour is set to false while this screen is visible and set back to true
    // in onSupportInvisible, so screens shown after this one get the true setting again.
    StatusBarUtil.setStatusTextColor(false, _mActivity);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    StatusBarUtil.setStatusTextColor(true, _mActivity);
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.housekeeper_app_name);
  }

  /**
   * A height of -1 equals MATCH_PARENT, so the list fills its parent with no top margin. The
   * params object is changed in place.
   */
  private void showEmptyErrorLayout() {
    ConstraintLayout.LayoutParams params = getLayoutParams();
    params.height = -1;
    params.topMargin = DisplayUtil.dpToPx(0);
  }

  /**
   * Sets a fixed height of 270 dp and a top margin of 30 dp, both turned into pixels for the
   * current screen density.
   */
  private void showSuccessLayout() {
    ConstraintLayout.LayoutParams params = getLayoutParams();
    params.height = DisplayUtil.dpToPx(270);
    params.topMargin = DisplayUtil.dpToPx(30);
  }

  private ConstraintLayout.LayoutParams getLayoutParams() {
    // The cast requires headerRecycle's parent to be a ConstraintLayout. With any other parent the
    // cast throws a ClassCastException.
    return ((ConstraintLayout.LayoutParams) mBinding.headerRecycle.getLayoutParams());
  }
}
