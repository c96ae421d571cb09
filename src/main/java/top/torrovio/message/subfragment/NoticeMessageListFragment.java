/*
 * Lists a user's paged messages from MessageApi.getMessageList and, on tap, marks an unread
 * message read and routes to a screen chosen by its business type and jump type. Marking read is
 * an async request whose success flips the item, redraws its row and tells an optional
 * BadgeCallBack to drop the badge by one. clear marks every loaded item read locally. Swipe-back
 * is turned off for this screen.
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
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeMessageAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBinding;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

/**
 * 消息列表界面
 */
public class NoticeMessageListFragment extends SmartRefreshCommonFragment<MessageFragmentMessageNoticeListBinding, NoticeMessageListViewModel, NoticeMessageEntity, NoticeMessageAdapter> {

  /**
   * Optional listener set from outside; every use checks it for null.
   */
  private BadgeCallBack mBadgeCallBack;

  public static NoticeMessageListFragment newInstance() {
    Bundle args = new Bundle();
    NoticeMessageListFragment fragment = new NoticeMessageListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.noticeMessageListViewModel;
  }

  @Override
  protected NoticeMessageListViewModel getModel() {
    return new ViewModelProvider(this).get(NoticeMessageListViewModel.class);
  }

  @Override
  protected void loadData() {
    onRefresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.message_fragment_message_notice_list;
  }

  @Override
  protected NoticeMessageAdapter initAdapter() {
    return new NoticeMessageAdapter(new LinkedList<>());
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getDataSource() {
    RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).buildBody();
    return getApi(MessageApi.class).getMessageList(requestBody);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.refreshLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.messageRecyclerView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    return new StatusLayoutManager.Builder(mBinding.refreshLayout).setDefaultEmptyImg(R.drawable.foundation_message);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    setSwipeBackEnable(false);
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        NoticeMessageEntity noticeMessageEntity = mBaseQuickAdapter.getData().get(position);

        // Only unread items send the read request, so re-tapping a read message does not lower the
        // badge again.
        if (!noticeMessageEntity.isReadStatus()) {
          int mid = noticeMessageEntity.getMsgId();
          enqueue(getApi(MessageApi.class).msgReadSingle(mid), basePageBeanResponseBean -> {
            // The item is changed only after the request succeeds; on failure it stays unread and
            // the badge is unchanged.
            noticeMessageEntity.setReadStatus(true);
            mBaseQuickAdapter.notifyItemChanged(position);
            if (null != mBadgeCallBack) {
              // Passing -1 asks the listener to subtract one unread message.
              mBadgeCallBack.calc(-1);
            }
          }, false);
        }

        int type = noticeMessageEntity.getBusinessType();
        int jumpType = noticeMessageEntity.getJumpType();
        // Jump type 1 targets the business record itself (businessId); any other jump type targets
        // a comment (baseCommentId).
        int id;
        if (jumpType == 1) {
          id = noticeMessageEntity.getBusinessId();
        } else {
          id = noticeMessageEntity.getBaseCommentId();
        }

        // Navigation starts right away, without waiting for the read request. Types 2, 3 and 4
        // each have a target; any other type only marks the item read.
        if (type == 2) {
          if (jumpType == 1) {
            baseStartFragment(SystemMessageDetailsFragment.newInstance(id));
          } else {
            baseStartFragment(ReplyDetailsFragment.newInstance(id, 1));
          }
        } else if (type == 3) {
          if (jumpType == 1) {
            ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MomentDetailsFragment").withInt("postId", id).navigation();
          } else {
            // Example: type 3 with jump type 2 and baseCommentId 57 opens MomentReplyFragment with
            // commentId 57 and from 1.
            ARouter.getInstance().build("/neighbor/NeighborMainActivity").withInt("from", 1).withString("fragment", "MomentReplyFragment").withInt("commentId", id).navigation();
          }
        } else if (type == 4) {
          if (jumpType == 1) {
            ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "CommunityActivityFragment").withInt("id", id).navigation();
          } else {
            ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "CommReplyDetailsFragment").withInt("from", 1).withInt("id", id).navigation();
          }
        }
      }
    });
  }

  /**
   * Only the items already in the adapter are marked read; no request is sent and the badge
   * callback is not called, so the caller handles both.
   */
  public void clear() {
    for (NoticeMessageEntity m : mBaseQuickAdapter.getData()) {
      m.setReadStatus(true);
    }
    mBaseQuickAdapter.notifyDataSetChanged();
  }

  /**
   * Pass null to stop badge updates.
   */
  public void setBadgeCallBack(BadgeCallBack badgeCallBack) {
    mBadgeCallBack = badgeCallBack;
  }
}
