/*
 * Binds each lottery record to one list row, writing four of its text fields into the views of a
 * shared row layout.
 */
package top.torrovio.feature.lottery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.lottery.entity.MyLotteryEntity;

public class MyLotteryAdapter extends BaseQuickAdapter<MyLotteryEntity, BaseViewHolder>
{
    public MyLotteryAdapter(List<MyLotteryEntity> data)
    {
        // Reuses the attention item layout, which must contain title, score, time and status
        // views.
        super(R.layout.feature_my_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLotteryEntity item)
    {
        // The record's name goes into the view with id score.
        holder.setText(R.id.title, item.getLuckyWheelName()).setText(R.id.score, item.getName())
                .setText(R.id.time, item.getCtDate()).setText(R.id.status, item.getStatusName());
    }

}
