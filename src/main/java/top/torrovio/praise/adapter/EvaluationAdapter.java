/*
 * Binds each evaluation entry of a complaint detail to one praise_my_evaluation_item row: a star
 * rating from the score, the title, the score name, optional comment text and a divider.
 */
package top.torrovio.praise.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.praise.R;
import top.torrovio.praise.entity.PraiseDetailEntity;

public class EvaluationAdapter extends BaseQuickAdapter<PraiseDetailEntity.ComplaintBean.EvaluateListBean, BaseViewHolder> {
    public EvaluationAdapter(List<PraiseDetailEntity.ComplaintBean.EvaluateListBean> data) {
        super(R.layout.praise_my_evaluation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseDetailEntity.ComplaintBean.EvaluateListBean item) {
        ViewStar starView = helper.getView(R.id.star_view);
        starView.setRating(item.getCommentScore());
        helper.setText(R.id.my_evaluation, item.getCommentTitle())
                .setText(R.id.name, item.getCommentScoreName());

        boolean isEmpty = TextUtils.isEmpty(item.getCommentContent());
        // Both branches set visibility because rows are recycled. Without the visible branch, a
        // row hidden for empty content would stay hidden when reused for an entry that has text.
        if (isEmpty) {
            helper.setGone(R.id.evaluation_content, false);
        } else {
            helper.setGone(R.id.evaluation_content, true)
                    .setText(R.id.evaluation_content, item.getCommentContent());
        }
        // The divider shows on every row except the one whose position equals mData.size() - 1.
        // With 3 entries, rows 0 and 1 show it and row 2 hides it.
        helper.setGone(R.id.divider, helper.getAdapterPosition() != mData.size() - 1);
    }
}
