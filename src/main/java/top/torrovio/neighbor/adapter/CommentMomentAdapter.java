/*
 * Renders comments, each a CommentEntityWrapper, in the moment item layout with the image grid and
 * address hidden. Each row shows avatar, name, text, date, a like control, a reply count and a
 * delete link for the user's own comments. Like clicks reach the registered PraiseCallBack with a
 * data index, and delete taps arrive as child clicks. When a comment has replies, a fresh inner
 * CommentAdapter fills the row's embedded RecyclerView. indexStyle is read on each bind, so set it
 * before rows are drawn.
 */
package top.torrovio.neighbor.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

public class CommentMomentAdapter extends BaseQuickAdapter<CommentEntityWrapper, BaseViewHolder> {
    private PraiseCallBack praiseCallBack;
    private boolean indexStyle = false;
    /**
     * Divider height and side margins, converted from dp once per adapter and applied only when
     * indexStyle is on.
     */
    int mLineH = DisplayUtil.dpToPx(1);
    int mLineMargin = DisplayUtil.dpToPx(16);
    public CommentMomentAdapter(List<CommentEntityWrapper> objects) {
        super(R.layout.neighbor_wechatmoment_item, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntityWrapper item) {
        helper.itemView.findViewById(R.id.base_ninegridlayout).setVisibility(View.GONE);
        helper.getView(R.id.neighbor_addr).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.itemView.findViewById(R.id.comment_recyclerview);
        if (!ObjectUtils.isEmpty(item.getList())) {
            Drawable drawable = GradientDrawableUtils.getDrawable(0xfff6f6f6, 0, DisplayUtil.dpToPx(4));
            recyclerView.setBackground(drawable);
            // Touches on the reply box are handed to the row view, so tapping the nested list acts
            // like tapping the comment itself.
            recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind because the view holder may be recycled
            // from another comment.
            CommentAdapter commentAdapter = new CommentAdapter(item.getList());
            recyclerView.setAdapter(commentAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        ImageView user = helper.getView(R.id.neighbor_imageview);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), user);
        helper.setText(R.id.neighbor_name, item.getNickname())
                .setText(R.id.neighbor_content, item.getCommentContent())
                .setText(R.id.neighbor_date, item.getCtDateStr());

        CustomLikeView customLikeView = helper.getView(R.id.neighbor_like);
        customLikeView.setClickCall(like -> {
            if (null != praiseCallBack) {
                // Adapter position counts header views, so the header count is subtracted to get
                // the data index; with one header, position 3 becomes index 2.
                praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), like, customLikeView);
            }
        }, true);
        customLikeView.setLike(item.hasMyPraise(), item.getPraiseNum());

        TextView msgTv = helper.getView(R.id.neighbor_message);
        // Zero or negative reply counts show the leave-message text instead of a number; a count
        // of 3 shows "3".
        if (item.getReplyNum() <= 0) {
            msgTv.setText(R.string.foundation_leave_message);
        } else {
            msgTv.setText(String.valueOf(item.getReplyNum()));
        }

        TextView delTv = helper.getView(R.id.neighbor_del);
        if (1 == item.getMyComment()) {
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }

        View line = helper.itemView.findViewById(R.id.base_line);
        // The holder whose position equals the last data index gets a white divider, every other
        // row a light gray one.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            line.setBackgroundColor(0xffffffff);
        } else {
            line.setBackgroundColor((ResourceUtil.getColor(R.color.foundation_color_F4F4F4)));
        }

        // No else branch: when indexStyle is false the layout params stay as the layout or an
        // earlier bind left them.
        if (indexStyle) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            layoutParams.height = mLineH;
            layoutParams.leftMargin = mLineMargin;
            layoutParams.rightMargin = mLineMargin;
        }

        final UserTagView userTagView = helper.getView(R.id.neighbor_usertagview);
        userTagView.setManager(item.isManager());
        // Registers the delete link as a child click so the adapter's item-child click listener
        // receives it.
        helper.addOnClickListener(R.id.neighbor_del);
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
     * Draws each nested reply as one line, the nickname and a colon in one color followed by the
     * reply text in another.
     */
    public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {


        private CommentAdapter(List<CommentEntity> data) {
            super(R.layout.neighbor_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentEntity item) {
            String name = item.getNickname() + ": ";
            String contentStr = name + item.getCommentContent();
            SpannableString content = new SpannableString(contentStr);
            // The name span covers the nickname plus ": "; for nickname "Ann" the name part is 5
            // characters, so the spans run 0 to 5 and 5 to the end.
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_06478D)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)), name.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final TextView contentTv = helper.getView(R.id.neighbor_comment_text);
            contentTv.setText(content);
        }
    }
}
