/*
 * Lists surveys page by page in a pull-to-refresh list and sends each tap to the survey's intro
 * page. The refresh base class calls getDataSource for each page, which posts the current page,
 * the isMine flag and the current community id as a request body. isMine is read from the
 * arguments in setupUI and changes both the title and the tap handling. When an intro page started
 * for result sends back result code 12110 with a list position, that row is marked joined and
 * redrawn in place without reloading.
 */
package top.torrovio.survey.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.adapter.HomeListAdapter;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyHomeBinding;
import top.torrovio.survey.entity.SurveyEntity;
import top.torrovio.survey.viewmodel.HomeViewModel;

public class HomeFragment extends SmartRefreshCommonFragment<SurveyHomeBinding, HomeViewModel, SurveyEntity, HomeListAdapter> {

    /**
     * Only the value 1 changes the title and tap handling. Whatever value it holds is also sent
     * unchanged as the isMine request parameter.
     */
    public int mIsMine = 0;

    public static HomeFragment newInstance(int isMine) {
        Bundle args = new Bundle();
        args.putInt("isMine", isMine);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected HomeListAdapter initAdapter() {
        return new HomeListAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SurveyEntity>>> getDataSource() {
        // mPage is kept by the base class. The community id is read at call time, so each page
        // request uses whatever community is current at that moment.
        RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).put("isMine", mIsMine)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().communityId().getValue()).buildBody();
        SurveyApi api = getApi(SurveyApi.class);
        return api.getSurveyList(requestBody);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        if (null != getArguments()) {
            mIsMine = getArguments().getInt("isMine", 0);
        }
        if (mIsMine == 1) {
            mCollapsingAppBar.setTitle(getString(R.string.survey_name_my));
        }
        // The isFastClick check drops rapid repeat taps, so a double tap cannot open two intro
        // pages.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                SurveyEntity entity = mBaseQuickAdapter.getData().get(position);
                // In the own-survey list, every row opens the intro page whatever its status, and
                // there is no result to wait for.
                if (mIsMine == 1) {
                    start(TipAnswerFragment.newInstance(entity.getId(), position, mIsMine));
                    return;
                }
                // For an ended survey, only status 1 opens the intro page, and any other status
                // just shows the ended toast.
                if (entity.isEndStatus()) {
                    if (entity.getStatus() == 1) {
                        this.start(TipAnswerFragment.newInstance(entity.getId(), position, mIsMine));
                    } else {
                        ToastUtil.show("问卷调查已结束!");
                    }
                } else {
                    // For a running survey, status 0 opens the page for result behind a login
                    // check, 1 opens it normally, and 2 shows survey_ready with the status name
                    // filled in. Any other status does nothing.
                    if (0 == entity.getStatus()) {
                        // not joined yet: wait for the answer result to update the row
                        this.startForResultWithCheckLogin(TipAnswerFragment.newInstance(entity.getId(), position, mIsMine), 12110);
                    } else if (1 == entity.getStatus()) {
                        this.start(TipAnswerFragment.newInstance(entity.getId(), position, mIsMine));
                    } else if (2 == entity.getStatus()) {
                        ToastUtil.show(String.format(ResourceUtil.getString(R.string.survey_ready), entity.getStatusName()));
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through onRefresh, the same entry point a pull uses.
        onRefresh();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // requestCode is not checked. Any result with code 12110 and a bundle is handled.
        if (null == bundle || resultCode != 12110) {
            return;
        }
        // The default of -1 catches a bundle without a position. For example, position 3 sets row
        // 3 to status 1 and redraws only that row.
        int position = bundle.getInt("position", -1);
        if (-1 == position) {
            return;
        }
        // mark the answered survey as joined
        SurveyEntity surveyEntity = mBaseQuickAdapter.getData().get(position);
        // Status 1 is the value the tap handler treats as joined, so later taps on this row open
        // the intro page directly instead of for result.
        surveyEntity.setStatus(1);
        surveyEntity.setStatusName(ResourceUtil.getString(R.string.survey_joined));
        mBaseQuickAdapter.notifyItemChanged(position);
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.survey_name);
    }
}
