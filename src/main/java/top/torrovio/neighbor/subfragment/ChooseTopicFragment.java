/*
 * Fragment that loads the topic list for the current community, shows it in a selectable adapter
 * and returns the tapped topic to the host activity. The network callbacks use
 * mStatusLayoutManager and mChooseTopicAdapter, so setupUI must have created both before a
 * response arrives. On success, each title is wrapped in '#' marks and an entry with id 0 is put
 * first. A failure or an empty list shows the empty or error layout. Tapping an item stores it in
 * mTopic, sends it back in a result Intent and closes the screen.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.ChooseTopicAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborChooseTopicBinding;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.viewmodel.ChooseTopicViewModel;

public class ChooseTopicFragment extends BaseSupportFragment<NeighborChooseTopicBinding, ChooseTopicViewModel> {

  private StatusLayoutManager mStatusLayoutManager;
  private ChooseTopicAdapter mChooseTopicAdapter;
  /**
   * The last topic tapped; null until an item is picked.
   */
  private TopicEntity.Data mTopic = null;


  public static ChooseTopicFragment newInstance() {
    Bundle args = new Bundle();
    ChooseTopicFragment fragment = new ChooseTopicFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.neighbor_choose_topic;
  }

  @Override
  protected int getVariable() {
    return BR.ChooseTopicFragmentVM;
  }

  @Override
  protected ChooseTopicViewModel getModel() {
    return new ViewModelProvider(this).get(ChooseTopicViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "选择话题";
  }

  @Override
  protected void setupUI() {
    // Wraps the recycler so it can switch between loading, empty, error and content views; the
    // click views on the error and empty layouts are hidden, so neither offers a reload.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycler)
        .setDefaultErrorClickViewVisible(false)
        .setDefaultEmptyClickViewVisible(false)
        .build();
    // The loading view stays until one of the network callbacks replaces it.
    mStatusLayoutManager.showLoadingLayout();
    // Starts with an empty list; the data arrives later through setNewData in onSuccess.
    mChooseTopicAdapter = new ChooseTopicAdapter(new LinkedList<>());
    mChooseTopicAdapter.setOnItemClickListener(((BaseQuickAdapter adapter, View view, int position) -> {
      // position indexes the adapter's list, which after a load holds the id-0 entry at index 0,
      // so tapping the first row returns that entry.
      mTopic = mChooseTopicAdapter.getData().get(position);
      mChooseTopicAdapter.upDataClick(position);
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // The topic is stored as a Serializable under the key "entity"; the receiver must read that
      // key and check for result code 9042.
      bundle.putSerializable("entity", mTopic);
      intent.putExtras(bundle);
      _mActivity.setResult(9042, intent);
      // Leaves the screen right after setting the result, so the choice is delivered at once.
      _mActivity.onBackPressedSupport();
    }));
    mBinding.recycler.setAdapter(mChooseTopicAdapter);
  }

  @Override
  protected void loadData() {
    int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
    enqueue(((NeighborApi) getApi(NeighborApi.class)).getTopicList(communityId), new NetWorkDelegate.BaseEnqueueCall<TopicEntity>() {
      @Override
      public void onFailure(Throwable throwable, ResponseBean<TopicEntity> response) {
        // Code 400 is treated as "no topics" and shows the empty layout; any other failure shows
        // the error layout. The message is shown in a toast in both cases.
        if (response.getCode() == 400) {
          mStatusLayoutManager.showEmptyLayout();
        } else {
          mStatusLayoutManager.showErrorLayout();
        }
        ToastUtil.show(response.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<TopicEntity> response) {
        TopicEntity topicEntity = response.getData();
        // Only a list that ObjectUtils.isEmpty does not report as empty is displayed; otherwise
        // the else branch shows the empty layout.
        if (!ObjectUtils.isEmpty(topicEntity.getList())) {
          // Example: topics "A" and "B" become "#全部#", "#A#", "#B#", with the id-0 entry placed in
          // front.
          TopicEntity.Data data = new TopicEntity.Data();
          data.setTopicId(0);
          data.setTitle("#全部#");
          for (TopicEntity.Data topic : topicEntity.getList()) {
            // Titles are rewritten in place on the response objects, so the adapter and any
            // returned topic carry the '#' form.
            topic.setTitle("#" + topic.getTitle() + "#");
          }
          // The entry is added after the loop so its title is not wrapped a second time.
          topicEntity.getList().add(0, data);
          mChooseTopicAdapter.setNewData(topicEntity.getList());
          mStatusLayoutManager.showSuccessLayout();
        } else {
          mStatusLayoutManager.showEmptyLayout();
          // The server message is shown in a toast even though the call succeeded.
          ToastUtil.show(response.getMsg());
        }
      }
    }, false);
  }
}
