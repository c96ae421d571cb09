/*
 * Shows one row per specification group on the product detail screen, handing that group's
 * specification list to the SpecificationFlowLayout held inside the row view.
 */
package top.torrovio.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.SpecificationEntity;
import top.torrovio.integral.widget.SpecificationFlowLayout;

/**
 * <pre>
 *     desc   : 商品详情的规格流适配器
 * </pre>
 */
public class SpecificationFlowAdapter extends BaseQuickAdapter<SpecificationEntity, BaseViewHolder> {

    public SpecificationFlowAdapter(List<SpecificationEntity> data) {
        super(R.layout.integral_specification_flow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationEntity item) {
        SpecificationFlowLayout flowLayout = helper.getView(R.id.specificationFlowLayout);

        // The whole list from getSpecificationList goes to the flow layout in one addItem call,
        // not item by item.
        flowLayout.addItem(item.getSpecificationList());
    }
}
