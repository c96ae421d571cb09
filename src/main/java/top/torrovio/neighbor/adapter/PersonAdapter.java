/*
 * Binds moment entries to person item rows, showing only each entry's image grid.
 */
package top.torrovio.neighbor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

public class PersonAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {
    public PersonAdapter(List<WeChatMomentEntity> data) {
        super(R.layout.neighbor_person_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMomentEntity item) {
        final NineGridView ngl = helper.itemView.findViewById(R.id.base_ninegridlayout);
        // 显示9宫格
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            ngl.setVisibility(View.VISIBLE);
            ngl.setImageList(item.getImageList());
        } else {
            ngl.setVisibility(View.GONE);
        }
    }
}
