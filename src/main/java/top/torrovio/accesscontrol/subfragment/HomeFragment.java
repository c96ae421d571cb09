/*
 * Lists the current community's doors in a three-column grid and sends a tapped door to the QR,
 * Bluetooth or visitor screen. setupUI reads the optional position argument, wraps the
 * RecyclerView in a status layout that starts in its loading state, and attaches an empty adapter.
 * loadData fetches the door list and switches the status layout to success, empty or error. A
 * position fixed at creation chooses the screen directly; without one, a dialog asks the user
 * which way to open.
 */
package top.torrovio.accesscontrol.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.HomeListAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBinding;
import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;
import top.torrovio.accesscontrol.widget.OpenDoorTypeDialog;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class HomeFragment extends BaseSupportFragment<AccesscontrolFragmentHomeBinding, HomeViewModel> {

    /**
     * -1 means no fixed opening type, so a tap shows the type dialog. newInstance stores the value
     * under "position".
     */
    private int mPosition = -1;
    private StatusLayoutManager mStatusLayoutManager;
    private HomeListAdapter mHomeListAdapter;

    public static HomeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        final HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModel;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_home;
    }

    @Override
    protected void loadData() {
        enqueue(getApi(AccessControlApi.class).getDoorList(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<List<DoorEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<DoorEntity>> responseBean) {


                // Code 400 shows the error layout, and any other failure code shows the empty
                // layout; both show the server message and retry from their child views.
                if (responseBean.getCode() == 400) {
                    mStatusLayoutManager.showErrorLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<DoorEntity>> responseBean) {
                // A null or empty list shows the empty layout and the message instead of clearing
                // the grid.
                if (!ObjectUtils.isEmpty(responseBean.getData())) {
                    mStatusLayoutManager.showSuccessLayout();
                    mHomeListAdapter.setNewData(responseBean.getData());
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                    ToastUtil.show(responseBean.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", -1);
        }

        // Tapping the empty or error view reruns loadData; customer child clicks are ignored.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.accesscontrolDoorRecyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadData();
            }

            @Override
            public void onErrorChildClick(View view) {
                loadData();

            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();

        // The loading state stays until the first response switches it.
        mStatusLayoutManager.showLoadingLayout();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        mBinding.accesscontrolDoorRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts with an empty list; setNewData replaces it when the fetch succeeds.
        mHomeListAdapter = new HomeListAdapter(new LinkedList<>());
        mBinding.accesscontrolDoorRecyclerView.setAdapter(mHomeListAdapter);
        mHomeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the door from the adapter's current data at the tapped position.
            DoorEntity doorEntity = (DoorEntity) adapter.getData().get(position);
            if (mPosition != -1) {
                intent(doorEntity, mPosition);
            } else {
                OpenDoorTypeDialog doorTypeDialog = new OpenDoorTypeDialog(mContext);

                doorTypeDialog.setClick(type -> intent(doorEntity, type));

                doorTypeDialog.show();
            }
        });
    }

    /**
     * Type 0 opens the QR screen with the door id and door type, and 1 opens the Bluetooth screen,
     * which takes no door. Any other value, for example 2, opens the visitor screen with the door
     * id, type and name.
     */
    private void intent(DoorEntity doorEntity, int type) {
        if (type == 0) {

            start(QrDoorFragment.newInstance(doorEntity.getDoorId(), doorEntity.getDoorType()));
        } else if (type == 1) {

            start(BleDoorFragment.newInstance());

        } else {
            start(VisitorFragment.newInstance(doorEntity.getDoorId(), doorEntity.getDoorType(), doorEntity.getName()));

        }
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }


}
