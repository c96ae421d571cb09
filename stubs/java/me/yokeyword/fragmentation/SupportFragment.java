// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 栈里的一个页面。start/pop 等作用于它所在的 FragmentManager（宿主 Activity 的，或父页面的子 FragmentManager），
 * loadMultipleRootFragment/showHideFragment/findChildFragment 作用于它自己的子 FragmentManager。
 * 用户能看到它时（已 resume、未隐藏、ViewPager 中为当前页、父页面可见）回调 onSupportVisible，
 * 第一次可见时再回调 onLazyInitView；看不到时回调 onSupportInvisible。
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected SupportActivity _mActivity;

    private Bundle mSavedInstanceState;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    // startForResult：出栈时把结果交给启动者
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 替身不播放转场动画，事务完成后即算入场动画结束
        new Handler(Looper.getMainLooper()).post(() -> onEnterAnimationEnd(savedInstanceState));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 出栈时（不是宿主 Activity 销毁时）把结果交给还在栈里的启动者
        if (mResultTarget != null && isRemoving() && !mResultTarget.isRemoving()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            updateChildrenVisible();
        } else {
            updateChildrenVisible();
            onSupportInvisible();
        }
    }

    private void updateChildrenVisible() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** 第一次对用户可见时调用一次 */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** 入场（转场）动画结束 */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** 返回键先交给用户看到的页面，再依次交给父页面；返回 true 表示已处理 */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** startForResult 启动的页面设置出栈时交给启动者的结果 */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** 在本页面所在容器里压入 toFragment，隐藏本页面 */
    public void start(ISupportFragment toFragment) {
        FragmentStack.start(getParentFragmentManager(), getId(), toFragment);
    }

    /**
     * @param launchMode 原库的 STANDARD/SINGLETOP/SINGLETASK；项目只传 Intent.FLAG_ACTIVITY_NEW_TASK 这类值，
     *                   原库对它们按 STANDARD 处理，所以这里都是普通压栈
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment);
    }

    /** toFragment 出栈时本页面收到 onFragmentResult(requestCode, 它设置的结果) */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    /** 本页面出栈，换成 toFragment */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPop(getParentFragmentManager(), getId(), toFragment);
    }

    /** 出栈到 targetFragmentClass 的页面（includeTargetFragment 时连它一起），再压入 toFragment */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.startWithPopTo(getParentFragmentManager(), getId(), toFragment, targetFragmentClass, includeTargetFragment);
    }

    public void pop() {
        FragmentStack.pop(getParentFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /** 本页面所在 FragmentManager 里该类的页面（最上面的那个），没有则为 null */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getParentFragmentManager(), fragmentClass);
    }

    /** 子 FragmentManager 里该类的页面 */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    /** Tab 页：子页面都放进 containerId，只显示 showPosition 那个 */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** 显示 showFragment，隐藏其他子页面 */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment);
    }
}
