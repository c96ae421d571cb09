/*
 * Offers the choice between posting a rental and posting a sale. Each button opens the matching
 * form screen through its one-argument newInstance, passing 0. NoDoubleClickListener keeps a quick
 * double tap from opening a second form.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPublishBinding;
import top.torrovio.rentalandsalescenter.viewmodel.PublishViewModel;

public class PublishHouseFragment extends BaseSupportFragment<RentalandsalescenterPublishBinding, PublishViewModel> {
    public static PublishHouseFragment newInstance() {
        Bundle bundle = new Bundle();
        PublishHouseFragment fragment = new PublishHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.publishViewModel;
    }

    @Override
    protected PublishViewModel getModel() {
        return new ViewModelProvider(this).get(PublishViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_publish;
    }

    @Override
    protected void setupUI() {

        mBinding.rental.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike MineFragment, which passes an item id and position, this passes only 0.
                start(RentalFragment.newInstance(0));
            }
        });
        mBinding.sales.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(SalesFragment.newInstance(0));
            }
        });

    }

    @Override
    protected String getCollapsingTitle() {
        // Supplies the publish string as the title of the collapsing toolbar.
        return ResourceUtil.getString(R.string.rentalandsalescenter_publish);
    }
}
