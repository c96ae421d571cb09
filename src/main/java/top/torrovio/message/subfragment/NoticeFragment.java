/*
 * Shows a paged, pull-to-refresh list of notices fetched through MessageApi.getNoticeList, and
 * opens a system-message detail screen when one is tapped. The overrides supply what the
 * SmartRefreshCommonFragment base needs: layout, binding variable and view model, the refresh
 * layout and recycler view from the binding, an empty-state builder, the adapter, and
 * getDataSource for each page request.
 */
package top.torrovio.message.subfragment;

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
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageNoticeBinding;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.viewmodel.NoticeViewModel;

public class NoticeFragment extends SmartRefreshCommonFragment<MessageNoticeBinding, NoticeViewModel, NoticeEntity, NoticeAdapter> {

  public static NoticeFragment newInstance() {
    Bundle args = new Bundle();
    NoticeFragment fragment = new NoticeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.NoticeFragmentVM;
  }

  @Override
  protected NoticeViewModel getModel() {
    return new ViewModelProvider(this).get(NoticeViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.message_notice;
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> getDataSource() {
    // The request body carries only the page number held in mPage, so each call fetches whatever
    // page that field points to at the time.
    RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).buildBody();
    return getApi(MessageApi.class).getNoticeList(requestBody);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.messageSmartrefreshlayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.noticeRecyclerView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // The empty-state view is attached to the refresh layout and shows the message drawable when
    // there is nothing to list.
    return new StatusLayoutManager.Builder(mBinding.messageSmartrefreshlayout).setDefaultEmptyImg(R.drawable.foundation_message);
  }

  @Override
  protected NoticeAdapter initAdapter() {
    // The adapter starts on an empty list that can be added to.
    return new NoticeAdapter(new LinkedList<>());
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Taps that isFastClick flags as too quick are dropped, so a double tap opens the detail
      // screen once.
      if (!NoDoubleClickListener.isFastClick()) {
        NoticeEntity item = mBaseQuickAdapter.getData().get(position);
        // A null entry at the tapped position opens nothing; otherwise the detail screen is
        // started with the notice id.
        if (null != item) {
          start(SystemMessageDetailsFragment.newInstance(item.getId()));
        }
      }
    });
  }

  @Override
  protected void loadData() {
    // The first load is simply a refresh of the list.
    onRefresh();
  }

  @Override
  protected String getCollapsingTitle() {
    return ResourceUtil.getString(R.string.foundation_message_details);
  }
}
