/*
 * Lets the user fill in and submit an order for one housekeeping service. loadData fetches the
 * service's pay details by serviceId and the view model's community id, then fills the view model
 * and the binding. setupUI wires the house picker, the date picker, the contact fields and the
 * submit button. Submitting posts the form as an order; if a deposit is due, the user goes to a
 * payment activity. The results of both the payment and the house picker come back through
 * onFragmentResult, keyed by request code. startTime is shared state: the date picker writes it
 * and reFormatTime sends it.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingPayDetailBinding;
import top.torrovio.housekeeping.entity.PayDetailEntity;
import top.torrovio.housekeeping.entity.PayResultEntity;
import top.torrovio.housekeeping.viewmodel.PayDetailViewModel;

public class PayDetailPage extends BaseSupportFragment<HousekeepingPayDetailBinding, PayDetailViewModel>
{
    /**
     * Filled in setupUI from the "id" argument, with -1 when that is absent, and used by both the
     * detail request and the order request.
     */
    private int serviceId;
    /**
     * Starts at construction time so the first picker opening preselects the current moment; each
     * confirmed pick overwrites it, and reFormatTime sends it as applyDate.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Stores the id under "id", the key setupUI reads back into serviceId.
     */
    public static PayDetailPage newInstance(int id)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        PayDetailPage detailFragment = new PayDetailPage();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.housekeeping_pay_detail;
    }

    @Override
    protected int getVariable()
    {
        return BR.payDetailVM;
    }

    @Override
    protected PayDetailViewModel getModel()
    {
        return new ViewModelProvider(this).get(PayDetailViewModel.class);
    }

    @Override
    protected void loadData()
    {
        // Reads serviceId, which setupUI fills from the arguments, so setupUI must have run before
        // this request is built.
        enqueue(getApi(KeepingApi.class).payDetail(serviceId, mBaseViewModel.mCommunityId.getValue()), new NetWorkDelegate.BaseEnqueueCall<PayDetailEntity>()
        {
            @Override
            public void onFailure(Throwable e, ResponseBean<PayDetailEntity> bean)
            {
                ToastUtil.show(bean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<PayDetailEntity> bean)
            {
                if (CollectionUtil.isNotNull(bean))
                {
                    PayDetailEntity payDetailEntity = bean.getData();
                    mBaseViewModel.payPageEntity.setValue(payDetailEntity);
                    mBaseViewModel.houseId.setValue(payDetailEntity.getHouseId());
                    mBaseViewModel.houseInfo.setValue(payDetailEntity.getHouseInfo());

                    String houseInfo = payDetailEntity.getHouseInfo();
                    // Appends the building area after a full-width comma only when one is present,
                    // so info X with area Y shows "X，Y" and an empty area shows just X.
                    String roomTypeStr = TextUtils.isEmpty(payDetailEntity.getBuildingArea()) ? houseInfo : houseInfo + "，" + payDetailEntity.getBuildingArea();
                    mBinding.houseInfo.setLeftString(roomTypeStr);

                    GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, payDetailEntity.getThumbnail(), mBinding.payDetailIcon);

                    // The clear buttons start out matching whether the server supplied a contact
                    // name and phone; after that, the text watchers in setupUI keep them in step
                    // with edits.
                    if (!TextUtils.isEmpty(payDetailEntity.getContactName()))
                    {
                        mBinding.concatDelete.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mBinding.concatDelete.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(payDetailEntity.getPhone()))
                    {
                        mBinding.phoneDelete.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mBinding.phoneDelete.setVisibility(View.GONE);
                    }

                    // Rich-text tips are loaded only when non-empty; otherwise the rules view
                    // keeps whatever it already shows.
                    if (!TextUtils.isEmpty(payDetailEntity.getTips()))
                    {
                        mBinding.payDetailRules.enableProgress().loadRichText(payDetailEntity.getTips());
                    }
                }
                else
                {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void setupUI()
    {
        serviceId = ResourceUtil.getBundleInt(getArguments(), "id", -1);

        //选择房屋
        mBinding.houseInfo.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Request code 111 is the one onFragmentResult matches to read the chosen house
                // back from "my_house".
                ARouter.getInstance().build("/feature/MyHouseActivity")
                        .withInt("repair_type", 2)
                        .navigation(_mActivity, 111);
            }
        });

        // Only the button background follows isSelected; the click handler below still checks
        // isSelected itself, so a grey button still answers taps with a toast.
        mBaseViewModel.isSelected.observe(this, isSelect ->
        {
            if (isSelect)
            {
                mBinding.next.setBackground(getResources().getDrawable(R.drawable.foundation_corner));
            }
            else
            {
                mBinding.next.setBackground(getResources().getDrawable(R.drawable.foundation_corner_cacaca_solid));
            }
        });

        //进入收银台
        mBinding.next.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Checks run in this order (name, phone, service time, isSelected), and the first
                // one that fails shows its toast and stops the submit.
                if (TextUtils.isEmpty(mBinding.concatName.getText()))
                {
                    ToastUtil.show(getResources().getString(R.string.housekeeping_pay_detail_concat_name));
                }
                else if (TextUtils.isEmpty(mBinding.concatPhone.getText()))
                {
                    ToastUtil.show(getResources().getString(R.string.housekeeping_pay_detail_concat_phone));
                }
                else if (TextUtils.isEmpty(mBinding.payDetailSelectTime.getText()))
                {
                    ToastUtil.show(getResources().getString(R.string.housekeeping_pay_detail_service_date));
                }
                else if (!mBaseViewModel.isSelected.getValue())
                {
                    ToastUtil.show(getResources().getString(R.string.housekeeping_pay_detail_undone));
                }
                else
                {
                    // houseInfo is taken from the displayed text, area suffix included, rather
                    // than from the houseInfo LiveData; applyDate comes from startTime via
                    // reFormatTime.
                    RequestBody requestBody = ParamsBuilder.builder().put("applyDate", reFormatTime())
                            .put("contactName", mBinding.concatName.getText().toString())
                            .put("houseId", mBaseViewModel.houseId.getValue())
                            .put("houseInfo", mBinding.houseInfo.getLeftTextView().getText().toString())
                            .put("payAmount", mBinding.payDetailPrice.getText().toString())
                            .put("phone", mBinding.concatPhone.getPhoneText())
                            .put("serviceId", serviceId)
                            .buildBody();
                    enqueue(getApi(KeepingApi.class).order(requestBody), new NetWorkDelegate.BaseEnqueueCall<PayResultEntity>()
                    {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<PayResultEntity> bean)
                        {
                            ToastUtil.show(bean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<PayResultEntity> bean)
                        {
                            if (bean.getData() != null)
                            {
                                // The order id is kept in the view model because the payment
                                // result arrives later in onFragmentResult, which needs it to open
                                // the order detail.
                                mBaseViewModel.orderId.setValue(bean.getData().getId());
                                // With no deposit (zero or less), payment is skipped: the order
                                // detail opens and the stack pops back to MainFragment, which
                                // itself stays. Otherwise, the payment activity opens with request
                                // code 12100.
                                if(mBaseViewModel.getEntity().getDepositAmount() <= 0)
                                {
                                    startWithPopTo(OrderDetailPage.newInstance(bean.getData().getId()), MainFragment.class, false);
                                }
                                else
                                {
                                    ARouter.getInstance().build("/pay/PayMainActivity")
                                            .withString("voucherCode", bean.getData().getVoucherCode())
                                            .navigation(_mActivity, 12100);
                                }
                            }
                            else
                            {
                                ToastUtil.show(bean.getMsg());
                            }
                        }
                    });
                }
            }
        });
        //选择预约时间
        mBinding.payDetailSelectDate.setOnClickListener(v ->
        {
            // The picker allows times from now up to two years ahead; both ends are computed each
            // time the picker opens.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            long valueEnd = calendar.getTime().getTime();
            TimePicker picker = new TimePicker.Builder(mContext, 31, (picker1, date) ->
            {
                // The display format here differs from the one reFormatTime sends: a pick at 14:30
                // shows as "…日 14:30" here and is sent as "…-… 14:30".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                // A null date leaves both the shown text and startTime unchanged.
                if (date != null)
                {
                    mBinding.payDetailSelectTime.setText(simpleDateFormat.format(date));
                    startTime = date.getTime();
                }
            })
                    .setRangDate(System.currentTimeMillis(), valueEnd)
                    .setInterceptor((pickerView, params) ->
                    {
                        // Columns whose tag is 1, 2 or 4 wrap around at their ends; all columns
                        // get the same colours, text sizes and centre lines.
                        int type = (int)pickerView.getTag();
                        if (type == 1 || type == 2 || type == 4)
                        {
                            pickerView.setIsCirculation(true);
                        }
                        pickerView.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
                        pickerView.setTextSize(16, 17);
                        DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                        decoration.setLineColor(0xFFE9E9E9);
                        pickerView.setCenterDecoration(decoration);
                    }).create();
            DefaultPickerDialog defaultPickerDialog = (DefaultPickerDialog) picker.dialog();
            defaultPickerDialog.getTitleView().setText(ResourceUtil.getString(R.string.housekeeping_pay_detail_select_time));

            TextView confirmBtn = (TextView) defaultPickerDialog.getBtnConfirm();
            confirmBtn.setTextColor(getResources().getColor(R.color.mainColor));

            // Preselecting startTime makes a reopened picker show the last confirmed choice.
            picker.setSelectedDate(startTime);
            picker.show();
        });
        //家政服务协议
        mBinding.payDetailRead2.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                Bundle bundle = new Bundle();
                // Nothing happens until the details have loaded with a non-empty agreement; the
                // agreement HTML is reduced to plain text before it is passed to the web
                // container.
                if (mBaseViewModel.payPageEntity.getValue() != null && !TextUtils.isEmpty(mBaseViewModel.payPageEntity.getValue().getAgreement()))
                {
                    bundle.putString("str", Html.fromHtml(mBaseViewModel.payPageEntity.getValue().getAgreement()).toString());
                    bundle.putString("webViewTitle", "家政服务协议");
                    ARouterNavigator.navigationWebContainer(bundle);
                }

            }
        });

        mBinding.concatName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Keeps the clear button visible exactly while the field has text.
                mBinding.concatDelete.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.concatDelete.setOnClickListener(v ->
        {
            mBinding.concatName.setText("");
            mBinding.concatDelete.setVisibility(View.GONE);
        });

        mBinding.concatPhone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                mBinding.phoneDelete.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.phoneDelete.setOnClickListener(v ->
        {
            mBinding.concatPhone.setText("");
            mBinding.phoneDelete.setVisibility(View.GONE);
        });
    }

    /**
     * Formats startTime to minute precision for the server, dropping seconds; it has no state of
     * its own beyond that field.
     */
    private String reFormatTime()
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(this.startTime);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the rules rich-text view after the base class has finished its own teardown.
        mBinding.payDetailRules.onDestroy();
    }

    @Override
    public String getTitle()
    {
        return ResourceUtil.getString(R.string.housekeeping_pay_detail);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // Applies a house chosen through request 111: it updates the shown house text, fills the
        // contact name and phone, and stores the house id, info and phone in the view model for
        // the order request.
        if (data != null && requestCode == 111)
        {
            MyHouses obj = (MyHouses)data.getSerializable("my_house");
            if (obj != null)
            {
                String info = obj.getPropertyMsg();
                // Uses the same "info，area" joining as loadData, but with the property message in
                // place of the server's house info.
                String roomTypeStr = TextUtils.isEmpty(obj.getBuildingArea()) ? info : info + "，" + obj.getBuildingArea();
                mBinding.houseInfo.setLeftString(roomTypeStr);

                mBinding.concatName.setText(obj.getRealName());
                mBinding.concatPhone.setText("");
                mBinding.concatPhone.setText(obj.getPhone());


                mBaseViewModel.houseId.setValue(obj.getHouseId());
                mBaseViewModel.houseInfo.setValue(obj.getPropertyMsg());
                mBaseViewModel.phone.setValue(obj.getPhone());
            }
        }

        // Handles the payment result: 12111 opens the order detail for the id saved at submit,
        // 12112 pops back to MainFragment, and any other result code leaves the page as it is.
        if(requestCode == 12100)
        {
            if(resultCode == 12111)
            {
                startWithPopTo(OrderDetailPage.newInstance(mBaseViewModel.orderId.getValue()), MainFragment.class, false);
            }else if(resultCode == 12112)
            {
                popTo(MainFragment.class, false);
            }
        }
    }
}
