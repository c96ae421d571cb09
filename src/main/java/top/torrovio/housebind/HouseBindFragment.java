/*
 * Entry screen of the binding flow. It shows a collapsing app bar and two options, and each option
 * pushes SelectedIdentity with a mode number (2 for phone plus code, 1 for house code) and the
 * same arguments this fragment received. The three protected overrides provide the layout id, the
 * binding variable id and the view model to BaseSupportFragment.
 */
package top.torrovio.housebind;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housebind.databinding.HousebindFragmentMainBinding;
import top.torrovio.housebind.subfragment.SelectedIdentity;

/**
 * 绑定房屋首页：选择手机号绑定或房屋识别码绑定
 */
public class HouseBindFragment extends BaseSupportFragment<HousebindFragmentMainBinding, HouseBindViewModel> {

    /**
     * Copies the caller's bundle into a new one, so a null bundle gives empty arguments and later
     * changes to the caller's bundle are not seen here.
     */
    public static HouseBindFragment newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }
        HouseBindFragment fragment = new HouseBindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housebind_fragment_main;
    }

    @Override
    protected int getVariable() {
        // Id 77 names the layout variable that receives the view model returned by getModel.
        return BR.houseBindViewModel;
    }

    @Override
    protected HouseBindViewModel getModel() {
        // Scoped to this fragment, so the instance lives as long as the fragment and is separate
        // from any activity-scoped model.
        return new ViewModelProvider(this).get(HouseBindViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Dereferences mBinding straight away, so the binding must already exist when setupUI
        // runs.
        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.housebind_app_name));

        // 2：手机号 + 验证码绑定
        mBinding.bindWidthPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Forwards this fragment's own arguments, which HouseBindActivity built from its
                // launch extras, so SelectedIdentity sees the same keys.
                start(SelectedIdentity.newInstance(2, getArguments()));
            }
        });

        // 1：房屋识别码绑定
        mBinding.bindWidthCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(SelectedIdentity.newInstance(1, getArguments()));
            }
        });
    }
}
