/*
 * Base for paged list fragments that use a subclass-supplied SmartRefreshLayout, RecyclerView and
 * BaseQuickAdapter. Pages are requested from getCustomDataSource, or from getDataSource when that
 * returns null. A refresh resets mPage to 1 and replaces the adapter data, while a load-more
 * increments mPage and appends to it. processResult then finishes the refresh layout, sets or
 * clears its no-more-data state and switches the optional status layout between success, empty and
 * error. Because mPage is changed before the data source is called, a subclass's source reads the
 * page being requested, and a failed request restores the previous page.
 */
package top.torrovio.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * @param <T>  ViewDataBinding
 * @param <V>  ViewModel
 * @param <E>  数据实体类型
 * @param <A> Adapter
 */
public abstract class SmartRefreshCommonFragment<T extends ViewDataBinding, V extends BaseViewModel, E, A extends BaseQuickAdapter> extends
        BaseSupportFragment<T, V>
{
    protected SmartRefreshLayout mSmartRefreshLayout;

    protected RecyclerView mRecyclerView;
    public A mBaseQuickAdapter;
    public StatusLayoutManager mStatusLayoutManager;
    /**
     * Starts at 1; getData updates it before calling the data source, and a failed request
     * restores it.
     */
    protected int mPage = 1;

    /**
     * 将adapter实例初始化放在这个方法里面，里面最后要加上这个Adapter的实例
     *
     * @return 返回你初始化的Adapter实例
     */
    protected abstract A initAdapter();

    /**
     * @return 返回你getView中inflate出来的SmartRefreshLayout实例
     */
    protected abstract SmartRefreshLayout getSmartRefreshLayout();

    /**
     * @return 返回你getView中inflate出来的RecyclerView实例
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * A pull refresh is not forced, so the status layout is not switched to loading for it.
     */
    protected OnRefreshListener mOnRefreshListener = layout ->
    {
        onRefreshStart();
        getData(false, false, mSmartRefreshLayout);
    };

    protected void onRefreshStart()
    {

    }

    protected void onLoadMoreStart()
    {
    }

    /**
     * A load-more passes the layout from the listener as the one to finish.
     */
    protected OnLoadMoreListener mMoreListener = layout ->
    {
        onLoadMoreStart();
        getData(true, false, layout);
    };


    /**
     * Both sources default to null; a subclass overrides one, and a non-null custom source takes
     * precedence.
     */
    protected Observable<ResponseBean<BaseRefreshBean<E>>> getDataSource()
    {
        return null;
    }

    public <M extends BaseRefreshBean> Observable<ResponseBean<M>> getCustomDataSource()
    {
        return null;
    }

    /**
     * Hook that receives the raw response before processResult, on success and on failure alike.
     */
    public void processData(Object object)
    {
    }

    @Override
    protected void setupUI()
    {
        mBaseQuickAdapter = initAdapter();
        mRecyclerView = getRecyclerView();
        // The builder's click listener makes the empty and error views trigger a forced refresh; a
        // non-null getStatusLayoutManager below replaces the manager built here.
        if (getStatusLayoutManagerBuilder() != null)
        {
            mStatusLayoutManager = getStatusLayoutManagerBuilder().setOnStatusChildClickListener(new OnStatusChildClickListener()
            {
                @Override
                public void onEmptyChildClick(View view)
                {
                    onRefresh();
                }

                @Override
                public void onErrorChildClick(View view)
                {
                    onRefresh();
                }

                @Override
                public void onCustomerChildClick(View view)
                {

                }
            }).build();
        }
        if (getStatusLayoutManager() != null)
        {
            mStatusLayoutManager = getStatusLayoutManager();
        }
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        mSmartRefreshLayout = getSmartRefreshLayout();

        // Listeners are registered only for the gestures that are enabled.
        mSmartRefreshLayout.setEnableRefresh(enableRefresh());
        if (enableRefresh())
        {
            mSmartRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        }
        mSmartRefreshLayout.setEnableLoadMore(enableLoadMore());
        if (enableLoadMore())
        {
            mSmartRefreshLayout.setOnLoadMoreListener(mMoreListener);
        }
    }

    public boolean enableLoadMore()
    {
        return true;
    }

    public boolean enableRefresh()
    {
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        LogUtil.e("SmartRefreshCommonFragment onLazyInitView");
    }

    /**
     * A forced refresh shows the loading layout when the request starts, and on success with more
     * pages it does not call finishRefresh.
     */
    public void onRefresh()
    {
        onRefreshStart();
        getData(false, true, mSmartRefreshLayout);
    }

    private void getData(final boolean isUp, final boolean force, final RefreshLayout swipeRefreshLayout)
    {
        if (!isUp || force)
        {
            // Re-applied on every refresh because processResult turns load-more off when the list
            // comes back empty.
            mSmartRefreshLayout.setEnableLoadMore(enableLoadMore());
        }
        // Kept for rollback; for example, at page 3 a refresh sets mPage to 1, and if that request
        // fails mPage goes back to 3.
        final int lastPage = mPage;
        if (isUp)
        {
            mPage += 1;
        }
        else
        {
            mPage = 1;
        }
        Observable<ResponseBean<BaseRefreshBean>> customDataSource = getCustomDataSource();
        // 防止未重写其中某一个方法，从而引发异常
        if (customDataSource != null)
        {
            enqueue(customDataSource, new NetWorkDelegate.EnqueueCall<BaseRefreshBean>()
            {
                @Override
                public void onRequestStart(Disposable d)
                {
                    if (mStatusLayoutManager != null && force)
                    {
                        mStatusLayoutManager.showLoadingLayout();
                    }
                }

                @Override
                public void onRequestEnd()
                {

                }

                @Override
                public void onSuccess(ResponseBean<BaseRefreshBean> response)
                {
                    processData(response);
                    // The response is cast through the raw ResponseBean so that a custom response
                    // can share processResult's typed signature.
                    processResult(true, isUp, lastPage, force, (ResponseBean<BaseRefreshBean<E>>) (ResponseBean) response, swipeRefreshLayout);
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<BaseRefreshBean> response)
                {
                    processData(response);
                    processResult(false, isUp, lastPage, force, (ResponseBean<BaseRefreshBean<E>>) (ResponseBean) response, swipeRefreshLayout);
                }
            }, false);
            // Returns here so getDataSource is not also requested.
            return;
        }


        // 防止未重写其中某一个方法，从而引发异常
        if (getDataSource() != null)
        {
            enqueue(getDataSource(), new NetWorkDelegate.EnqueueCall<BaseRefreshBean<E>>()
            {
                @Override
                public void onRequestStart(Disposable d)
                {
                    if (mStatusLayoutManager != null && force)
                    {
                        mStatusLayoutManager.showLoadingLayout();
                    }
                }

                @Override
                public void onRequestEnd()
                {

                }

                @Override
                public void onSuccess(ResponseBean<BaseRefreshBean<E>> response)
                {
                    processData(response);
                    processResult(true, isUp, lastPage, force, response, swipeRefreshLayout);
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<BaseRefreshBean<E>> response)
                {
                    processData(response);
                    processResult(false, isUp, lastPage, force, response, swipeRefreshLayout);
                }
            }, false);
        }
    }

    /**
     * Applies a finished request: success with isUp appends; success without it replaces; failure
     * rolls back the page and picks the status layout from the adapter's current data.
     */
    protected void processResult(boolean success, final boolean isUp, final int lastPage, final boolean force, ResponseBean<BaseRefreshBean<E>> response,
                                 RefreshLayout swipeRefreshLayout)
    {
        if (success)
        {
            if (isUp)
            {
                mBaseQuickAdapter.addData(response.getData().getList());
                // hasNext decides whether load-more stays available or is marked as having no more
                // data.
                if (response.getData().hasNext())
                {
                    swipeRefreshLayout.finishLoadMore();
                }
                else
                {
                    swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            else
            {
                if (response.getData() != null)
                {
                    mBaseQuickAdapter.setNewData(response.getData().getList());
                    // After the data is replaced, the list scrolls back to the top.
                    mRecyclerView.smoothScrollToPosition(0);
                }

                // An empty or missing list ends the refresh, turns load-more off and shows the
                // empty layout; a non-empty list shows success.
                if (mBaseQuickAdapter.getData().size() > 0 && response.getData() != null && response.getData().getList() != null)
                {
                    if (response.getData().hasNext())
                    {
                        // A forced refresh does not call finishRefresh here, since it was not
                        // started by pulling the layout.
                        if (!force)
                        {
                            swipeRefreshLayout.finishRefresh();
                        }
                        swipeRefreshLayout.resetNoMoreData();
                    }
                    else
                    {
                        swipeRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    if (mStatusLayoutManager != null)
                    {
                        mStatusLayoutManager.showSuccessLayout();
                    }
                }
                else
                {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.setEnableLoadMore(false);
                    if (mStatusLayoutManager != null)
                    {
                        mStatusLayoutManager.showEmptyLayout();
                    }
                }
            }
        }
        else
        {
            if (isUp)
            {
                // Undoes the increment; for example, a failed request for page 4 leaves mPage at
                // 3.
                mPage--;
                swipeRefreshLayout.finishLoadMore(false);
            }
            else
            {
                mPage = lastPage;
                if (!force)
                {
                    swipeRefreshLayout.finishRefresh(false);
                }

                // After a failed refresh, the layout is marked as having no more data; the next
                // refresh sets load-more's enabled state again in getData.
                swipeRefreshLayout.finishRefreshWithNoMoreData();
            }
            if (mStatusLayoutManager != null)
            {
                // The status layout reports failure only when the adapter has no items: code 400
                // is shown as empty, and any other code as error. When items already exist, the
                // list stays in the success layout.
                if (mBaseQuickAdapter.getData().size() <= 0)
                {
                    if (response.getCode() == 400)
                    {
                        mStatusLayoutManager.showEmptyLayout();
                    }
                    else
                    {
                        mStatusLayoutManager.showErrorLayout();
                    }
                }
                else
                {
                    mStatusLayoutManager.showSuccessLayout();
                }
            }
        }
    }

    public int getPreLoadNumber()
    {
        return 1;
    }

    public StatusLayoutManager getStatusLayoutManager()
    {
        return null;
    }

    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder()
    {
        return null;
    }
}
