/*
 * Opens doors over Bluetooth. setupUI registers a receiver for adapter state changes, stops with a
 * dialog when the device has no adapter, turns the adapter on if it is off, and wires two retry
 * buttons. loadData, the receiver and the buttons all call initAjb, which requests Bluetooth
 * permissions and then fetches unlock data for the current community. BleDoorCallback receives
 * that data, calls initDoor to build the unlocker once, and starts the unlock; the DoorStatus
 * callbacks then drive the animation and the toasts. onDestroy unregisters the receiver and
 * releases the unlocker.
 */
package top.torrovio.accesscontrol.subfragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.torrovio.smartaccesscontrol.AjbControl;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.yanzhenjie.permission.AndPermission;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBinding;
import top.torrovio.accesscontrol.utils.LiYunDoor;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

public class BleDoorFragment extends BaseSupportFragment<AccesscontrolOpenDoorBinding, OpenDoorViewModel> {
    /**
     * Cleared when there is no adapter or the adapter was off, and loadData only fetches while it
     * is true. With the adapter off, the fetch instead waits for the STATE_ON broadcast.
     */
    private boolean mSupportBle = true;
    /**
     * Package-visible so BleDoorCallback can start unlocks; null until initDoor first runs.
     */
    UnlockDoor mUnlockDoor;

    public static BleDoorFragment newInstance() {

        Bundle args = new Bundle();
        BleDoorFragment fragment = new BleDoorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.OpenDoorFragmentVM;
    }

    @Override
    protected OpenDoorViewModel getModel() {
        return new ViewModelProvider(this).get(OpenDoorViewModel.class);
    }

    @Override
    protected void loadData() {
        if (mSupportBle) {
            initAjb();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_open_door;
    }

    @Override
    protected void setupUI() {
        // Registered at the start of setupUI, before any early return, so it is in place on every
        // path; onDestroy still guards the unregister.
        _mActivity.registerReceiver(mBleBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth.
        if (bluetoothAdapter == null) {
            mSupportBle = false;
            // 当前设备不支持蓝牙
            new MyDialog(mContext).setContent(ResourceUtil.getString(R.string.accesscontrol_no_ble)).setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onRightClick() {
                    _mActivity.finish();
                }

                @Override
                public void onLeftClick() {

                }
            }).setTitleVisible(true).setSingleBtn(true).setRightText(ResourceUtil.getString(R.string.foundation_determine)).show();

            // Returns before the buttons are wired, so the dialog's confirm, which finishes the
            // activity, is the only action left.
            return;

        }

        if (!bluetoothAdapter.isEnabled()) {
            // enable() completes asynchronously. Success arrives as ACTION_STATE_CHANGED with
            // STATE_ON, which the receiver below turns into an initAjb call.
            bluetoothAdapter.enable();
            mSupportBle = false;
        }

        // Both buttons hide the reload view and fetch the unlock data again.
        mBinding.accesscontrolExit.setOnClickListener(v -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });

        mBinding.accesscontrolReload.setOnClickListener(v -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });
    }

    private void initAjb() {
        String[] permissions = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        // The request is sent only when both permissions are granted; denial shows the permission
        // dialog instead and sends nothing.
        AndPermission.with(mContext).runtime().permission(permissions).onGranted(permissions1 -> {
            // 请求蓝牙开门数据
            enqueue(getApi(AccessControlApi.class).getBleCode(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new BleDoorCallback(this), false);
        }).onDenied(permissions12 -> PermissionDialog.permissionDialog(permissions12, _mActivity)).start();
    }

    /**
     * Only the first call picks the implementation, "telvozo" giving LiYunDoor and any other type
     * AjbControl; later calls do nothing, whatever type they pass.
     */
    final void initDoor(String type) {
        if (mUnlockDoor == null) {

            if (type.equals("telvozo")) {
                mUnlockDoor = new LiYunDoor(_mActivity);

            } else {

                mUnlockDoor = new AjbControl(_mActivity);
            }
            mUnlockDoor.setDoorStatus(new DoorStatus() {
                @Override
                public void opened(UnlockType unlockType, String s) {
                    // opening starts the animation, opened stops it with a success toast, and
                    // openFail stops it and reveals the exit button so the user can retry.
                    LogUtil.e("opened" + s);
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();
                    ToastUtil.show("开门成功");
                }

                @Override
                public void opening(UnlockType unlockType, String s) {
                    LogUtil.e("opening" + s);
                    mBinding.accesscontrolLottieanimationview.playAnimation();

                }

                @Override
                public void openFail(UnlockType unlockType, String s) {
                    LogUtil.e("openFail" + s);
                    ToastUtil.show("开门失败,点击重试");
                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is ignored.
        try {
            _mActivity.unregisterReceiver(mBleBroadcastReceiver);
        } catch (IllegalArgumentException ignored) {
            // 接收器未注册
        }
        // Releases the unlocker only if one was created.
        if (mUnlockDoor != null) {
            mUnlockDoor.onDestroy();
        }
    }

    private BroadcastReceiver mBleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Returns -1 when the extra is missing. Only STATE_ON starts a fetch; turning on,
                // turning off and off are ignored.
                int blState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (blState == BluetoothAdapter.STATE_ON) {
                    initAjb();
                }
            }
        }
    };

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }
}
