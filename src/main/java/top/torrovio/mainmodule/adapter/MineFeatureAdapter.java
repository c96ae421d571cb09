/*
 * Fills the "Mine" page grid from MineFeature items, setting a local drawable id as the icon and
 * the name as text in the shared module cell layout.
 */
package top.torrovio.mainmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.MineFeature;

/**
 * “我的”页功能格子：本地图标 + 名称
 */
public class MineFeatureAdapter extends BaseQuickAdapter<MineFeature, BaseViewHolder> {

    public MineFeatureAdapter(List<MineFeature> data) {
        super(R.layout.mainmodule_feature_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFeature item) {
        // The icon is an int resource id, so it is set directly with no network load and no
        // default image.
        helper.setImageResource(R.id.feature_icon, item.getIcon())
                .setText(R.id.feature_text, item.getName());
    }
}
