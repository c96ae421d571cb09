/*
 * Binds each post's author, content, praise and comment counts, date and community name, and loads
 * a round avatar. It also sets per-item margins: 10dp before the first item, 10dp after the last,
 * and 4dp between neighbours.
 */
package top.torrovio.mainmodule.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

public class NeighborRecyclerAdapter extends BaseQuickAdapter<HomeEntity.BbsListBean, BaseViewHolder> {

    /**
     * Size of the list given to the constructor; convert compares positions against it to find the
     * last item.
     */
    private int totalCount;

    public NeighborRecyclerAdapter(List<HomeEntity.BbsListBean> data) {
        super(R.layout.mainmodule_neighbor_say_item, data);
        totalCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BbsListBean item) {
        helper.setText(R.id.neighbor_name, item.getUsername())
                .setText(R.id.say_content, item.getContent())
                .setText(R.id.like_count, String.valueOf(item.getPraiseNum()))
                .setText(R.id.comment_count, String.valueOf(item.getCommentNum()))
                .setText(R.id.time, item.getCtDate())
                .setText(R.id.neighbor_sub_des, item.getCommunityName());
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), helper.getView(R.id.neighbor_icon));
        View view = helper.getView(R.id.neighbor_item_root);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.neighbor_item_root).getLayoutParams();
        // Reset on every bind because views are recycled, and a view that was once the last item
        // would otherwise keep its 10dp right margin.
        params.rightMargin = 0;
        // Position 0 is checked first, so a single-item list gives that item a 10dp left margin
        // and no right margin.
        if (helper.getLayoutPosition() == 0) {
            params.leftMargin = DisplayUtil.dpToPx(10);
        } else if (helper.getLayoutPosition() == totalCount - 1) {
            params.leftMargin = DisplayUtil.dpToPx(4);
            params.rightMargin = DisplayUtil.dpToPx(10);
        } else {
            params.leftMargin = DisplayUtil.dpToPx(4);
        }
        view.setLayoutParams(params);
    }
}
