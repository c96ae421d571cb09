/*
 * Builds a visitor-pass form and turns its answers into a shareable QR code. Door id, door type
 * and position name arrive as arguments and are read in setupUI. The user types a visitor name,
 * picks a sex and picks a date within the next two years. Commit posts these with the community
 * id, draws the returned string as a QR bitmap and shows it in a dialog. The share manager is
 * created on the first share and released in onDestroy.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.util.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentVisitorBinding;
import top.torrovio.accesscontrol.viewmodel.VisitorViewModel;
import top.torrovio.accesscontrol.widget.ShareQRCodeDialog;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class VisitorFragment extends BaseSupportFragment<AccesscontrolFragmentVisitorBinding, VisitorViewModel> {


    /**
     * Stay 0 when no arguments are set; sent to the server as doorId and doorType.
     */
    private int mDoorId = 0;
    private int mType = 0;
    /**
     * Null until the first share callback runs, then reused for later shares and unregistered in
     * onDestroy.
     */
    WXShareManager manager;

    /**
     * Shown in the QR dialog as the location line; empty when absent.
     */
    String mPositionName = "";

    /**
     * Milliseconds of the last picked date, starting at fragment creation; only used to preselect
     * the picker, while the request sends the label text instead.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Values go into the Bundle so setupUI can read them back; a fragment built with the plain
     * constructor keeps the 0 and empty defaults.
     */
    public static VisitorFragment newInstance(int doorId, int type, String position) {

        Bundle args = new Bundle();
        args.putInt("doorId", doorId);
        args.putInt("type", type);
        args.putString("positionName", position);
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.visitorViewModel;
    }

    @Override
    protected VisitorViewModel getModel() {
        // Scoped to this fragment, so the same model instance is returned for its lifetime.
        return new ViewModelProvider(this).get(VisitorViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_visitor;
    }

    /**
     * Nothing loads up front; the only network call happens on commit.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mType = getArguments().getInt("type", 0);
            mPositionName = getArguments().getString("positionName", "");
        }
        // The label starts at today's date, e.g. 2024-05-09 style text, so submitting without
        // picking sends today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mBinding.accesscontrolTime.setText(simpleDateFormat.format(System.currentTimeMillis()));
        //副按钮
        mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.accesscontrol_visitor_history), v -> start(VisitorHistoryFragment.newInstance()));
        mCollapsingAppBar.setRightTextColor(Color.parseColor("#080808"));
        mBinding.accesscontrolTimePick.setOnClickListener(v -> {
            // The upper bound is now plus two years; the lower bound passed below is the current
            // moment, so earlier dates cannot be chosen.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            long time = calendar.getTime().getTime();
            final TimePicker.Builder builder = new TimePicker.Builder(this.mContext, 7, (pickerView, date) -> {
                // Both the label and startTime change together, so reopening the picker lands on
                // the same day that will be submitted.
                if (date != null) {
                    mBinding.accesscontrolTime.setText(simpleDateFormat.format(date));
                    startTime = date.getTime();
                }
            }).setRangDate(System.currentTimeMillis(), time)
                    .setInterceptor((pickerView, layoutManager) -> {
                        int type = (int) pickerView.getTag();
                        // year, month and day columns scroll in a loop
                        if (type == 1 || type == 2 || type == 4) {
                            pickerView.setIsCirculation(true);
                        }
                        pickerView.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
                        pickerView.setTextSize(16, 17);
                        DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                        decoration.setLineColor(0xFFE9E9E9);
                        pickerView.setCenterDecoration(decoration);
                    });
            TimePicker timePicker = builder.create();
            DefaultPickerDialog pickerDialog = (DefaultPickerDialog) timePicker.dialog();
            pickerDialog.getTitleView().setText(ResourceUtil.getString(R.string.accesscontrol_visitor_date));
            TextView btn = (TextView) pickerDialog.getBtnConfirm();
            btn.setTextColor(this.getResources().getColor(R.color.mainColor));
            // Set before show so the picker opens on the previous choice rather than its default.
            timePicker.setSelectedDate(startTime);
            timePicker.show();

        });

        mBinding.commit.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only null or zero-length text; the name is sent as typed,
            // not trimmed.
            String trim = mBinding.accesscontrolEdittext.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                ToastUtil.show(ResourceUtil.getString(R.string.accesscontrol_hint_name));
                return;
            }
            // Selector index 0 maps to 1 and any other index maps to 2.
            int sex = mBinding.accesscontrolSelectview.getSelect() == 0 ? 1 : 2;
            // The yyyy-MM-dd label text, not startTime, is what the server receives and what the
            // share text quotes.
            String time = mBinding.accesscontrolTime.getText().toString();
            RequestBody body = ParamsBuilder.builder()
                    .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                    .put("startTime", time)
                    .put("doorType", mType)
                    .put("doorId", mDoorId)
                    .put("visitorName", trim)
                    .put("visitorSex", sex)
                    .buildBody();
            // The String data in the response is the content encoded into the QR code.
            enqueue(getApi(AccessControlApi.class).getGuestQrCode(body), new NetWorkDelegate.BaseEnqueueCall<String>() {

                @Override
                public void onFailure(Throwable t, ResponseBean<String> body) {
                    LogUtil.e(body.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<String> body) {
                    LogUtil.e(body.getMsg());
                    ShareQRCodeDialog shareQRCodeDialog = new ShareQRCodeDialog(mContext);
                    // The dialog hands back its own bitmap; it is shared as a picture whose
                    // description quotes the chosen date, then the dialog closes.
                    shareQRCodeDialog.setShareCallBack(currentBitmap -> {
                        if (manager == null) {
                            manager = new WXShareManager();
                            manager.register();
                        }
                        ShareParamPicture param = new ShareParamPicture(getString(R.string.accesscontrol_visitor), "仅" + time + "有效");
                        ShareImage image = new ShareImage(currentBitmap);
                        param.setImage(image);
                        manager.startShare(mContext, param);
                        //分享完dismiss
                        shareQRCodeDialog.dismiss();
                    });
                    // Side length is 156 dp converted to pixels for the current screen density.
                    Bitmap bitmap = CodeUtils.createQRCode(body.getData(), DisplayUtil.dpToPx(156));
                    // Order of arguments: community name, visitor name, date, position name, QR
                    // bitmap.
                    shareQRCodeDialog.setText(ServiceFactory.getInstance().getCommunityService().getCName()
                            , trim, time, mPositionName, bitmap);
                    shareQRCodeDialog.show();
                }
            });
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_pass);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters when a share actually created the manager.
        if (manager != null) {
            manager.unregister();
        }

    }
}
