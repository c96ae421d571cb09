/*
 * Runs the points-detail screen with two tabs, where tab 0 sends type 1 and the other tab sends
 * type 2. The base class loads pages of IntegralDetailsEntity through getCustomDataSource. After
 * each response, processData copies the first row's month and the user's total into the view
 * model's LiveData. A scroll listener then keeps the month header in step with the first visible
 * row. The toolbar's right icon fetches the points rule text and opens it in the web container.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.IntegralDetailsAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralDetailsBinding;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.viewmodel.IntegralDetailsViewModule;

public class IntegralDetailsFragment extends SmartRefreshCommonFragment<IntegralDetailsBinding, IntegralDetailsViewModule, IntegralDetailsEntity.Data, IntegralDetailsAdapter> {

    /**
     * Type sent to the server: 1 for the first tab, 2 for the second. It starts at 1 to match the
     * tab shown first.
     */
    private int mType = 1;

    public static IntegralDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        IntegralDetailsFragment integralDetailsFragment = new IntegralDetailsFragment();
        integralDetailsFragment.setArguments(bundle);
        return integralDetailsFragment;
    }

    @Override
    protected int getVariable() {
        return BR.integralDetailsViewModule;
    }

    @Override
    protected IntegralDetailsViewModule getModel() {
        return new ViewModelProvider(this).get(IntegralDetailsViewModule.class);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_mall)
                .setDefaultEmptyText(ResourceUtil.getString(R.string.integral_no_data));
    }

    @Override
    protected void loadData() {
        // No extra request is made. The refresh loads the first page and the user total with it.
        onRefresh();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void processData(Object data) {
        // The base class handles the list rows and paging first, and this override then reads the
        // extra fields.
        super.processData(data);
        // Raw cast of the response. The data must be the ResponseBean produced by
        // getCustomDataSource, which is why the unchecked warning is suppressed.
        ResponseBean<IntegralDetailsEntity> responseBean = (ResponseBean) data;
        if (responseBean != null && null != responseBean.getData()) {
            // Uses the first row of this response only. An empty or null list leaves the month
            // header unchanged.
            if (!ObjectUtils.isEmpty(responseBean.getData().getList())) {
                mBaseViewModel.mMonth.setValue(responseBean.getData().getList().get(0).getMonth());
            }
            // The total is set whenever data is present, even if the row list is empty.
            mBaseViewModel.mScore.setValue(String.valueOf(responseBean.getData().getUserPoints()));
        }
    }

    @Override
    public Observable<ResponseBean<IntegralDetailsEntity>> getCustomDataSource() {
        // The body holds the page, the community id and the current type, so a tab switch changes
        // only type in later requests.
        RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("type", mType)
                .buildBody();
        return getApi(IntegralApi.class).getIntegralDetailsList(requestBody);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_details;
    }

    @Override
    protected IntegralDetailsAdapter initAdapter() {
        return new IntegralDetailsAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.integralRecyclerView;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.integral_details);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBinding.pagerSlidingTabStrip.setTabs(new String[]{ResourceUtil.getString(R.string.integral_in), ResourceUtil.getString(R.string.integral_out)});
        mBinding.pagerSlidingTabStrip.setOnTabClickListener(position -> {
            // Position 0 maps to type 1, and any other position maps to type 2.
            if (position == 0) {
                mType = 1;

            } else {
                mType = 2;
            }

            // The list scrolls to the top and the page is reset to 1 before the refresh, so the
            // new type is loaded from its first page.
            mBinding.integralRecyclerView.smoothScrollToPosition(0);
            mPage = 1;
            onRefresh();
        });
        StatusBarUtil.setStatusTextColor(true, _mActivity);
        mFixStatusBarToolbar.setRightImg(R.drawable.integral_rules, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {

                // The rule text is fetched on each tap, not cached.
                enqueue(getApi(IntegralApi.class).getPointRule(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable error, ResponseBean<String> stringResponseBean) {
                        ToastUtil.show(stringResponseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> response) {
                        // Empty rule text shows the server message instead of opening a page.
                        // Otherwise the web container receives the title under webViewTitle and
                        // the text under str.
                        if (!TextUtils.isEmpty(response.getData())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewTitle", getString(R.string.integral_rule));
                            bundle.putString("str", response.getData());
                            ARouterNavigator.navigationWebContainer(bundle);
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }
                });
            }
        });
        mBinding.integralRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only linear layout managers are handled. Any other manager leaves the month
                // header unchanged.
                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Skips positions that do not map to a data row. findFirstVisibleItemPosition
                    // returns -1 when nothing is visible, and a position at or past the data size
                    // is rejected. For example, with 10 rows, position 10 returns early.
                    if (position < 0 || position >= mBaseQuickAdapter.getData().size()) {
                        return;
                    }
                    String month = mBaseQuickAdapter.getData().get(position).getMonth();
                    // A row with an empty month keeps the current header. The update runs only
                    // when the scroll state changes, not on every scrolled pixel.
                    if (!TextUtils.isEmpty(month)) {
                        mBaseViewModel.mMonth.setValue(month);
                    }
                }
            }
        });

    }
}
