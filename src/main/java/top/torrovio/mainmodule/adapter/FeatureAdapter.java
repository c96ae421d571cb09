/*
 * Fills the home page module grid, turning each ModuleListBean into one
 * mainmodule_feature_more_item cell with a remote icon and its name.
 */
package top.torrovio.mainmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * 首页功能模块格子：图标 + 名称
 */
public class FeatureAdapter extends BaseQuickAdapter<HomeEntity.ModuleListBean, BaseViewHolder> {

    public FeatureAdapter(List<HomeEntity.ModuleListBean> data) {
        // MineFeatureAdapter uses the same cell layout, so both grids depend on the feature_icon
        // and feature_text ids.
        super(R.layout.mainmodule_feature_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ModuleListBean item) {
        // Here the icon is a URL loaded with a default 180 drawable, unlike the local resource id
        // used in the "Mine" grid.
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, item.getIcon(), helper.getView(R.id.feature_icon));
        helper.setText(R.id.feature_text, item.getName());
    }
}
