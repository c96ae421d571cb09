package top.torrovio.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.message.R;
import top.torrovio.message.entity.SystemNoticeEntity;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemNoticeEntity, BaseViewHolder>
{
    private int readColor = ResourceUtil.getColor(R.color.foundation_color_8F8F8F);
    private int unReadColor = ResourceUtil.getColor(R.color.foundation_color_080808);

    public SystemMessageAdapter(List<SystemNoticeEntity> data)
    {
        super(R.layout.message_system_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeEntity item)
    {
        TextView titleTV = helper.getView(R.id.message_title);

        TextView contentTV = helper.getView(R.id.content);
        helper.setText(R.id.content, item.getContent());
        titleTV.setText(String.format("【%s】%s", item.getMsgTypeName(), item.getTitle()));

        ImageView icon = helper.getView(R.id.message_icon);

        int color;
        if (item.isRead())
        {
            icon.setVisibility(View.GONE);
            color = readColor;
        }
        else
        {
            icon.setVisibility(View.VISIBLE);
            color = unReadColor;
        }
        titleTV.setTextColor(color);
        contentTV.setTextColor(color);

        helper.setText(R.id.message_time, item.getCtDate())
            .addOnClickListener(R.id.cardView);
    }
}
