/*
 * Renders posts, each a WeChatMomentEntity, in the moment item layout. A row shows the top group
 * when the entry is flagged top, then avatar, name, community and date. It also shows the post
 * text with an optional colored topic prefix, an image grid, a like control, a comment count and a
 * delete link for the user's own posts. When the post has comments, an inner CommentAdapter fills
 * the embedded RecyclerView. Like clicks reach the registered PraiseCallBack with a data index and
 * the like view, and delete taps arrive as child clicks.
 */
package top.torrovio.neighbor.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

public class WeChatMomentAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

    private PraiseCallBack praiseCallBack;
    private boolean indexStyle = false;
    /**
     * Sets the divider color for every row, not per position: false paints every divider white.
     */
    private boolean mIsDrawLastLine = true;
    /**
     * Divider height and side margins in pixels, used only when indexStyle is on.
     */
    int mLineH = DisplayUtil.dpToPx(1);
    int mLineMargin = DisplayUtil.dpToPx(16);

    public WeChatMomentAdapter(List<WeChatMomentEntity> data) {
        super(R.layout.neighbor_wechatmoment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMomentEntity item) {

        final NineGridView ngl = helper.itemView.findViewById(R.id.base_ninegridlayout);
        final RecyclerView mCommentRv = helper.itemView.findViewById(R.id.comment_recyclerview);
        final Group top = helper.getView(R.id.top_group);


        // Each branch sets visibility explicitly so a recycled holder does not keep the previous
        // post's state; the same holds for the comment list and image grid below.
        if (item.isTop()) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(item.getList())) {

            Drawable drawable = GradientDrawableUtils.getDrawable(0xfff6f6f6, 0, DisplayUtil.dpToPx(4));
            mCommentRv.setBackground(drawable);

            // Touches on the comment box are passed to the row view, so tapping a comment behaves
            // like tapping the post.
            mCommentRv.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

            // Nested scrolling is off so the inner list moves only with the outer one.
            mCommentRv.setNestedScrollingEnabled(false);
            mCommentRv.setVisibility(View.VISIBLE);
            // A fresh inner adapter is created each bind because the holder may be reused for
            // another post.
            CommentAdapter commentAdapter = new CommentAdapter(item.getList());
            mCommentRv.setAdapter(commentAdapter);
        } else {
            mCommentRv.setVisibility(View.GONE);
        }

        // 显示9宫格
        if (ObjectUtils.isEmpty(item.getImageList())) {
            ngl.setVisibility(View.GONE);
        } else {
            ngl.setVisibility(View.VISIBLE);
            ngl.setImageList(item.getImageList());
        }
        LogUtil.e(ngl.toString());
        ImageView user = helper.getView(R.id.neighbor_imageview);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), user);
        helper.setText(R.id.neighbor_name, item.getNickname())
                .setText(R.id.neighbor_addr, item.getCommunityName())
                .setText(R.id.neighbor_date, item.getCtDateStr());


        TextView contentTv = helper.getView(R.id.neighbor_content);
        String topicTitle = item.getTopicTitle();
        if (!TextUtils.isEmpty(topicTitle)) {
            // The topic is wrapped as "#title# "; for title "Pets" that is 7 characters, so 0 to 7
            // gets the topic color and 7 to the end the text color.
            String topic = "#" + topicTitle + "#" + " ";
            SpannableString content = new SpannableString(topic + item.getContent());
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_0089E0)), 0, topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)), topic.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(content);
        } else {
            contentTv.setText(item.getContent());
        }


        CustomLikeView customLikeView = helper.getView(R.id.neighbor_like);
        customLikeView.setClickCall(like -> {
            if (null != praiseCallBack) {
                // Adapter positions include header views, so the header count is subtracted; the
                // like view itself is passed along too.
                praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), like, customLikeView);
            }
        }, true);
        customLikeView.setLike(item.hasMyPraise(), item.getPraiseNum());

        TextView msgTv = helper.getView(R.id.neighbor_message);
        // A count of zero or less shows the leave-message text; 12 comments show "12".
        if (item.getCommentNum() <= 0) {
            msgTv.setText(R.string.foundation_leave_message);
        } else {
            msgTv.setText(String.valueOf(item.getCommentNum()));
        }

        TextView delTv = helper.getView(R.id.neighbor_del);
        // Only myPost equal to 1 reveals the delete link.
        if (1 == item.getMyPost()) {
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }

        View line = helper.itemView.findViewById(R.id.base_line);
        if (!mIsDrawLastLine) {
            line.setBackgroundColor(0xffffffff);
        } else {
            line.setBackgroundColor((ResourceUtil.getColor(R.color.foundation_color_F4F4F4)));
        }

        // Without an else branch, turning indexStyle off leaves the params as last set on this
        // view.
        if (indexStyle) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            layoutParams.height = mLineH;
            layoutParams.leftMargin = mLineMargin;
            layoutParams.rightMargin = mLineMargin;
        }

        final UserTagView userTagView = helper.getView(R.id.neighbor_usertagview);
        userTagView.setManager(item.isManager());
        // Delete taps reach the adapter's item-child click listener, not a handler here.
        helper.addOnClickListener(R.id.neighbor_del);
    }

    /**
     * Applies to rows bound after the call; rows already drawn keep their divider until rebound.
     */
    public void setIsDrawLastLine(boolean isDrawLastLine) {
        this.mIsDrawLastLine = isDrawLastLine;
    }

    public void setIndexStyle(boolean indexStyle) {
        this.indexStyle = indexStyle;
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        this.praiseCallBack = praiseCallBack;
    }

    public interface PraiseCallBack {
        void onPraise(int position, boolean praise, CustomLikeView customLikeView);
    }

    /**
     * Draws a post's comments one per line, nickname and colon in one color and the comment text
     * in another.
     */
    private class CommentAdapter extends BaseQuickAdapter<WeChatMomentEntity.ListBean, BaseViewHolder> {


        public CommentAdapter(List<WeChatMomentEntity.ListBean> data) {
            super(R.layout.neighbor_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WeChatMomentEntity.ListBean item) {
            // The name part ends with a full-width colon, one character, so nickname "Bo" gives a
            // 3-character name span from 0 to 3.
            String name = item.getNickname() + "：";
            String contentStr = name + item.getCommentContent();
            SpannableString content = new SpannableString(contentStr);
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_06478D)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)), name.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final TextView contentTv = helper.getView(R.id.neighbor_comment_text);
            contentTv.setText(content);
        }
    }
}
