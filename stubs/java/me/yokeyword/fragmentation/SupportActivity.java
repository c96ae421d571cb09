// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** 宿主 Activity：页面栈在 getSupportFragmentManager() 里，返回键先问用户看到的页面。 */
public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    /** 栈底页面，进回退栈 */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /** allowAnimation：替身不播放动画 */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /** 在栈顶页面的容器里压入 toFragment，隐藏原栈顶 */
    public void start(ISupportFragment toFragment) {
        FragmentStack.start(getSupportFragmentManager(), 0, toFragment);
    }

    /**
     * @param launchMode 项目只传 Intent.FLAG_ACTIVITY_NEW_TASK（268435456），原库对不认识的值按 STANDARD 处理，
     *                   所以这里是普通压栈
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    /** 显示 showFragment，隐藏其他页面 */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager(), 0);
    }

    /** 之后 start 的页面所用的转场动画（替身只保存，不播放） */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentStack.active(getSupportFragmentManager());
        for (; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** 页面都不处理返回键时：栈里多于一个页面就出栈，否则关闭 Activity */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Closes with a plain finish(), while Fragmentation closes with
            // ActivityCompat.finishAfterTransition, so no exit shared-element transition runs
            // here.
            finish();
        }
    }
}
