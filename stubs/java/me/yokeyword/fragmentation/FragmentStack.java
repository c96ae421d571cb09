// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 在一个 FragmentManager 上维护页面栈：每次 start 都是一条回退栈记录（名字为类名），
 * 记录里 "加入新页面 + 隐藏原栈顶"，pop 撤销这条记录即 "移除栈顶 + 显示下层"。
 * 和原库的动作队列一样，start/pop 等放到主线程消息里按顺序执行，不会嵌套在正在执行的事务里。
 */
final class FragmentStack {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FragmentStack() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    /** 排队执行，执行前后把 fm 里挂起的事务都执行掉，使下一个动作看到的是最新的栈 */
    private static void post(FragmentManager fm, Runnable action) {
        MAIN.post(() -> {
            if (fm.isDestroyed()) {
                return;
            }
            fm.executePendingTransactions();
            action.run();
            fm.executePendingTransactions();
        });
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) root, tag(root));
        if (addToBackStack) {
            ft.addToBackStack(tag(root));
        }
        ft.commitAllowingStateLoss();
    }

    /** 全部加入同一容器，只显示 showPosition 那个（Tab 页，不进回退栈） */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, tag(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** containerId 为 0 时放进当前栈顶所在的容器 */
    static void start(FragmentManager fm, int containerId, ISupportFragment to) {
        post(fm, () -> push(fm, containerId, to));
    }

    private static void push(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment top = (Fragment) top(fm, containerId);
        int container = containerId != 0 ? containerId : top.getId();
        // Nothing here sets a transition animation, whereas Fragmentation plays the enter, exit
        // and pop animations of its FragmentAnimator when a page is started or popped.
        FragmentTransaction ft = fm.beginTransaction().add(container, (Fragment) to, tag(to));
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        post(fm, () -> {
            if (!fm.isStateSaved()) { // androidx 不允许在 onSaveInstanceState 之后出栈
                fm.popBackStackImmediate();
            }
        });
    }

    /** 出栈到 target 类的页面为止，include 为 true 时它自己也出栈；栈里没有它时什么也不做 */
    static void popTo(FragmentManager fm, Class<?> target, boolean include) {
        post(fm, () -> popToNow(fm, target, include));
    }

    private static void popToNow(FragmentManager fm, Class<?> target, boolean include) {
        if (!fm.isStateSaved()) {
            fm.popBackStackImmediate(target.getName(), include ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }

    /** 先把栈顶出栈，再从新的栈顶 start */
    static void startWithPop(FragmentManager fm, int containerId, ISupportFragment to) {
        post(fm, () -> {
            if (!fm.isStateSaved()) {
                fm.popBackStackImmediate();
            }
            push(fm, containerId, to);
        });
    }

    static void startWithPopTo(FragmentManager fm, int containerId, ISupportFragment to, Class<?> target, boolean include) {
        post(fm, () -> {
            popToNow(fm, target, include);
            push(fm, containerId, to);
        });
    }

    /** 显示 show，隐藏 fm 里其余的页面 */
    static void showHide(FragmentManager fm, ISupportFragment show) {
        post(fm, () -> {
            FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show) {
                    ft.hide(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        });
    }

    /** 最后加入的页面；containerId 不为 0 时只看这个容器里的 */
    static ISupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && (containerId == 0 || fragment.getId() == containerId)) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }

    /** 用户正看着的页面：从栈顶找第一个可见的页面，再往它的子页面里找 */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                SupportFragment child = active(fragment.getChildFragmentManager());
                return child != null ? child : (SupportFragment) fragment;
            }
        }
        return null;
    }
}
