/*
 * Renders a mixed list of community rows. The three title types share one title layout and
 * ordinary entries use the item layout. The item type set on each CommunityMajors selects both the
 * layout and the branch convert takes, so callers must set types before handing data over.
 */
package top.torrovio.feature.search.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.search.entity.Community;

/**
 * 小区列表：当前小区、我的小区、附近小区的标题与小区条目
 */
public class SearchAdapter extends BaseMultiItemQuickAdapter<Community.CommunityMajors, BaseViewHolder> {

    public SearchAdapter(List<Community.CommunityMajors> data) {
        super(data);
        addItemType(Community.CommunityMajors.TITLE_CURRENT_TYPE, R.layout.feature_search_title_item);
        addItemType(Community.CommunityMajors.TITLE_MY_TYPE, R.layout.feature_search_title_item);
        addItemType(Community.CommunityMajors.TITLE_AROUND_TYPE, R.layout.feature_search_title_item);
        addItemType(Community.CommunityMajors.ITEM_TYPE, R.layout.feature_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community.CommunityMajors item) {
        switch (item.getItemType()) {
            case Community.CommunityMajors.TITLE_CURRENT_TYPE:
                // Formats the string resource with the community name carried by the title entry
                // itself.
                helper.setText(R.id.title, mContext.getString(R.string.feature_search_current, item.getCommunityName()));
                break;
            case Community.CommunityMajors.TITLE_MY_TYPE:
                helper.setText(R.id.title, R.string.feature_search_my);
                break;
            case Community.CommunityMajors.TITLE_AROUND_TYPE:
                // needShowLocation picks between the nearby heading and the no-location message.
                helper.setText(R.id.title, item.isNeedShowLocation() ? R.string.feature_search_around : R.string.feature_search_no_location);
                break;
            // Every other type, ITEM_TYPE included, binds name and address. The divider shows only
            // when the entry is not last, so it is hidden under the final row of each group.
            default:
                helper.setText(R.id.name, item.getCommunityName())
                        .setText(R.id.address, item.getAddress())
                        .setGone(R.id.divider, !item.isLast());
                break;
        }
    }
}
