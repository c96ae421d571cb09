/*
 * Base for swipe-back fragments. It wraps the subclass layout in a vertical container with an
 * optional status-bar spacer, a fixed toolbar or a collapsing app bar, binds that layout through
 * data binding and attaches the view model from getModel. loadData runs only through fetchData,
 * which needs four conditions at once: lazy init done, fragment visible, enter animation finished
 * and data not yet loaded. Each of the callbacks that sets one of those flags then calls
 * fetchData. Changes to the community name or the login status clear mDataInit, so the next
 * qualifying callback loads again. Network calls go through a NetWorkDelegate that is torn down in
 * onDestroy.
 */
package top.torrovio.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.BaseApp;
import top.torrovio.base.R;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public abstract class BaseSupportFragment<T extends ViewDataBinding, V extends BaseViewModel> extends SwipeBackFragment implements NetWorkDelegate.INetWork
{
    /**
     * Assigned through setCompositeDisposable, the INetWork callback that the delegate uses to
     * hand over its disposables.
     */
    protected CompositeDisposable mDisposable;

    /**
     * Created with this fragment as its INetWork host, so its context comes from
     * getCurrentContext, which returns the hosting activity.
     */
    private NetWorkDelegate netWorkDelegate = new NetWorkDelegate(this);
    public V mBaseViewModel;
    public T mBinding;
    public Context mContext;
    /**
     * Becomes true after loadData runs, and is reset to false by the community and login observers
     * to force a reload.
     */
    public boolean mDataInit = false;
    protected LinearLayout mOuterLayout;
    public CollapsingAppBar mCollapsingAppBar;
    protected FixStatusBarToolbar mFixStatusBarToolbar;

    protected boolean mEnterAnimationEnd = false;
    protected boolean mViewInit = false;
    protected boolean mViewVisible = false;
    protected View mContainerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mContext = getContext();
        mOuterLayout = new LinearLayout(mContext);
        mOuterLayout.setOrientation(LinearLayout.VERTICAL);
        // A subclass that returns a non-null title gets a fixed toolbar above its content; if
        // getCollapsingTitle is also non-null, both are added, toolbar first.
        if (null != getTitle())
        {
            setFixStatusBarToolbar(new FixStatusBarToolbar(mContext), getTitle());
            mOuterLayout.addView(mFixStatusBarToolbar);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getCollapsingTitle() != null)
        {
            setCollapsingAppBar(new CollapsingAppBar(mContext), getCollapsingTitle());
            // Inflated against the app bar so the root gets matching layout params, but not
            // attached to it (false), and then added explicitly on the next line.
            mContainerView = LayoutInflater.from(mContext).inflate(getLayoutId(), mCollapsingAppBar, false);
            mCollapsingAppBar.addView(mContainerView);
            mOuterLayout.addView(mCollapsingAppBar, lp);
        }
        else
        {
            // With a null parent the root's own layout params are ignored, so MATCH_PARENT params
            // are supplied when adding it.
            mContainerView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            mOuterLayout.addView(mContainerView, lp);
        }
        if (needAddTopEmptyPXView())
        {
            // The spacer has the status bar height and is inserted at index 0, so it sits above
            // the toolbar or app bar.
            View emptyView = ViewUtil.getEmptyViewWithPX(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(), _mActivity);
            mOuterLayout.addView(emptyView, 0);
        }
        // DataBindingUtil.bind returns null for a layout without data binding, which is why both
        // later uses are null-checked.
        mBinding = (T) DataBindingUtil.bind(mContainerView);
        if (null != mBinding)
        {
            mBinding.setLifecycleOwner(this);
        }
        // getModel is called even without a binding; the model is then bound under the variable id
        // from getVariable.
        mBaseViewModel = getModel();
        if (null != mBinding)
        {
            mBinding.setVariable(getVariable(), mBaseViewModel);
        }
        mOuterLayout.setBackgroundColor(Color.WHITE);
        LogUtil.e("onCreateView");
        // The wrapper is returned inside the swipe-back container so the swipe gesture works for
        // every subclass.
        return attachToSwipeBack(mOuterLayout);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        setupUI();
        // Both observers only clear mDataInit; the actual reload waits for the next call to
        // fetchData from visibility or animation events.
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, s ->
        {
            mDataInit = false;
        });

        ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(this, aBoolean ->
        {
            mDataInit = false;
        });

        // Set after setupUI, so loadData never runs before the subclass has built its views.
        mViewInit = true;
        fetchData();
        LogUtil.e("onLazyInitView");
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        mViewVisible = true;
        LogUtil.e("onSupportVisible");
        fetchData();
    }

    public int getInterceptKeyBoard(MotionEvent ev)
    {
        return 0;
    }

    @Override
    public void onSupportInvisible()
    {
        super.onSupportInvisible();
        mViewVisible = false;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState)
    {
        super.onEnterAnimationEnd(savedInstanceState);
        mEnterAnimationEnd = true;
        fetchData();
    }

    /**
     * Example: after lazy init the fragment is visible but the enter animation is still running,
     * so nothing loads; onEnterAnimationEnd then runs loadData and sets mDataInit, so later
     * onSupportVisible calls skip it until an observer clears the flag.
     */
    private void fetchData()
    {
        if (mViewVisible && mViewInit && !mDataInit && mEnterAnimationEnd)
        {
            loadData();
            mDataInit = true;
        }
    }


    protected abstract void setupUI();

    protected void loadData()
    {
    }

    protected abstract V getModel();

    protected abstract int getVariable();

    protected abstract
    @LayoutRes
    int getLayoutId();

    /**
     * return title you want show in TitleBar
     */
    protected String getTitle()
    {
        return null;
    }

    protected String getCollapsingTitle()
    {
        return null;
    }

    /**
     * Pushes the fragment onto the parent fragment's stack; when there is no parent, nothing is
     * started.
     */
    protected void baseStartFragment(SupportFragment fragment)
    {
        SupportFragment parentFragment = ((SupportFragment) getParentFragment());
        if (parentFragment != null)
        {
            parentFragment.start(fragment);
        }
    }

    /**
     * set status bar and title when use customer TitleBar
     */
    protected void setFixStatusBarToolbar(FixStatusBarToolbar fixStatusBarToolbar, String title)
    {
        this.mFixStatusBarToolbar = fixStatusBarToolbar;
        // Sizes the toolbar for the status bar and gives it a back icon, a white color and the
        // title; its back click goes through the activity's support back handling.
        fixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), R.drawable.foundation_return, Color.WHITE, title);
        mFixStatusBarToolbar.setTitleColor(Color.parseColor("#080808"));
        mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick()
        {
            @Override
            public void onBackClick()
            {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick()
            {

            }

        });
    }

    /**
     * set status bar and title when use customer TitleBar
     */
    protected void setCollapsingAppBar(CollapsingAppBar collapsingAppBar, String title)
    {
        this.mCollapsingAppBar = collapsingAppBar;
        // Pads the app bar for the status bar before its back handler and title are set.
        collapsingAppBar.fixStatusBar(getStatusBarHeight());
        mCollapsingAppBar.onBack(v ->
        {
            _mActivity.onBackPressedSupport();
        });

        mCollapsingAppBar.setTitle(title);
    }

    protected boolean needAddTopEmptyPXView()
    {
        return false;
    }

    /**
     * If the user is not logged in, opens the login screen instead, and the target fragment is not
     * started; the two overloads below follow the same rule.
     */
    protected void startForResultWithCheckLogin(final ISupportFragment targetFragment, int requestCode)
    {
        if (!ServiceFactory.getInstance().getAccountService().isLogin())
        {
            ARouterNavigator.navigationToLogin();
            return;
        }
        startForResult(targetFragment, requestCode);
    }

    protected void startFragmentWithCheckLogin(final ISupportFragment targetFragment, int requestCode)
    {
        if (!ServiceFactory.getInstance().getAccountService().isLogin())
        {
            ARouterNavigator.navigationToLogin();
            return;
        }
        start(targetFragment, requestCode);
    }

    protected void startFragmentWithCheckLogin(final ISupportFragment targetFragment)
    {
        if (!ServiceFactory.getInstance().getAccountService().isLogin())
        {
            ARouterNavigator.navigationToLogin();
            return;
        }
        start(targetFragment);
    }

    protected int getStatusBarHeight()
    {
        // The status bar height is read from a value stored on the application instance.
        return BaseApp.getInstance().statusBarHeight;
    }

    public <T> T getApi(Class<T> apiService)
    {
        return netWorkDelegate.getApi(apiService);
    }

    public <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> enqueueCall)
    {
        // This overload never shows loading, while the BaseSuccessCall overload without a flag
        // passes true.
        netWorkDelegate.enqueue(observable, enqueueCall, false);
    }

    protected <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> enqueueCall, boolean isShowLoading)
    {
        netWorkDelegate.enqueue(observable, enqueueCall, isShowLoading);
    }

    public <T, B extends NetWorkDelegate.BaseSuccessCall<T>> void enqueue(final Observable<ResponseBean<T>> observable, B baseSuccessCall)
    {
        netWorkDelegate.enqueue(observable, baseSuccessCall, true);
    }

    public <T, B extends NetWorkDelegate.BaseSuccessCall<T>> void enqueue(final Observable<ResponseBean<T>> observable, B baseSuccessCall,
                                                                          boolean showLoading)
    {
        netWorkDelegate.enqueue(observable, baseSuccessCall, showLoading);
    }

    /**
     * Wraps a BaseEnqueueCall that, when showToast is set, shows the server message on both
     * success and failure; withDialog is passed on as the delegate's loading flag.
     */
    protected <T> void enqueue(final Observable<ResponseBean<T>> observable, boolean withDialog, boolean showToast)
    {
        netWorkDelegate.enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<T>()
        {
            @Override
            public void onFailure(Throwable t, ResponseBean<T> response)
            {
                if (showToast)
                {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onSuccess(ResponseBean<T> response)
            {
                if (showToast)
                {
                    ToastUtil.show(response.getMsg());
                }
            }
        }, withDialog);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The delegate is torn down and the binding is unbound, so the binding releases its views
        // and lifecycle owner.
        netWorkDelegate.onDestroy();
        if (null != mBinding)
        {
            mBinding.unbind();
        }
    }

    @Override
    public Context getCurrentContext()
    {
        // The delegate receives the hosting activity as its context, not the fragment's own
        // context.
        return _mActivity;
    }

    @Override
    public void setCompositeDisposable(CompositeDisposable compositeDisposable)
    {
        this.mDisposable = compositeDisposable;
    }
}
