/*
 * Shows one inspection history record. It reads an id from the arguments, fetches that record's
 * detail through InspectionApi and fills the bound layout from it. setupUI builds the
 * StatusLayoutManager and reads mId, and loadData uses both, so it depends on setupUI having run
 * first. On success the entity goes into the view model, and the image grid, comment block,
 * timeline and evaluate button are shown or hidden from its fields. On failure the error layout's
 * retry runs loadData again, and coming back from the evaluation page with needRefresh true
 * reloads the detail.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.adapter.InspectionHelper;
import top.torrovio.propertyinspection.api.InspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailPageBinding;
import top.torrovio.propertyinspection.entity.HistoryDetailEntity;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel;

public class PropertyHistoryDetailPage extends BaseSupportFragment<PropertyinspectionHistoryDetailPageBinding, PropertyHistoryDetailPageViewModel> {
    /**
     * Record id sent to InspectionApi.detail; filled in setupUI from the "id" argument.
     */
    private int mId;

    private StatusLayoutManager mLayoutManager;

    /**
     * The id is stored under "id", the same key setupUI reads back, so the two keys must stay in
     * step.
     */
    public static PropertyHistoryDetailPage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        PropertyHistoryDetailPage page = new PropertyHistoryDetailPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_history_detail_page;
    }

    @Override
    protected int getVariable() {
        return BR.PropertyHistoryDetailPageVM;
    }

    @Override
    protected PropertyHistoryDetailPageViewModel getModel() {
        return new ViewModelProvider(this).get(PropertyHistoryDetailPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Loading, error and empty states replace the nestedScrollView content. The default empty
        // click view is hidden, and only the error child does anything: it retries loadData.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.nestedScrollView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                })
                .build();
        // Read after the status layout is built; loadData relies on both being set.
        mId = ResourceUtil.getBundleInt(getArguments(), "id");
    }

    @Override
    protected void loadData() {
        // Every load starts from the loading state, including retries and the reload after
        // evaluation, so stale content is covered while the request runs.
        mLayoutManager.showLoadingLayout();
        enqueue(getApi(InspectionApi.class).detail(mId), new NetWorkDelegate.BaseEnqueueCall<HistoryDetailEntity>(){
            @Override
            public void onFailure(Throwable throwable, ResponseBean<HistoryDetailEntity> responseBean) {
                // The server message is toasted, then the error layout offers a retry through
                // onErrorChildClick.
                ToastUtil.show(responseBean.getMsg());
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<HistoryDetailEntity> responseBean) {
                // A null response shows the empty layout instead of the detail.
                if (CollectionUtil.isNotNull(responseBean)) {
                    HistoryDetailEntity detailEntity = responseBean.getData();
                    // Puts the entity in the view model for data binding. The evaluate button
                    // below later reads the record id back through mBaseViewModel.getEntity().
                    mBaseViewModel.detailEntity.setValue(detailEntity);

                    // The status text colour comes from InspectionHelper, based on the record's
                    // status value.
                    mBinding.titleLayout.status.setTextColor(InspectionHelper.colorByStatus(mContext, detailEntity.getStatus()));
                    if (!CollectionUtil.isEmpty(detailEntity.getImageList())) {
                        List<NineGridView.UI> uiList = new ArrayList<>();
                        // Each image URL becomes a NineGridView.UI whose thumbnail and original
                        // are the same string.
                        for (String item : detailEntity.getImageList()) {
                            uiList.add(new NineGridView.UI() {
                                @Override
                                public String getUrl() {
                                    return item;
                                }

                                @Override
                                public String getOriginal() {
                                    return item;
                                }
                            });
                        }
                        // Grid cells are 80dp square with 8dp between them.
                        mBinding.layoutContent.imageNineGrid.setVisibility(View.VISIBLE);
                        mBinding.layoutContent.imageNineGrid.setImageWH(DisplayUtil.dpToPx(80));
                        mBinding.layoutContent.imageNineGrid.setImageSpace(DisplayUtil.dpToPx(8));
                        mBinding.layoutContent.imageNineGrid.setImageList(uiList, true);
                    } else {
                        mBinding.layoutContent.imageNineGrid.setVisibility(View.GONE);
                    }
                    // The comment text and star rating appear only when the record has been
                    // commented on. Otherwise both views are hidden, so a reload never leaves an
                    // earlier comment visible.
                    if (detailEntity.isCommented()) {
                        mBinding.layoutContent.evaluationContent.setVisibility(View.VISIBLE);
                        mBinding.layoutContent.commentGroup.setVisibility(View.VISIBLE);
                        mBinding.layoutContent.evaluationContent.setText(detailEntity.getCommentContent());
                        mBinding.layoutContent.starView.setRating(detailEntity.getCommentScore());
                    } else {
                        mBinding.layoutContent.evaluationContent.setVisibility(View.GONE);
                        mBinding.layoutContent.commentGroup.setVisibility(View.GONE);
                    }
                    // The process log list feeds the timeline directly.
                    mBinding.timeLineRecycle.setList(detailEntity.getProcessLogList());

                    if (detailEntity.isShowAssessBtn()) {
                        mBinding.divider.setVisibility(View.VISIBLE);
                        mBinding.operateLayout.setVisibility(View.VISIBLE);
                        // loadData can run several times on this page, for example after the
                        // evaluation page asks for a refresh, so old buttons are cleared first.
                        // Without this, each reload would add another "去评价" button.
                        mBinding.operateLayout.removeAllViews();

                        // The button is built in code with the foundation_mine_pay style instead
                        // of being inflated from the layout.
                        TextView customerService = new TextView(mContext, null, 0, R.style.foundation_mine_pay);
                        LinearLayout.LayoutParams serviceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        serviceParams.leftMargin = DisplayUtil.dpToPx(10);
                        customerService.setText("去评价");
                        customerService.setGravity(Gravity.CENTER);
                        customerService.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // Request code 12110 must match the check in onFragmentResult, or
                                // the refresh after evaluating never happens.
                                startForResult(EvaluationPage.newInstance(mBaseViewModel.getEntity().getId()), 12110);
                            }
                        });
                        mBinding.operateLayout.addView(customerService);
                    } else {
                        mBinding.operateLayout.setVisibility(View.GONE);
                        mBinding.divider.setVisibility(View.GONE);
                    }

                    mLayoutManager.showSuccessLayout();
                } else {
                    mLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.propertyinspection_owner);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Reloads only for request code 12110 with a non-null bundle whose "needRefresh" is true;
        // a missing key counts as false.
        if (requestCode == 12110 && data != null) {
            boolean needRefresh = data.getBoolean("needRefresh", false);
            if (needRefresh) {
                loadData();
            }
        }
    }
}
