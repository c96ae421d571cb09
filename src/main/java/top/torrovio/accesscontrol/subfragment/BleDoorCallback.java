/*
 * Handles the reply to the Bluetooth unlock-data request made by BleDoorFragment. When the reply
 * holds a non-empty door list, it has the fragment create its unlocker for the returned type,
 * builds the parameter map that type needs, starts the unlock and shows the server message.
 * Otherwise it reveals the exit button, which the fragment wires to fetch again. It reads and
 * writes the fragment's package-visible binding, unlocker and view model directly.
 */
package top.torrovio.accesscontrol.subfragment;

import android.view.View;

import java.util.HashMap;

import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;

class BleDoorCallback implements NetWorkDelegate.BaseEnqueueCall<EncryptEstateHouse> {

    final BleDoorFragment fragment;

    BleDoorCallback(BleDoorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<EncryptEstateHouse> responseBean) {

        ToastUtil.show(responseBean.getMsg());
        // The exit button acts as retry: its click listener in the fragment calls initAjb again.
        fragment.mBinding.accesscontrolExit.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSuccess(ResponseBean<EncryptEstateHouse> responseBean) {
        EncryptEstateHouse encryptEstateHouse = responseBean.getData();
        if (!ObjectUtils.isEmpty(encryptEstateHouse.getDoorList())) {
            HashMap<String, Object> parameter = new HashMap<>();
            String type = encryptEstateHouse.getType();
            // Must run before bleUnLock because it creates mUnlockDoor. An unlocker that already
            // exists is kept, so only the first reply's type chooses the implementation.
            fragment.initDoor(type);
            // For "telvozo" the map carries phoneNo and the door list itself under deviceNames.
            // Any other type gets the doors copied into a String array under data, so the doors
            // [A, B] become data = {"A", "B"}.
            if (type.equals("telvozo")) {
                parameter.put("phoneNo", encryptEstateHouse.getPhoneNo());

                parameter.put("deviceNames", encryptEstateHouse.getDoorList());

            } else {
                String[] deviceList = new String[encryptEstateHouse.getDoorList().size()];
                for (int i = 0; i < deviceList.length; i++) {
                    deviceList[i] = encryptEstateHouse.getDoorList().get(i);
                }
                parameter.put("data", deviceList);

            }
            fragment.mUnlockDoor.bleUnLock(parameter);

            // Shown through the view model's tips LiveData.
            fragment.mBaseViewModel.mTips.setValue(encryptEstateHouse.getMsg());

            // Hidden while the unlock runs; openFail in the fragment shows it again.
            fragment.mBinding.accesscontrolExit.setVisibility(View.GONE);

        } else {
            fragment.mBinding.accesscontrolExit.setVisibility(View.VISIBLE);

        }
    }
}
