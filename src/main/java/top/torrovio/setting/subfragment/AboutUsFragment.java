/*
 * Shows the about-us settings page by inflating setting_about_us, binding an AboutUsViewModel
 * under AboutUsFragmentVM and, during UI setup, writing the app's version name with a "v" prefix
 * into the version row; loadData does nothing.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAboutUsBinding;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 *
 */
public class AboutUsFragment extends BaseSupportFragment<SettingAboutUsBinding, AboutUsViewModel> {

    /**
     * Attaches an empty argument bundle because the page takes no parameters.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment mFragment = new AboutUsFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_about_us;
    }

    @Override
    protected int getVariable() {
        return BR.AboutUsFragmentVM;
    }

    @Override
    protected AboutUsViewModel getModel() {
        return new ViewModelProvider(this).get(AboutUsViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The version name comes from AppUtil for mContext, so a version name of 1.2.0 is
        // displayed as v1.2.0.
        String version = "v" + AppUtil.getVersionName(mContext);
        mBinding.settingVersion.setRightString(version);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_about_us);
    }
}
