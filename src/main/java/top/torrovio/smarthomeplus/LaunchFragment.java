/*
 * Splash screen that can show a cached advertisement before opening the main page. setupUI reads
 * the ad image URL from preferences and asks Glide for it from cache only, never the network. If
 * the bitmap is found, it is shown and a countdown animation starts; the main page opens when the
 * countdown ends or is tapped. If the cache lookup fails, the main page opens at once. The
 * fragment's arguments are passed on to the main page, and the cancelAnim flag, set by a cancelled
 * animation or by onDestroy, stops the animation's end from navigating.
 */
package top.torrovio.smarthomeplus;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.smarthomeplus.databinding.AppFragmentLaunchBinding;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;

public class LaunchFragment extends BaseSupportFragment<AppFragmentLaunchBinding, LaunchViewModel>
{
    /**
     * URL of the ad image, read from the "ad" preference in setupUI.
     */
    String imageUrl = "";
    /**
     * Written inside the cache-lookup observable and read in onSuccess to fill adImage, so it is
     * only used after the lookup has emitted.
     */
    private Bitmap imageFile;
    /**
     * Once true, onAnimationEnd no longer calls gotoPage.
     */
    private boolean cancelAnim = false;

    /**
     * Copies the given bundle into a fresh one, so a null bundle still leaves the fragment with
     * empty, non-null arguments; gotoPage later forwards these to the main page.
     */
    public static LaunchFragment newInstance(Bundle bundle)
    {
        Bundle arg = new Bundle();
        if (bundle != null)
        {
            arg.putAll(bundle);
        }
        LaunchFragment fragment = new LaunchFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.app_fragment_launch;
    }

    @Override
    protected int getVariable()
    {
        // BR id 84, the layout variable that holds the view model from getModel.
        return BR.launchViewModel;
    }

    @Override
    protected LaunchViewModel getModel()
    {
        // ViewModelProvider(this) scopes the model to this fragment, so the same LaunchViewModel
        // is returned for as long as the fragment's store lives.
        return new ViewModelProvider(this).get(LaunchViewModel.class);
    }

    @Override
    protected void loadData()
    {
    }

    private void updateToken()
    {
        if (ServiceFactory.getInstance().getAccountService().getUserId() >= 0)
        {
            Observable<ResponseBean<TokenEntity>> loginObservable = getApi(LoginApi.class).getToken();
            enqueue(loginObservable, new NetWorkDelegate.CustomEnqueueCall<ResponseBean<TokenEntity>>()
            {
                @Override
                public void onRequestStart(Disposable disposable)
                {

                }

                @Override
                public void onRequestEnd(Throwable throwable)
                {
                    if (throwable != null)
                    {
                        ToastUtil.show(ResourceUtil.getString(R.string.foundation_login_invalid));
                        ServiceFactory.getInstance().getAccountService().logout();
                        if (TextUtils.isEmpty(ServiceFactory.getInstance().getCommunityService().getCName()))
                        {
                            ARouter.getInstance().build("/feature/SearchActivity").navigation();
                        }
                        else
                        {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("main_exist", false);
                            ARouterNavigator.navigationToLogin(bundle);
                        }
                    }
                }

                @Override
                public void onSuccess(ResponseBean<TokenEntity> data)
                {
                    if (data.isSuccess())
                    {
                        TokenEntity entity = data.getData();
                        ServiceFactory.getInstance().getAccountService().updateToken(entity.getToken());
                    }

                }
            });
        }
    }


    /**
     * Starts the countdown view's animation with the given count and sets up both ways out: the
     * animation's natural end, or a tap on the view.
     */
    private void countDown(int count)
    {
        mBinding.countDown.startAnimation(count, null, new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Android calls onAnimationEnd after onAnimationCancel as well, so this check
                // keeps a cancelled countdown from navigating.
                if (!cancelAnim)
                {
                    gotoPage();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                cancelAnim = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        // A tap skips the rest of the countdown and opens the main page at once.
        mBinding.countDown.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View view)
            {
                gotoPage();
            }
        });
    }

    @Override
    protected void setupUI()
    {
        // The splash page cannot be swiped away; leaving it goes through gotoPage.
        setSwipeBackEnable(false);
        imageUrl = PreferencesManager.getString("ad");
        // Only show the ad image if it is already in Glide's cache
        Observable<Integer> imageSourceObservable = Observable.create(emitter -> {
            // onlyRetrieveFromCache makes the load fail when the image is not already cached
            // instead of downloading it. An exception from get(), or a null bitmap, ends the
            // observable with an error.
            imageFile = Glide.with((Context) mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.priorityOf(Priority.HIGH)
                            .onlyRetrieveFromCache(true))
                    .submit()
                    .get();

            if (imageFile != null)
            {
                emitter.onNext(1);
            }
            else
            {
                emitter.onError(new Throwable("not found file"));
            }
        });

        // Whichever way the lookup finishes, exactly one path is taken: onSuccess shows the ad,
        // and a failure goes straight to the main page.
        enqueue(imageSourceObservable, new NetWorkDelegate.CustomEnqueueCall<Integer>()
        {
            @Override
            public void onRequestStart(Disposable disposable)
            {

            }

            @Override
            public void onRequestEnd(Throwable throwable)
            {
                // A failed cache lookup, e.g. an ad URL never fetched before, skips the ad and
                // opens the main page.
                if (throwable != null)
                {
                    gotoPage();
                }
            }

            @Override
            public void onSuccess(Integer integer)
            {
                mBinding.adImage.setImageBitmap(imageFile);
                // The countdown count comes from the "count_down" preference, or 5 when that key
                // is absent.
                countDown(PreferencesManager.getInt("count_down", 5));
            }
        });
    }

    /**
     * Opens the main page with this fragment's arguments, then finishes the host activity so the
     * splash screen does not return on back.
     */
    private void gotoPage()
    {
        ARouterNavigator.navigationMain(getArguments());
        _mActivity.finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Setting the flag before clearing the animation keeps any later end callback from
        // navigating from a fragment that is already destroyed.
        cancelAnim = true;
        mBinding.countDown.clearAnimation();
    }
}
