/*
 * Home page of the praise module. loadData fetches home info for the view model's cid, stores the
 * house list in the view model and fills cardRecycleView. setupUI routes card taps by entity id:
 * ids 1 and 2 open PraiseComplaintFragment with the stored house list, and any other id opens
 * PraiseComplaintsListPage.
 */
package top.torrovio.praise;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.praise.api.PraiseApi;
import top.torrovio.praise.databinding.PraiseCpPageBinding;
import top.torrovio.praise.entity.HomeEntity;
import top.torrovio.praise.subfragment.PraiseComplaintFragment;
import top.torrovio.praise.subfragment.PraiseComplaintsListPage;
import top.torrovio.praise.viewmodel.PraiseComplaintViewModel;

public class PraiseComplaintPage extends BaseSupportFragment<PraiseCpPageBinding, PraiseComplaintViewModel> {

  public static PraiseComplaintPage newInstance() {
    Bundle args = new Bundle();
    PraiseComplaintPage fragment = new PraiseComplaintPage();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  protected int getLayoutId() {
    return R.layout.praise_cp_page;
  }

  @Override
  protected int getVariable() {
    // The praise_cp_page layout receives the view model through its variable named cpViewModel.
    return BR.cpViewModel;
  }

  @Override
  protected PraiseComplaintViewModel getModel() {
    // Scoping the provider to this fragment returns the same view model instance for the
    // fragment's lifetime, across configuration changes.
    return new ViewModelProvider(this).get(PraiseComplaintViewModel.class);
  }

  @Override
  protected void loadData() {
    enqueue(getApi(PraiseApi.class).getHomeInfo(mBaseViewModel.getCid()), new NetWorkDelegate.BaseEnqueueCall<HomeEntity>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<HomeEntity> responseBean) {
        // On failure the card list is cleared and the server message is shown.
        mBinding.cardRecycleView.setData(null);
        ToastUtil.show(responseBean.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<HomeEntity> responseBean) {
        if (CollectionUtil.isNotNull(responseBean)) {

          List<MyHouses> houseList = responseBean.getData().getHouseList();

          // Only a non-empty house list is stored. An empty list clears the cards and shows the
          // response message instead.
          if (houseList.size() > 0) {
            mBaseViewModel.houseEntity.setValue(houseList);
            // The cards are filled from homeEntity, a separate field from the houseEntity list
            // stored on the line above.
            mBinding.cardRecycleView.setData(mBaseViewModel.homeEntity.getValue());
          } else {
            mBinding.cardRecycleView.setData(null);
            ToastUtil.show(responseBean.getMsg());
          }

        } else {
          mBinding.cardRecycleView.setData(null);
          ToastUtil.show(responseBean.getMsg());
        }
      }
    }, false);
  }


  @Override
  protected void setupUI() {

    mBinding.cardRecycleView.setItemClickListener((adapter, view, position) -> {
      HomeEntity entity = (HomeEntity) adapter.getItem(position);
      // Ids 1 and 2 share one form page, which receives the house list and the tapped id. The
      // return skips the list-page route.
      if (entity.getId() == 1 || entity.getId() == 2) {
        Bundle bundle = new Bundle();
        // The cast needs the stored list to be a Serializable implementation at runtime, or it
        // throws ClassCastException.
        bundle.putSerializable("entity", (Serializable) mBaseViewModel.houseEntity.getValue());
        bundle.putInt("id", entity.getId());
        start(PraiseComplaintFragment.newInstance(bundle));
        return;
      }

      // Example: id 3 opens the list page with 1, and any other id, such as 4, opens it with 2.
      start(PraiseComplaintsListPage.newInstance(entity.getId() == 3 ? 1 : 2));

    });
  }

  @Override
  protected String getCollapsingTitle() {
    return ResourceUtil.getString(R.string.praise_app_name);
  }
}
