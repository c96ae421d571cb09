package top.torrovio.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeEntity;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder>
{
    public NoticeAdapter(List<NoticeEntity> listResult)
    {
        super(R.layout.message_notice_item, listResult);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NoticeEntity item)
    {
        viewHolder.setText(R.id.message_title, item.getTitle())
            .setText(R.id.message_content, item.getSummary())
            .setText(R.id.message_time, item.getCtDate());
        ImageView imageView = viewHolder.getView(R.id.message_image);
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), imageView, 4);
    }
}
