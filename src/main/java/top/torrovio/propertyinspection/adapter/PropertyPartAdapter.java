/*
 * Shows a two-level part list. Type 0 rows are PartEntity headers whose arrow points down when
 * expanded and right otherwise; type 1 rows are PartSubEntity entries. Each row registers its part
 * or part_sub view for child clicks, so taps arrive through the adapter's child-click listener.
 */
package top.torrovio.propertyinspection.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.entity.PartEntity;
import top.torrovio.propertyinspection.entity.PartSubEntity;

public class PropertyPartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, PropertyPartViewHolder> {
    public PropertyPartAdapter(List<MultiItemEntity> data) {
        super(data);
        // These types must match what the entities' getItemType returns, since convert casts type
        // 0 to PartEntity and type 1 to PartSubEntity.
        addItemType(0, R.layout.propertyinspection_part_item);
        addItemType(1, R.layout.propertyinspection_part_sub_item);
    }

    @Override
    protected void convert(PropertyPartViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                PartEntity level0 = (PartEntity) item;
                helper.setText(R.id.title, level0.getTitle())
                        .setImageResource(R.id.right_arrow, level0.isExpanded() ? R.drawable.foundation_down : R.drawable.foundation_right);
                helper.addOnClickListener(R.id.part);
                break;
            case 1:
                PartSubEntity level1 = (PartSubEntity) item;
                helper.setText(R.id.title, level1.getTitle());
                helper.addOnClickListener(R.id.part_sub);
                break;
            default:
                break;
        }
    }
}
