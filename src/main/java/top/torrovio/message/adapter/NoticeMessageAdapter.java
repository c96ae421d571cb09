package top.torrovio.message.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeMessageEntity;

public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageEntity, BaseViewHolder>
{
    public NoticeMessageAdapter(List<NoticeMessageEntity> data)
    {
        super(R.layout.message_notice_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessageEntity item)
    {
        ImageView img = helper.getView(R.id.message_avatar);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), img);

        String nick = item.getNickname();
        String org = item.getOrgContent();

        TextView content = helper.getView(R.id.message_content);

        String star = "";
        String to = "";
        if (item.getType() == 2)
        {
            to = ResourceUtil.getString(R.string.message_comment_tip);
            star = item.getReceiveUserNickname() + ": ";
            content.setVisibility(View.VISIBLE);
        }
        else if (item.getType() == 4)
        {
            to = ResourceUtil.getString(R.string.message_reply_tip);
            star = item.getReceiveUserNickname() + ": ";
            content.setVisibility(View.VISIBLE);
        }
        else
        {
            to = ResourceUtil.getString(R.string.message_ding_tip);
            content.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(nick))
        {
            nick = "";
        }
        String strTitle = nick + to;
        String strContent = star + org;

        SpannableString spannelTitile = new SpannableString(strTitle);
        spannelTitile.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)), 0, nick.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannelTitile.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_8F8F8F)), nick.length(),
                strTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannelContent = new SpannableString(strContent);
        spannelContent.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_0089E0)), 0, star.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannelContent.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_323232)),
                star.length(), strContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.message_title, spannelTitile)
            .setText(R.id.message_content, item.getSendContent())
            .setText(R.id.message_time, item.getCtDateStr())
            .setText(R.id.message_reply, spannelContent);
        ImageView icon = helper.getView(R.id.message_icon);
        if (item.isReadStatus())
        {
            icon.setVisibility(View.INVISIBLE);
        }
        else
        {
            icon.setVisibility(View.VISIBLE);
        }
    }
}
