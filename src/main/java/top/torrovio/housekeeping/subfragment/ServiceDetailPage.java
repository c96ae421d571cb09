/*
 * Shows the details of one housekeeping service, fetched by the id passed in the arguments. Its
 * deposit button opens PayDetailPage for the same id. If loading fails, or the response carries no
 * data, the view model gets an empty entity and a dialog offers to leave the screen.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingServiceDetailPageBinding;
import top.torrovio.housekeeping.entity.ServiceDetailEntity;
import top.torrovio.housekeeping.viewmodel.ServiceDetailPageViewModel;

/**
 * 对应效果图界面 Fragment界面
 */
public class ServiceDetailPage extends BaseSupportFragment<HousekeepingServiceDetailPageBinding, ServiceDetailPageViewModel>
{
    /**
     * Read from the "id" argument in setupUI, falling back to -1 when there are no arguments or no
     * such key.
     */
    private int serviceId;

    public static ServiceDetailPage newInstance(int id)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ServiceDetailPage serviceDetailPage = new ServiceDetailPage();
        serviceDetailPage.setArguments(bundle);
        return serviceDetailPage;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.housekeeping_service_detail_page;
    }

    @Override
    protected int getVariable()
    {
        return BR.ServiceDetailPageVM;
    }

    @Override
    protected ServiceDetailPageViewModel getModel()
    {
        return new ViewModelProvider(this).get(ServiceDetailPageViewModel.class);
    }

    @Override
    protected void setupUI()
    {
        // loadData reads this field too, so setupUI must run before loadData for the request to
        // use the real id.
        serviceId = getArguments() != null ? getArguments().getInt("id", -1) : -1;

        mBinding.depositNow.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {

                // Passes the same service id on, so the payment page loads details for this
                // service.
                start(PayDetailPage.newInstance(serviceId));
            }
        });
    }

    @Override
    protected void loadData()
    {
        enqueue(getApi(KeepingApi.class).serviceDetail(serviceId), new NetWorkDelegate.BaseEnqueueCall<ServiceDetailEntity>()
        {
            @Override
            public void onFailure(Throwable e, ResponseBean<ServiceDetailEntity> bean)
            {
                // Setting an empty entity instead of leaving the value unset gives the bound
                // layout an object to read while the error dialog is shown.
                mBaseViewModel.detailEntity.setValue(new ServiceDetailEntity());
                showDialog(bean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ServiceDetailEntity> bean)
            {
                ServiceDetailEntity detailEntity = bean.getData();

                if (detailEntity != null)
                {
                    // The deposit button is enabled here, on a successful load with data; neither
                    // error path enables it.
                    mBinding.depositNow.setEnabled(true);
                    mBaseViewModel.detailEntity.setValue(detailEntity);
                    GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_750_364, detailEntity.getContentImg(), mBinding.topBanner);
                    // The deposit amount is shown with a yen sign prefixed to its raw value, with
                    // no extra formatting.
                    mBinding.depositAmount.setText("￥" + detailEntity.getDepositAmount());

                    if (!TextUtils.isEmpty(detailEntity.getContent()))
                    {
                        mBinding.richTextContent.enableProgress().loadRichText(detailEntity.getContent());
                    }


                    // The tips heading is shown only when there is tip text to load under it.
                    if (!TextUtils.isEmpty(detailEntity.getTips()))
                    {
                        mBinding.tipsTitle.setVisibility(View.VISIBLE);
                        mBinding.richTextTips.enableProgress().loadRichText(detailEntity.getTips());
                    }
                    else
                    {
                        mBinding.tipsTitle.setVisibility(View.GONE);
                    }
                }
                else
                {
                    mBaseViewModel.detailEntity.setValue(new ServiceDetailEntity());
                    showDialog(bean.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.housekeeping_app_name);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mBinding.richTextContent.onDestroy();
        mBinding.richTextTips.onDestroy();
    }

    /**
     * Shows the server message in a tip dialog. The right button leaves the screen through the
     * activity's back handling, and the left button only closes the dialog.
     */
    private void showDialog(String msg)
    {
        ViewUtil.showDialogTip(_mActivity, msg, true, true, null, new MyDialog.OnClickBottomListener()
        {
            @Override
            public void onRightClick()
            {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onLeftClick()
            {

            }
        });
    }
}
