/*
 * Shows a refreshable, paged list of earlier visitor passes and lets any of them be shared again.
 * The inherited refresh fragment pulls each page through getDataSource and fills the adapter,
 * starting with a refresh in loadData. Tapping a row rebuilds the QR bitmap from the stored code
 * and opens the same share dialog as the pass form. The share manager is created on first use and
 * unregistered in onDestroy.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.util.CodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.VisitorHistoryAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolVisitorHistoryBinding;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.accesscontrol.viewmodel.VisitorHistoryViewModel;
import top.torrovio.accesscontrol.widget.ShareQRCodeDialog;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class VisitorHistoryFragment extends SmartRefreshCommonFragment<AccesscontrolVisitorHistoryBinding
        , VisitorHistoryViewModel, VisitorHistoryEntity, VisitorHistoryAdapter> {


    /**
     * Lazily created inside the share callback and reused across items.
     */
    private WXShareManager manager;


    public static VisitorHistoryFragment newInstance() {

        Bundle args = new Bundle();
        VisitorHistoryFragment fragment = new VisitorHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.VisitorHistoryFragmentVM;
    }

    @Override
    protected VisitorHistoryViewModel getModel() {
        return new ViewModelProvider(this).get(VisitorHistoryViewModel.class);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getDataSource() {
        // The request carries only the inherited current page number.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        return getApi(AccessControlApi.class).getGuestRecord(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state uses the visiting image and hides its click view, so there is no retry
        // action.
        return new StatusLayoutManager.Builder(mBinding.accesscontrolSmartRefreshLayout)
                .setDefaultEmptyImg(R.drawable.foundation_visiting)
                .setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected void loadData() {
        // Starting with a refresh requests the first page as soon as data loading begins.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_visitor_history;
    }

    @Override
    protected VisitorHistoryAdapter initAdapter() {
        // The list starts empty; pages from the data source fill it.
        return new VisitorHistoryAdapter(new LinkedList<>());
    }


    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.accesscontrolSmartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.accesscontrolRecyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The row position indexes the adapter's current data list, so the entity matches what
            // was tapped.
            VisitorHistoryEntity entity = mBaseQuickAdapter.getData().get(i);
            ShareQRCodeDialog shareQRCodeDialog = new ShareQRCodeDialog(mContext);
            shareQRCodeDialog.setShareCallBack(currentBitmap -> {
                if (manager == null) {
                    manager = new WXShareManager();
                    manager.register();
                }
                // Validity text quotes the stored visit date rather than any date picked now.
                ShareParamPicture param = new ShareParamPicture(getString(R.string.accesscontrol_visitor), "仅" + entity.getDate() + "有效");
                ShareImage image = new ShareImage(currentBitmap);
                param.setImage(image);
                manager.startShare(mContext, param);
                //分享完dismiss
                shareQRCodeDialog.dismiss();
            });
            // Regenerated at the same 156 dp size as in the pass form, so both dialogs show an
            // identical code for the same string.
            Bitmap bitmap = CodeUtils.createQRCode(entity.getQrCode(), DisplayUtil.dpToPx(156));
            // The stored door name fills the position slot used by the pass form.
            shareQRCodeDialog.setText(ServiceFactory.getInstance().getCommunityService().getCName()
                    , entity.getVisitorName(), entity.getDate(), entity.getDoorName(), bitmap);
            shareQRCodeDialog.show();
        });
    }


    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_history);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no item was ever shared, since the manager is still null then.
        if (manager != null) {
            manager.unregister();
        }
    }
}
