/*
 * Lists the user's own moments, with refresh and paging done by SmartRefreshCommonFragment;
 * getDataSource posts the current page to getMomentList. setupUI adds three handlers: a row tap
 * opens the moment details for a result, a confirmed delete calls deleteMoment, and a like calls
 * praise. onFragmentResult removes the moment whose postId comes back with result code 12139.
 * removeItem serves both the delete and the result path, and shows the empty layout once no rows
 * remain.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMyMomentBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MyMomentViewModel;

/**
 * 我的动态列表 Fragment.
 */
public class MyMomentFragment extends SmartRefreshCommonFragment<NeighborMyMomentBinding, MyMomentViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

    /**
     * The bundle carries no arguments.
     */
    public static MyMomentFragment newInstance() {

        Bundle bundle = new Bundle();
        MyMomentFragment fragment = new MyMomentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_my_moment;
    }

    @Override
    protected int getVariable() {
        return BR.MyMomentFragmentVM;
    }

    @Override
    protected MyMomentViewModel getModel() {
        return new ViewModelProvider(this).get(MyMomentViewModel.class);
    }

    @Override
    protected WeChatMomentAdapter initAdapter() {
        return new WeChatMomentAdapter(new LinkedList<>());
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
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state is drawn over smartLayout, with the neighbor image and text.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_neighbor).setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        // mPage is read on every call, so each request asks for whichever page the refresh logic
        // has set.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
        return getApi(NeighborApi.class).getMomentList(body);
    }

    @Override
    protected void setupUI() {
        // The base setup runs first, so mBaseQuickAdapter already exists when the listeners are
        // attached.
        super.setupUI();

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            // Opened for a result with request code 12139, which onFragmentResult checks.
            startForResult(MomentDetailsFragment.newInstance(mBaseQuickAdapter.getData().get(position).getPostId()), 12139);
        });

        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (NoDoubleClickListener.isFastClick()) {
                return;
            }

            if (view.getId() == R.id.neighbor_del) {

                ViewUtil.showDialogTip(mContext, ResourceUtil.getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {

                        // The post id is read when the dialog is confirmed, from the position
                        // captured at click time.
                        int postId = mBaseQuickAdapter.getData().get(position).getPostId();

                        enqueue(getApi(NeighborApi.class).deleteMoment(postId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> value) {
                                // Removes the row only after the server confirms the delete.
                                removeItem(position);
                            }

                            @Override
                            public void onFailure(Throwable ex, ResponseBean<Void> bean) {
                                ToastUtil.show(bean.getMsg());
                            }
                        });

                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });

        // Unlike the tap handling, the like view is updated only once the request succeeds; errors
        // show the server message.
        mBaseQuickAdapter.setPraiseCallBack((position, flag, view) -> {
            int postId = mBaseQuickAdapter.getData().get(position).getPostId();

            enqueue(getApi(NeighborApi.class).praise(postId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onFailure(Throwable ex, ResponseBean<Void> bean) {
                    ToastUtil.show(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<Void> value) {
                    view.update();
                }
            }, false);
        });
    }

    @Override
    protected void loadData() {
        // The first load runs the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.neighbor_mine);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // A result with no bundle is ignored.
        if (null == data) {
            return;
        }

        // Checks resultCode, not requestCode. A missing postId gives -1, and the first row with a
        // matching id is removed. Example: post ids [5, 9, 12] and postId 9 give index 1; a postId
        // not in the list leaves the list as it is.
        if (resultCode == 12139) {
            int postId = data.getInt("postId", -1);
            int index = -1;
            List<WeChatMomentEntity> items = mBaseQuickAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPostId() == postId) {
                    index = i;
                    break;
                }
            }
            if (-1 != index) {
                removeItem(index);
            }

        }
    }

    /**
     * 删除单条动态.
     *
     * @param position Index.
     */
    public void removeItem(int position) {
        mBaseQuickAdapter.remove(position);
        // Once the last moment is removed, the empty layout shows.
        if (mBaseQuickAdapter.getData().size() <= 0) {
            mStatusLayoutManager.showEmptyLayout();
        }
    }

}
