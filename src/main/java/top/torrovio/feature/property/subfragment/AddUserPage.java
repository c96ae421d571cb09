/*
 * Binds another person to one house by phone number. The fragment is built with a list position
 * and a house id in its arguments. On commit it validates the phone number and builds a JSON body
 * with the bind type held in the view model. It then posts the body, and on success returns the
 * position as fragment result 10019 before going back. A failure only shows the server message and
 * keeps the page open.
 */
package top.torrovio.feature.property.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureAddUserLayoutBinding;
import top.torrovio.feature.property.api.PropertyApi;
import top.torrovio.feature.property.viewmodel.AddUserViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.JsonBuilder;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class AddUserPage extends BaseSupportFragment<FeatureAddUserLayoutBinding, AddUserViewModel> {

    private int pos;
    private int houseId;

    /**
     * Create the fragment with this factory so that setupUI finds position and houseId in its
     * arguments; without setArguments, getArguments returns null there.
     */
    public static AddUserPage newInstance(int pos, int houseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putInt("houseId", houseId);
        AddUserPage fragment = new AddUserPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.userVM;
    }

    @Override
    protected AddUserViewModel getModel() {
        return new ViewModelProvider(this).get(AddUserViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_add_user_layout;
    }

    @Override
    protected void setupUI() {
        // The arguments are copied into fields because the request and the success result both use
        // them later.
        pos = getArguments().getInt("position");
        houseId = getArguments().getInt("houseId");
        setCollapsingAppBar(mBinding.collapsingBar, "房屋绑定");

        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String string = mBinding.phoneValue.getPhoneText();

                // An invalid number stops here with a toast, and nothing is sent.
                if (!VerificationUtil.isValidTelNumber(string)) {
                    ToastUtil.show("您输入的手机号有误，请重新输入！");
                    return;
                }

                // The body carries bindType (the view model's selected value, 4 unless it has been
                // changed), phoneNo, and houseIds as a one-element array holding this page's house
                // id.
                JsonBuilder jsonBuilder = new JsonBuilder().object();
                jsonBuilder.key("bindType").value(mBaseViewModel.currentSelected.getValue()).key("phoneNo").value(string);

                jsonBuilder.key("houseIds").arrayValue().value(houseId).endArrayValue();
                jsonBuilder.endObject();

                LogUtil.d("1231231", jsonBuilder.getJson());

                RequestBody body = ParamsBuilder.buildBodyByJsonString(jsonBuilder.getJson());
                enqueue(getApi(PropertyApi.class).addUser(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                        Bundle bundle = new Bundle();

                        // The result bundle carries code -1 and the position this page was opened
                        // with, and it is set before going back so it is in place when the
                        // fragment is popped.
                        bundle.putInt("code", -1);
                        bundle.putInt("position", pos);
                        setFragmentResult(10019, bundle);
                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<Void> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }
                });

            }
        });
    }
}
