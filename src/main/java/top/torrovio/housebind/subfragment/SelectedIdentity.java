/*
 * Screen where the user binds a house either by phone number plus SMS code (bindType 2) or by a
 * house verification code that is typed or scanned (bindType 1). Both paths post the current user
 * id and bindType to the same community-list call, and a non-empty community list opens
 * HouseListPage with the returned entity. The code button first shows a VerificationDialog, sends
 * its value with the phone, and on success starts a 60-second countdown on the shared
 * CountDownManager singleton. reset() stops that countdown and restores the button; it runs on
 * failure, on leaving the page and before navigating. A camera scan returns its code through
 * onFragmentResult under request code 10002.
 */
package top.torrovio.housebind.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.AndPermission;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CountDownManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewAnimationUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housebind.BR;
import top.torrovio.housebind.R;
import top.torrovio.housebind.api.HouseBindApi;
import top.torrovio.housebind.databinding.HousebindIndentityBinding;
import top.torrovio.housebind.entity.CommunityEntity;
import top.torrovio.housebind.viewmodel.SelectedIdentityViewModel;

public class SelectedIdentity extends BaseSupportFragment<HousebindIndentityBinding, SelectedIdentityViewModel> {

  /**
   * Set from the "bind_type" argument in setupUI; it selects the commit branch and is sent as
   * "bindType" in both request bodies.
   */
  int bindType;
  String phone;
  String houseQrCode;

  /**
   * bind_type is written first and the caller's bundle is merged after it, so a "bind_type" key in
   * that bundle replaces the given value.
   */
  public static SelectedIdentity newInstance(int bindType, Bundle bundle) {
    Bundle args = new Bundle();
    args.putInt("bind_type", bindType);

    if(null != bundle){
      args.putAll(bundle);
    }

    SelectedIdentity fragment = new SelectedIdentity();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getVariable() {
    return BR.identityViewModel;
  }

  @Override protected SelectedIdentityViewModel getModel() {
    return new ViewModelProvider(this).get(SelectedIdentityViewModel.class);
  }

  /**
   * Copies a code passed in under "qrcode" into the input, so it can be submitted directly.
   */
  @Override protected void loadData() {
    if(!TextUtils.isEmpty(houseQrCode)){
      mBinding.houseQrcode.setText(houseQrCode);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.housebind_indentity;
  }

  @Override protected void setupUI() {
    Bundle bundle = getArguments();

    if (null != bundle) {
      bindType = bundle.getInt("bind_type");
      houseQrCode = bundle.getString("qrcode");
    }

    // The view model receives the type before any listener runs, so the layout bound to it has the
    // mode from the start.
    mBaseViewModel.bindType.setValue(bindType);

    setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.housebind_app_name));

    // Starts from the idle button state, with an empty code field and countdown flag 0.
    setCodeView0();

    mBinding.codeValue.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {

        // The countdown is a singleton, so while one is running a tap neither re-validates nor
        // sends a second code request.
        if (CountDownManager.getInstance().isCountdowning()) {
          return;
        }

        // Assigned before validation because isValidPhoneNumber reads this field.
        phone = mBinding.phoneValue.getPhoneText();

        if (!isValidPhoneNumber(phone)) {
          mBinding.phoneValue.startAnimation(ViewAnimationUtil.getShakeAnimation());
          ToastUtil.show(getResources().getString(R.string.foundation_get_code));
          return;
        }

        VerificationDialog dialog = new VerificationDialog(_mActivity);

        dialog.setCallBack(val -> {
          // The dialog's value is sent as the request body; the countdown begins only after the
          // server accepts the request.
          enqueue(getApi(HouseBindApi.class).getCode(phone, ParamsBuilder.builder().put(val).buildBody()), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
            @Override public void onSuccess(ResponseBean<VerificationCodeEntity> response) {
              // 成功，开始倒计时
              startCountDown();
            }

            @Override public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> response) {
              // 失败
              showDialog(response.getMsg());
              // Clears any countdown and the entered code so the user can request again.
              reset();
            }
          }, false);
        });

        dialog.show();
      }
    });

    mBinding.qrcode.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {

        String[] permissions = new String[]{"android.permission.CAMERA"};

        // The scanner opens only after the camera permission is granted; a denial shows a dialog
        // built from the denied list.
        AndPermission.with(SelectedIdentity.this).runtime().permission(permissions).onGranted(list -> {
          // Request code 10002 must match the check in onFragmentResult, otherwise the scanned
          // code is dropped.
          ARouter.getInstance()
              .build("/qr/CustomActivity")
              .withInt("code_type", 1)
              .greenChannel()
              .navigation(_mActivity, 10002);
        }).onDenied(list -> {
          PermissionDialog.permissionDialog(list, _mActivity);
        }).start();
      }
    });

    mBinding.houseQrcode.setOnEditorActionListener((v, actionId, event) -> {
      // Only the keyboard's Done action submits; returning false lets the system run its default
      // handling for the action as well.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        houseQrCode = mBinding.houseQrcode.getText().toString().trim();
        requestHousesByCode();
      }

      return false;
    });

    mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {

        // 2: bind by phone and verification code, 1: bind by house code
        if (2 == bindType) {

          // Re-read here because the phone may have been edited after the code was requested.
          phone = mBinding.phoneValue.getPhoneText();

          if (!isValidPhoneNumber(phone)) {
            mBinding.phoneValue.startAnimation(ViewAnimationUtil.getShakeAnimation());
            ToastUtil.show(getResources().getString(R.string.foundation_get_code));
            return;
          }

          ParamsBuilder.Builder builder = ParamsBuilder.builder();
          // nameValue holds the SMS code the user typed, sent as "authCode".
          builder.put("authCode", mBinding.nameValue.getText().toString().trim())
              .put("bindType", bindType)
              .put("phoneNo", phone)
              .put("userId", ServiceFactory.getInstance().getAccountService().getUserId());

          enqueue(getApi(HouseBindApi.class).getCommunityList(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<CommunityEntity>() {
            @Override public void onSuccess(ResponseBean<CommunityEntity> response) {
              parseData(response);
            }

            @Override public void onFailure(Throwable e, ResponseBean<CommunityEntity> response) {
              showDialog(response.getMsg());
            }
          });
        } else if (1 == bindType) {
          // Reads the current text instead of the field, so codes set by scanning, typing or
          // updateCodeValue are all picked up.
          houseQrCode = mBinding.houseQrcode.getText().toString().trim();
          if (TextUtils.isEmpty(houseQrCode)) {
            mBinding.houseQrcode.startAnimation(ViewAnimationUtil.getShakeAnimation());
            return;
          }
          requestHousesByCode();
        }
      }
    });
  }

  final void startCountDown() {
    if (CountDownManager.getInstance().isCountdowning()) {
      return;
    }

    // Each tick shows the remaining value, e.g. 42 becomes "42s"; on completion reset returns the
    // button to its idle text.
    CountDownManager.getInstance().startCountDown(60).setCallback(new CountDownManager.Callback() {
      @Override public void onNext(Long i) {
        setCodeView1(i + "s");
      }

      @Override public void onComplete() {
        reset();
      }
    });
  }

  private void requestHousesByCode() {
    // Also guards the keyboard path, which calls this without checking the text first.
    if (TextUtils.isEmpty(houseQrCode)) {
      mBinding.houseQrcode.startAnimation(ViewAnimationUtil.getShakeAnimation());
      return;
    }

    ParamsBuilder.Builder builder = ParamsBuilder.builder();
    builder.put("propertyVerificationCode", houseQrCode).put("bindType", bindType).put("userId", ServiceFactory.getInstance().getAccountService().getUserId());

    enqueue(getApi(HouseBindApi.class).getCommunityList(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<CommunityEntity>() {
      @Override public void onSuccess(ResponseBean<CommunityEntity> response) {
        parseData(response);
      }

      @Override public void onFailure(Throwable e, ResponseBean<CommunityEntity> response) {
        showDialog(response.getMsg());
      }
    });
  }

  private void parseData(ResponseBean<CommunityEntity> responseBean) {
    // A missing entity, a missing list or an empty list all count as failure and show the server
    // message, or the default text when that message is empty.
    if (null == responseBean.getData() || null == responseBean.getData().getCommunities() || responseBean.getData().getCommunities().size() <= 0) {
      showDialog(responseBean.getMsg());
      return;
    }

    // Stops the countdown before leaving, since the singleton would otherwise keep updating this
    // page's views.
    reset();
    Bundle bundle = new Bundle();
    bundle.putSerializable("housebind_type", responseBean.getData());
    bundle.putInt("bindType", bindType);
    start(HouseListPage.newInstance(bundle));
  }

  /**
   * Idle state: default label, normal border, countdown flag 0, and the typed code cleared.
   */
  private void setCodeView0() {
    mBinding.codeValue.setText("获取验证码");
    mBinding.codeValue.setBackgroundResource(R.drawable.foundation_frame_rect_stroke);
    mBaseViewModel.countdown.setValue(0);
    mBinding.nameValue.setText("");
  }

  /**
   * Counting state: remaining time as the label, grey border and countdown flag 1.
   */
  private void setCodeView1(String value) {
    mBinding.codeValue.setText(value);
    mBinding.codeValue.setBackgroundResource(R.drawable.foundation_frame_d8d8d8_stroke);
    mBaseViewModel.countdown.setValue(1);
  }

  final void showDialog(String msg) {

    // Empty or null messages fall back to the phone-error string, so the dialog never opens blank.
    if (TextUtils.isEmpty(msg)) {
      msg = ResourceUtil.getString(R.string.housebind_phone_error);
    }

    // One confirm button whose handlers do nothing, so the dialog only informs and closes.
    new MyDialog(_mActivity).setTitleVisible(false).setContent(msg).setSingleBtn(true).setRightText(ResourceUtil.getString(R.string.foundation_confirm)).setBottomListener(new MyDialog.OnClickBottomListener() {
      @Override public void onLeftClick() {
      }

      @Override public void onRightClick() {
      }
    }).show();
  }

  final boolean isValidPhoneNumber(String phone) {
    // Tests the phone field, not the argument; both callers assign that field just before calling.
    // An 11-character value passes, while "1380013800" (10 characters) fails.
    return !TextUtils.isEmpty(this.phone) && this.phone.length() == 11;
  }

  /**
   * Leaving the page for another one ends the countdown and clears the code input.
   */
  @Override public void onSupportInvisible() {
    super.onSupportInvisible();
    reset();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    reset();
  }

  @Override public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only the scanner result requested with 10002 and carrying data is used; the cursor is placed
    // after the inserted code.
    if (requestCode == 10002 && null != data) {
      houseQrCode = data.getString("qrcode");
      mBinding.houseQrcode.setText(houseQrCode);
      mBinding.houseQrcode.setSelection(mBinding.houseQrcode.getText().length());
    }
  }

  final void reset() {
    // Stops the shared countdown first so no later tick overwrites the restored idle label.
    CountDownManager.getInstance().destory();
    setCodeView0();
  }

  /**
   * Updates only the input, not houseQrCode; commit and the Done action re-read the text, so the
   * field catches up on submit.
   */
  public void updateCodeValue(String code){
    if(!TextUtils.isEmpty(code)){
      mBinding.houseQrcode.setText(code);
    }
  }
}
