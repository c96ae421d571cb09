package top.torrovio.message.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.LikeViewNetwork;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.message.R;
import top.torrovio.message.entity.SystemMessageDetailsEntity;

public class SystemMessageDetailsAdapter extends BaseQuickAdapter<SystemMessageDetailsEntity, BaseViewHolder>
{
    private PraiseCallBack praiseCallBack;

    private boolean mRestNum = false;
    private boolean mIsDeleted = false;

    public SystemMessageDetailsAdapter(List<SystemMessageDetailsEntity> data)
    {
        super(R.layout.foundation_comment_message_item, data);
    }

    public boolean isRestNum()
    {
        return mRestNum;
    }

    public void setRestNum(final boolean restNum)
    {
        mRestNum = restNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageDetailsEntity item)
    {
        helper.setVisible(R.id.show_top, item.isTop());
        if (item.isReferenceComment())
        {
            String comment = item.getCommentContent();
            String at = " @" + item.getReferenceUserNickname() + " ";
            String origin = item.getReferenceContent();
            String content = comment + at + origin;

            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)), 0,
                    comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int aTextCommentColor = ResourceUtil.getColor(R.color.foundation_color_0089E0);
            spannableString.setSpan(new ForegroundColorSpan(aTextCommentColor), comment.length(), comment.length() + at.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int textCommentColor = ResourceUtil.getColor(R.color.foundation_color_080808);
            if (item.isReferenceDeleted())
            {
                textCommentColor = ResourceUtil.getColor(R.color.foundation_color_8F8F8F);
            }
            spannableString.setSpan(new ForegroundColorSpan(textCommentColor), comment.length() + at.length(), content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.message_details_item_content, spannableString);
        }
        else
        {
            helper.setText(R.id.message_details_item_content, item.getCommentContent());
        }

        helper.setText(R.id.message_details_item_date, item.getCtDateStr())
            .setText(R.id.message_details_item_name, item.getNickname());

        final LikeViewNetwork likeView = helper.getView(R.id.message_details_item_like);
        likeView.setClickCall(like -> {
            if (null != praiseCallBack)
            {
                praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), like, likeView);
            }
        }, true);
        likeView.setLike(item.hasMyPraise(), item.getPraiseNum());
        TextView replyNum = helper.getView(R.id.message_replynum);
        if (mIsDeleted)
        {
            likeView.setVisibility(View.GONE);
            replyNum.setVisibility(View.GONE);
        }
        int num = item.getReplyNum();
        if (mRestNum)
        {
            num = 0;
        }
        if (num > 0)
        {
            replyNum.setText(String.format(mContext.getResources().getString(R.string.message_reply), num));
            replyNum.setBackgroundResource(R.drawable.foundation_main_bg_f4f4f4_12r);
            replyNum.setPadding(DisplayUtil.dpToPx(10), 0, DisplayUtil.dpToPx(10), 0);
        }
        else
        {
            replyNum.setBackgroundColor(Color.WHITE);
            replyNum.setText(R.string.foundation_reply_name);
            replyNum.setPadding(DisplayUtil.dpToPx(4), 0, DisplayUtil.dpToPx(4), 0);
        }
        helper.addOnClickListener(R.id.message_replynum);
        helper.addOnClickListener(R.id.message_del);
        helper.addOnClickListener(R.id.layout);
        ImageView img = helper.getView(R.id.message_details_item_img);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), img);

        TextView delView = helper.getView(R.id.message_del);
        if (item.isMyComment())
        {
            delView.setVisibility(View.VISIBLE);
        }
        else
        {
            delView.setVisibility(View.GONE);
        }

        UserTagView roleTagView = helper.getView(R.id.message_usertagview);
        roleTagView.setManager(item.isManager());
    }

    public boolean ismRestNum()
    {
        return mRestNum;
    }

    public void setmRestNum(boolean mRestNum)
    {
        this.mRestNum = mRestNum;
    }

    public boolean ismIsDeleted()
    {
        return mIsDeleted;
    }

    public void setmIsDeleted(boolean mIsDeleted)
    {
        this.mIsDeleted = mIsDeleted;
    }

    public PraiseCallBack getPraiseCallBack()
    {
        return praiseCallBack;
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack)
    {
        this.praiseCallBack = praiseCallBack;
    }

    public interface PraiseCallBack
    {
        void onPraise(int position, boolean like, LikeViewNetwork n);
    }

}
