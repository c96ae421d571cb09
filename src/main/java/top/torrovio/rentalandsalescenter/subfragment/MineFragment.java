/*
 * Shows the user's own posted rental and sale listings as a paged, refreshable list managed by
 * SmartRefreshCommonFragment. getDataSource supplies each page request, and loadData starts with a
 * refresh. Tapping an item opens the matching edit screen for a result with request code 1,
 * passing the item's position. When that screen returns the position, the item is removed from the
 * adapter without reloading.
 */
package top.torrovio.rentalandsalescenter.subfragment;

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
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.MineAdapter;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMineBinding;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.MineViewModel;

public class MineFragment extends SmartRefreshCommonFragment<RentalandsalescenterMineBinding, MineViewModel, MineHouseEntity, MineAdapter> {
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_mine;
    }

    @Override
    protected int getVariable() {
        return BR.MineFragmentVM;
    }

    @Override
    protected MineViewModel getModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected MineAdapter initAdapter() {
        // Starts with an empty list; loaded pages fill the adapter.
        return new MineAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout, so loading, empty and error states replace
        // the list area.
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<MineHouseEntity>>> getDataSource() {
        // Sends the current value of the base class's mPage as the "page" field of the request
        // body.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
        return getApi(RentalAndSalesApi.class).getMineRentalSales(body);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick filters out rapid repeat taps so the same screen is not opened twice.
            if (!NoDoubleClickListener.isFastClick()) {
                MineHouseEntity entity = (MineHouseEntity) mBaseQuickAdapter.getData().get(position);
                if (entity.getType() == HomeFragment.RENTAL_TYPE_CODE) {
                    // The tapped position goes to the child screen so it can send it back in its
                    // result.
                    startForResult(RentalFragment.newInstance(entity.getId(), position), 1);
                } else {
                    startForResult(SalesFragment.newInstance(entity.getId(), position), 1);
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // The first load goes through onRefresh, the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1, the one used when opening items, is handled, and resultCode is not
        // checked. A missing "position" key reads as -1, so nothing is removed.
        if (requestCode == 1 && data != null) {
            int position = data.getInt("position", -1);
            if (position >= 0) {
                mBaseQuickAdapter.remove(position);
            }
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.rentalandsalescenter_mine);
    }
}
