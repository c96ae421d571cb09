/*
 * Binds evaluation entries to RecyclerView rows. BaseQuickAdapter inflates the evaluation item
 * layout for each row and calls convert, which fills in the reviewer name, date and text and sets
 * the star rating.
 */
package top.torrovio.housekeeper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.entity.EvaluationEntity;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationEntity, BaseViewHolder>
{
    public EvaluationListAdapter(List<EvaluationEntity> data)
    {
        super(R.layout.housekeeper_evaluation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationEntity item)
    {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.date, item.getDate())
                .setText(R.id.content, item.getContent());
        // The star rating is not a text view, so it is set on the ViewStar widget directly,
        // passing the entity's star level unchanged.
        ViewStar viewStar = helper.getView(R.id.star);
        viewStar.setRating(item.getStarLevel());
    }
}
