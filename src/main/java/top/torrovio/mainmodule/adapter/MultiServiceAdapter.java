/*
 * Renders a sectioned list of service groups, where each entry uses one of three row layouts keyed
 * by item type 21, 22 or 23. Type 21 rows show the group name, and type 22 rows hold a nested
 * four-column grid fed by an inner adapter over the entry's module list. A tap on a grid cell goes
 * to one of two places: a web container, with the module URL in a Bundle, or a native route
 * through ARouterNavigator. The optional Callback, set through setCallback, can claim native
 * routes before that navigation runs.
 */
package top.torrovio.mainmodule.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

public class MultiServiceAdapter extends BaseMultiItemQuickAdapter<MultiServiceEntity, BaseViewHolder> {


    /**
     * Optional listener that defaults to null; while it stays null, every native route is
     * navigated directly. It is only consulted for modules that are not H5.
     */
    private Callback mCallback;

    public interface Callback {
        /**
         * Returning true means the listener handled the route itself, and the default navigation
         * for that tap is skipped; returning false lets navigation proceed.
         */
        boolean Intercept(String LinkUrl);
    }

    public MultiServiceAdapter(List<MultiServiceEntity> data) {
        super(data);
        // These numbers are the same ones convert switches on, so a new row kind needs both a
        // registration here and a case there.
        addItemType(21, R.layout.foundation_item_title_divider);
        addItemType(22, R.layout.mainmodule_grid);
        addItemType(23, R.layout.foundation_gray_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiServiceEntity item) {
        // Type 23 has no case, so its gray layout is inflated and left untouched.
        switch (helper.getItemViewType()) {
            // 标题 分割线
            case 21:
                helper.setText(R.id.house_title, item.getGroupName());
                break;

            // 内容
            case 22:
                LinkedList<MultiServiceEntity.ModuleListBean> moduleLists = item.getModuleList();
                RecyclerView recyclerView = helper.getView(R.id.recycle_view);
                // A fresh layout manager and inner adapter are created on every bind, so a
                // recycled row never shows the previous group's modules.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Turning nested scrolling off keeps the inner grid from scrolling on its own
                // inside the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                MultiServiceItemAdapter myAdapter = new MultiServiceItemAdapter(moduleLists);
                recyclerView.setAdapter(myAdapter);
                myAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Taps that isFastClick flags as too quick are ignored entirely.
                    if (!NoDoubleClickListener.isFastClick()) {
                        MultiServiceEntity.ModuleListBean moduleListBean = (MultiServiceEntity.ModuleListBean) adapter.getItem(position);
                        if (moduleListBean.isH5()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", moduleListBean.getUrl());
                            String androidPath = moduleListBean.getAndroidPath();
                            // The turntable and vote paths pass the path as "type" and use the
                            // plain checkStatus() instead of the LOGIN check. The vote path also
                            // opens a different container route.
                            if ("/Points/TurntableModule".equals(androidPath)) {
                                bundle.putString("type", androidPath);
                                if (BaseChecker.checkStatus()) {
                                    ARouterNavigator.navigationWebContainer(bundle);
                                }
                            } else if ("/vote/VoteModule".equals(androidPath)) {
                                bundle.putString("type", androidPath);
                                if (BaseChecker.checkStatus()) {
                                    ARouter.getInstance()
                                            .build("/feature/CollapsingWebContainerActivity").with(bundle).navigation();
                                }
                            } else {
                                // Any other H5 module opens only after the LOGIN status check
                                // passes.
                                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                                    bundle.putString("url", moduleListBean.getUrl());
                                    ARouterNavigator.navigationWebContainer(bundle);
                                }
                            }

                        } else {
                            // For native modules, androidPath is used directly as the route.
                            final String target = moduleListBean.getAndroidPath();
                            if (mCallback != null) {
                                // Navigation only happens when Intercept returns false.
                                if (!mCallback.Intercept(target)) {
                                    ARouterNavigator.navigationTo(target);
                                }
                            } else {
                                ARouterNavigator.navigationTo(target);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Binds one grid cell: the module icon, loaded with base_default_180 as the default image, and
     * the module name.
     */
    class MultiServiceItemAdapter extends BaseQuickAdapter<MultiServiceEntity.ModuleListBean, BaseViewHolder> {

        public MultiServiceItemAdapter(List<MultiServiceEntity.ModuleListBean> moduleListBeans) {
            super(R.layout.mainmodule_feature_more_item, moduleListBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiServiceEntity.ModuleListBean item) {
            GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, item.getIcon(), helper.getView(R.id.feature_icon));
            helper.setText(R.id.feature_text, item.getName());
        }
    }

    public Callback getCallback() {
        return mCallback;
    }

    /**
     * Takes effect on the next tap, because the click listener reads mCallback at click time, not
     * at bind time.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
