/*
 * Binds each evaluation tag to one row showing its content text. Every row gets the same gray
 * background and gray text color. The adapter keeps no selection state, so rows never differ in
 * look, only in their text.
 */
package top.torrovio.housekeeping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.EvaluationEntity;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationEntity.TagListBean, BaseViewHolder> {

  public EvaluationAdapter(List<EvaluationEntity.TagListBean> data) {
    super(R.layout.housekeeping_evaluation_item, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, EvaluationEntity.TagListBean item) {
    holder.setText(R.id.evaluation_item, item.getContent());
    holder.setBackgroundRes(R.id.evaluation_item, R.drawable.foundation_evaluation_gray);
    holder.setTextColor(R.id.evaluation_item, ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
  }
}
