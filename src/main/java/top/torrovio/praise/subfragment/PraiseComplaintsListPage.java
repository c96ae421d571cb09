/*
 * Shows a paged list of the user's earlier complaints or praises through
 * SmartRefreshCommonFragment. getDataSource posts the current page to PraiseApi.list together with
 * the type, and tapping a row opens MyPraiseDetailPage for that entry. mType is read from the
 * arguments only inside getTitle, so the data source and the item click rely on getTitle having
 * run first.
 */
package top.torrovio.praise.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Collections;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.praise.BR;
import top.torrovio.praise.R;
import top.torrovio.praise.adapter.MyPraiseListAdapter;
import top.torrovio.praise.api.PraiseApi;
import top.torrovio.praise.databinding.PraiseComplaintsListPageBinding;
import top.torrovio.praise.entity.PraiseComplaintsEntity;
import top.torrovio.praise.viewmodel.MyPraiseViewModel;

/**
 * 投诉表扬 投诉或表扬列表
 */
public class PraiseComplaintsListPage extends SmartRefreshCommonFragment<PraiseComplaintsListPageBinding, MyPraiseViewModel, PraiseComplaintsEntity, MyPraiseListAdapter> {
  /**
   * Set in getTitle from the "id" argument; 1 gets the complaint title and any other value gets
   * the praise title.
   */
  private int mType;

  /**
   * Uses the key "id", the same key under which PraiseComplaintFragment keeps its type.
   */
  public static PraiseComplaintsListPage newInstance(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", type);
    PraiseComplaintsListPage fragment = new PraiseComplaintsListPage();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.praise_complaints_list_page;
  }

  @Override
  protected int getVariable() {
    return BR.myRepairViewModel;
  }

  @Override
  protected MyPraiseViewModel getModel() {
    return new ViewModelProvider(this).get(MyPraiseViewModel.class);
  }

  @Override
  protected void loadData() {
    // The first load goes through the same path as a pull-to-refresh.
    onRefresh();
  }

  @Override
  protected MyPraiseListAdapter initAdapter() {
    // Starts with no rows; items appear only after getDataSource returns.
    return new MyPraiseListAdapter(Collections.emptyList());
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
  protected void setupUI() {
    super.setupUI();
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Ignores rapid repeated taps so the detail page is not opened twice.
      if (!NoDoubleClickListener.isFastClick()) {
        PraiseComplaintsEntity model = mBaseQuickAdapter.getItem(position);
        start(MyPraiseDetailPage.newInstance(mType, model.getId()));
      }
    });
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<PraiseComplaintsEntity>>> getDataSource() {
    // mPage comes from the refresh base class and is the only field in the request body; the type
    // goes separately as the first argument of list.
    RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).buildBody();
    return getApi(PraiseApi.class).list(mType, requestBody);
  }

  @Override
  protected String getTitle() {
    mType = ResourceUtil.getBundleInt(getArguments(), "id");
    if (mType == 1) {
      return ResourceUtil.getString(R.string.praise_complaint_history);
    }
    return ResourceUtil.getString(R.string.praise_praise_history);
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // Hides the clickable view on the empty state; tapping the error view reloads through
    // onRefresh, and the other status clicks do nothing.
    return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onErrorChildClick(View view) {
            onRefresh();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }

          @Override
          public void onEmptyChildClick(View view) {

          }
        });
  }
}
