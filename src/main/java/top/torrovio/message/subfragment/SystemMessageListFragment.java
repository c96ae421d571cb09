/*
 * Shows a paged, pull-to-refresh list of system notices and sends a tap on an item to the screen
 * for its message type. The shared base fragment drives loading: loadData starts a refresh,
 * getDataSource builds each page request from mPage, and the layout, list view and adapter come
 * from the getters here. Tapping an unread item also sends a single read request. When that
 * request answers, the item is marked read and redrawn, and the badge callback, if set, is told to
 * drop by one. clear marks every loaded item read locally and sends no request.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBinding;
import top.torrovio.message.entity.SystemNoticeEntity;
import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

public class SystemMessageListFragment extends SmartRefreshCommonFragment<MessageFragmentMessageSystemListBinding, SystemMessageListViewModel,
        SystemNoticeEntity, SystemMessageAdapter> {

    /**
     * Optional listener for unread-count changes; it stays null until setBadgeCallBack is called,
     * and the tap handler skips it while null.
     */
    private BadgeCallBack mBadgeCallBack;

    /**
     * Builds the fragment with an empty arguments bundle, so no values are passed in.
     */
    public static SystemMessageListFragment newInstance() {
        Bundle bundle = new Bundle();

        SystemMessageListFragment fragment = new SystemMessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        // Id of the layout binding variable that receives the view model.
        return top.torrovio.message.BR.systemMessageListViewModel;
    }

    @Override
    protected SystemMessageListViewModel getModel() {
        // Scoped to this fragment, so each fragment instance gets its own view model, which
        // outlives configuration changes.
        return new ViewModelProvider(this).get(SystemMessageListViewModel.class);
    }

    @Override
    protected void loadData() {
        // The first load takes the same refresh path as a pull-down, so the first page is fetched
        // fresh.
        onRefresh();
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state is laid over the refresh layout with the message image, and its click
        // view is hidden.
        return new StatusLayoutManager.Builder(mBinding.messageSmartrefreshlayout)
                .setDefaultEmptyImg(R.drawable.foundation_message)
                .setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_message_system_list;
    }

    @Override
    protected SystemMessageAdapter initAdapter() {
        // Starts empty; the adapter's data list is what the tap handler and clear read from.
        return new SystemMessageAdapter(new LinkedList<>());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getDataSource() {
        // Only the page number is sent, and mPage is read when the request is built, so whatever
        // page is set at that moment is the one fetched.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        return getApi(MessageApi.class).getSystemNoticeList(requestBody);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageSmartrefreshlayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.messageRecyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        setSwipeBackEnable(false);
        // Only child-view clicks reach this handler; position indexes the adapter's current data
        // list.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps inside the fast-click window are dropped, so one tap cannot send two
            // read requests or open two screens.
            if (NoDoubleClickListener.isFastClick()) {

                return;
            }
            SystemNoticeEntity entity = mBaseQuickAdapter.getData().get(position);
            if (entity == null) {
                return;
            }
            int id = entity.getId();
            // The read request runs only for unread items. Navigation below starts at once without
            // waiting for it, so the item can still show as unread until the reply arrives.
            if (!entity.isRead()) {
                enqueue(getApi(MessageApi.class).noticeReadSingle(id), bean -> {
                    // Redraws the position captured at tap time, and the badge count drops by
                    // exactly one for each successful single read.
                    entity.setIsRead(true);
                    mBaseQuickAdapter.notifyItemChanged(position);
                    if (null != mBadgeCallBack) {
                        mBadgeCallBack.calc(-1);
                    }
                }, false);
            }

            // businessId is the target record's id in every branch except 3 and 11; type 3 passes
            // the notice URL instead, and type 11 passes nothing.
            int businessId = entity.getBusinessId();
            int msgType = entity.getMsgType();

            // Types are checked in order from 1 to 11. Any other value only marks the item read
            // and opens nothing.
            if (msgType == 1) {
                // Type 1 opens the notice detail in this module's own fragment stack rather than
                // through a route.
                baseStartFragment(SystemMessageDetailsFragment.newInstance(businessId));
            } else if (msgType == 2) {// 公众活动
                ARouter.getInstance()
                        .build("/activity/CommunityActivity")
                        .withString("fragment", "CommunityActivityFragment")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 3) {// 网站通知
                Bundle bundle = new Bundle();
                bundle.putString("url", entity.getUrl());
                ARouterNavigator.navigationWebContainer(bundle);
            } else if (msgType == 4) {// 答题通知
                ARouter.getInstance()
                        .build("/survey/SurveyMainActivity")
                        .withString("fragment", "TipAnswerFragment")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 5) {// 活动通知
                ARouter.getInstance()
                        .build("/activity/CommunityActivity")
                        .withString("fragment", "MyActivityDetailPage")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 6) {// 账户缴费消息通知详情
                ARouter.getInstance()
                        .build("/propertypayment/PropertyPaymentMainActivity")
                        .withString("fragment", "BillHistoryDetailsFragment")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 7) {
                // Unlike the other routes, this one passes the page name under the key from
                // instead of fragment.
                ARouter.getInstance()
                        .build("/reportrepair/ReportRepairActivity")
                        .withString("from", "MyRepairDetailPage")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 8) {// 评价通知
                ARouter.getInstance()
                        .build("/praise/PraiseActivity")
                        .withString("fragment", "MyPraiseDetailPage")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 9) {
                ARouter.getInstance()
                        .build("/propertyinspection/PropertyInspectionActivity")
                        .withString("fragment", "PropertyHistoryDetailPage")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 10) {// 家政最新服务状态提醒
                ARouter.getInstance()
                        .build("/housekeeping/HouseKeepingMainActivity")
                        .withString("fragment", "OrderDetailPage")
                        .withInt("id", businessId)
                        .navigation();
            } else if (msgType == 11) {
                // This route carries no id and no page name, so the target opens its default
                // screen.
                ARouter.getInstance()
                        .build("/storedvalue/StoredValueMainActivity")
                        .navigation();
            }
        });
    }

    /**
     * Marks all loaded items read and redraws the whole list. The badge callback is not called
     * here, so any change to the count is left to the caller.
     */
    public void clear() {
        for (SystemNoticeEntity entity : mBaseQuickAdapter.getData()) {
            entity.setIsRead(true);
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier callback; passing null stops badge updates.
     */
    public void setBadgeCallBack(BadgeCallBack badgeCallBack) {
        mBadgeCallBack = badgeCallBack;
    }
}
