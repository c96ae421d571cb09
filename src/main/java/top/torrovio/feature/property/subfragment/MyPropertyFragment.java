/*
 * Lists the user's houses with their members and handles adding and removing members. loadData
 * turns the server's house list into top-level entries in mData, attaching each house's members as
 * sub-items. It also switches the status layout between loading, empty, content and error. Child
 * clicks either open AddUserPage for a house or confirm and unbind a member. A successful unbind,
 * or an add result with code -1, calls loadData again, so the list is rebuilt from the server
 * rather than edited in place.
 */
package top.torrovio.feature.property.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyPropertyBinding;
import top.torrovio.feature.property.MyPropertyViewModel;
import top.torrovio.feature.property.adapter.MyMultiPropertyAdapter;
import top.torrovio.feature.property.api.PropertyApi;
import top.torrovio.feature.property.entity.MyPropertyEntity;
import top.torrovio.feature.property.entity.MyPropertySubEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 我的房屋：展开房屋查看成员，业主可添加或删除成员
 */
public class MyPropertyFragment extends BaseSupportFragment<FeatureMyPropertyBinding, MyPropertyViewModel> {

    /**
     * onFragmentResult matches this request code to recognise AddUserPage's result.
     */
    private static final int REQUEST_ADD_USER = 10019;

    /**
     * loadData fills this list with house entries only; members are attached to each house as
     * sub-items.
     */
    private final List<MultiItemEntity> mData = new ArrayList<>();
    private MyMultiPropertyAdapter mAdapter;
    private StatusLayoutManager mStatusLayoutManager;

    public static MyPropertyFragment newInstance() {
        return new MyPropertyFragment();
    }

    @Override
    protected int getVariable() {
        return BR.MyPropertyFragmentVM;
    }

    @Override
    protected MyPropertyViewModel getModel() {
        return new ViewModelProvider(this).get(MyPropertyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_my_property;
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.feature_my_property);
    }

    @Override
    protected void setupUI() {
        // loadData and its callbacks switch the list between states through this manager.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView).setDefaultEmptyClickViewVisible(false).build();
        mAdapter = new MyMultiPropertyAdapter(mData);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.property_add) {
                MyPropertyEntity house = (MyPropertyEntity) mAdapter.getItem(position);
                // The house row's position and id go to AddUserPage. Its answer comes back in
                // onFragmentResult under REQUEST_ADD_USER.
                startForResult(AddUserPage.newInstance(position, house.getHouseId()), REQUEST_ADD_USER);
            } else if (view.getId() == R.id.delete) {
                MyPropertySubEntity member = (MyPropertySubEntity) mAdapter.getItem(position);
                int parent = position;
                // Walks up from the member to the nearest house row, which relies on each member
                // sitting below its house in the adapter list. For example, with a house at 0 and
                // members at 1 and 2, deleting at 2 checks 2, then 1, then stops at 0.
                while (!(mAdapter.getItem(parent) instanceof MyPropertyEntity)) {
                    parent--;
                }
                MyPropertyEntity house = (MyPropertyEntity) mAdapter.getItem(parent);
                ViewUtil.showDialogTip(mContext, getString(R.string.feature_delete_member_tip), new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // Only the dialog's right button unbinds; the left button does nothing
                        // here.
                        unbind(house.getHouseId(), member.getUserId());
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        mStatusLayoutManager.showLoadingLayout();
        enqueue(getApi(PropertyApi.class).getPropertyList(), new NetWorkDelegate.BaseEnqueueCall<LinkedList<MyPropertyEntity>>() {
            @Override
            public void onSuccess(ResponseBean<LinkedList<MyPropertyEntity>> bean) {
                mData.clear();
                // A null data field is treated as no houses, which ends on the empty layout.
                List<MyPropertyEntity> houses = bean.getData() == null ? new LinkedList<>() : bean.getData();
                for (int i = 0; i < houses.size(); i++) {
                    MyPropertyEntity house = houses.get(i);
                    // Only the final house is flagged. For example, with three houses only index 2
                    // gets true.
                    house.setLast(i == houses.size() - 1);
                    if (house.getList() != null) {
                        // Each member is added as a sub-item of its house. A null list leaves the
                        // house with none.
                        for (MyPropertySubEntity member : house.getList()) {
                            house.addSubItem(member);
                        }
                    }
                    mData.add(house);
                }
                mAdapter.setNewData(mData);
                if (mData.isEmpty()) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<LinkedList<MyPropertyEntity>> bean) {
                ToastUtil.show(bean.getMsg());
                mStatusLayoutManager.showErrorLayout();
            }
        }, false);
    }

    private void unbind(int houseId, int userId) {
        RequestBody body = ParamsBuilder.builder().put("houseId", houseId).put("userId", userId).buildBody();
        enqueue(getApi(PropertyApi.class).unbind(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {
            @Override
            public void onSuccess(ResponseBean<Void> bean) {
                // A successful unbind reloads the whole list instead of removing the row locally.
                loadData();
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Void> bean) {
                ToastUtil.show(bean.getMsg());
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // resultCode is ignored. Only a "code" value of -1 in the result bundle triggers a reload,
        // and a null bundle does nothing.
        if (requestCode == REQUEST_ADD_USER && data != null && data.getInt("code") == -1) {
            loadData();
        }
    }
}
