/*
 * Shows a QR code that opens a door. setupUI reads the door id and type from the arguments, using
 * 0 for each when they are absent, and makes the exit button go back. loadData asks the server for
 * a code string for the community, door and type, then renders it into the image view. A failed
 * request only shows the server message.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.util.CodeUtils;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentQrBinding;
import top.torrovio.accesscontrol.viewmodel.QrViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class QrDoorFragment extends BaseSupportFragment<AccesscontrolFragmentQrBinding, QrViewModel> {

    /**
     * loadData sends whatever values these hold when it runs; both are 0 until setupUI reads the
     * arguments.
     */
    private int mDoorId = 0;
    private int mType = 0;

    public static QrDoorFragment newInstance(int doorId, int type) {

        Bundle args = new Bundle();
        args.putInt("doorId", doorId);
        args.putInt("type", type);
        QrDoorFragment fragment = new QrDoorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.qrViewModel;
    }

    @Override
    protected QrViewModel getModel() {
        return new ViewModelProvider(this).get(QrViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_qr;
    }

    @Override
    protected void loadData() {
        // Runs the base class's loadData before requesting the code.
        super.loadData();

        enqueue(getApi(AccessControlApi.class).getQrCode(ServiceFactory.getInstance().getCommunityService().getCommunityId(), mDoorId, mType), new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<String> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<String> responseBean) {

                // Uses the height declared in the image view's layout params, not a measured size,
                // to set the QR bitmap's size in pixels.
                int height = mBinding.accesscontrolQr.getLayoutParams().height;
                Bitmap bitmap = CodeUtils.createQRCode(responseBean.getData(), height);
                mBinding.accesscontrolQr.setImageBitmap(bitmap);

            }
        }, false);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mType = getArguments().getInt("type", 0);
        }
        // Exit goes back through the activity's support back handling.
        mBinding.accesscontrolExit.setOnClickListener(v -> {
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }

}
