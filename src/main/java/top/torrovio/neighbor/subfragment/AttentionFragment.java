/*
 * Fragment that shows a list in attentionRecyclerView under a collapsing title. Its view model
 * comes from ViewModelProvider and is bound under BR.AttentionFragmentVM. loadData builds an
 * adapter over four entries, and tapping an item opens a PersonFragment.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.AttentionAdapter;
import top.torrovio.neighbor.databinding.NeighborAttentionBinding;
import top.torrovio.neighbor.viewmodel.AttentionViewModel;

public class AttentionFragment extends BaseSupportFragment<NeighborAttentionBinding, AttentionViewModel> {
  /**
   * Uses an empty arguments bundle; no parameters are passed in.
   */
  public static AttentionFragment newInstance() {
    Bundle args = new Bundle();
    AttentionFragment fragment = new AttentionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.neighbor_attention;
  }

  @Override
  protected int getVariable() {
    return BR.AttentionFragmentVM;
  }

  @Override
  protected AttentionViewModel getModel() {
    // Scoped to this fragment, so the model lasts as long as the fragment and survives
    // configuration changes.
    return new ViewModelProvider(this).get(AttentionViewModel.class);
  }

  @Override
  protected void setupUI() {
  }

  @Override
  protected void loadData() {
    List<String> list = new LinkedList<>();
    for (int i = 0; i < 4; i++) {
      list.add("");
    }
    AttentionAdapter adapter = new AttentionAdapter(list);
    adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) ->{
      // Skips navigation when NoDoubleClickListener.isFastClick returns true, so only taps it does
      // not flag push a PersonFragment.
      if (!NoDoubleClickListener.isFastClick()) {
        start(PersonFragment.newInstance());
      }
    });
    // The adapter is attached only after its click listener is set.
    mBinding.attentionRecyclerView.setAdapter(adapter);

  }

  @Override
  protected String getCollapsingTitle() {
    return "我的关注";
  }
}
