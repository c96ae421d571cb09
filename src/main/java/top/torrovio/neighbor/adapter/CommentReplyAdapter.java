/*
 * Renders replies inside a comment thread, each a CommentEntity, in the moment item layout with
 * the image grid and address hidden. A reply that quotes another shows its own text, then the
 * quoted user's name, then the quoted text, each part in its own color. The mIsDeleted flag,
 * shared by every row, hides the like control and reply link. Otherwise like clicks reach
 * PraiseCallBack with a data index, and reply and delete taps arrive as child clicks.
 */
package top.torrovio.neighbor.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntity;

/**
 * 楼中楼的回复的 回复的adapter
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    private PraiseCallBack praiseCallBack;
    private boolean indexStyle = false;
    int mLineH = DisplayUtil.dpToPx(1);
    int mLineMargin = DisplayUtil.dpToPx(16);
    /**
     * When true, every row hides its like and reply controls; set it before rows bind, or rebind
     * them, for a change to show.
     */
    private boolean mIsDeleted = false;


    public CommentReplyAdapter(List<CommentEntity> objects) {
        super(R.layout.neighbor_wechatmoment_item, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        // 隐藏9宫格
        helper.itemView.findViewById(R.id.base_ninegridlayout).setVisibility(View.GONE);
        // 隐藏小区名称
        helper.getView(R.id.neighbor_addr).setVisibility(View.GONE);

        ImageView user = helper.getView(R.id.neighbor_imageview);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), user);
        helper.setText(R.id.neighbor_name, item.getNickname())
                .setText(R.id.neighbor_date, item.getCtDateStr());

        if (item.isReferenceComment()) {
            // 引用楼中楼评论
            final String content = item.getCommentContent();
            // The quote part is padded with spaces; for content "ok" and nickname "Bo" it is " @Bo
            // ", 5 characters, giving spans 0 to 2, 2 to 7 and 7 to the end.
            final String reference = " @" + item.getReferenceUserNickname() + " ";
            final String referenceContent = item.getReferenceContent();
            final String text = content + reference + referenceContent;
            SpannableString contentWrapper = new SpannableString(text);
            contentWrapper.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_080808)),
                    0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentWrapper.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_0089E0)),
                    content.length(), content.length() + reference.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = ResourceUtil.getColor(R.color.foundation_color_080808);
            // A quoted comment that was deleted has its quoted text grayed.
            if (item.isReferenceDeleted()) {
                color = ResourceUtil.getColor(R.color.foundation_color_8F8F8F);
            }
            contentWrapper.setSpan(new ForegroundColorSpan(color),
                    content.length() + reference.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.neighbor_content, contentWrapper);
        } else {
            helper.setText(R.id.neighbor_content, item.getCommentContent());
        }

        CustomLikeView customLikeView = helper.getView(R.id.neighbor_like);
        if (mIsDeleted) {
            // INVISIBLE keeps the like control's space, so the rest of the row does not shift.
            customLikeView.setVisibility(View.INVISIBLE);
        } else {
            customLikeView.setVisibility(View.VISIBLE);
            customLikeView.setClickCall(like -> {
                if (null != praiseCallBack) {
                    // Subtracts the header count because adapter positions include header views.
                    praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), like);
                }
            });
            customLikeView.setLike(item.hasMyPraise(), item.getPraiseNum());
        }

        // 楼中楼隐藏回复
        TextView msgTv = helper.getView(R.id.neighbor_message);
        // The reply link is hidden with INVISIBLE when deleted; otherwise it shows the
        // leave-message text and is registered as a child click.
        if (mIsDeleted) {
            helper.getView(R.id.leave_message).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.leave_message).setVisibility(View.VISIBLE);
            msgTv.setText(R.string.foundation_leave_message);
            helper.addOnClickListener(R.id.leave_message);
        }

        TextView delTv = helper.getView(R.id.neighbor_del);
        // Only a myComment value of exactly 1 shows the delete link.
        if (1 == item.getMyComment()) {
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }

        View line = helper.itemView.findViewById(R.id.base_line);
        // The row at the last data index gets a white divider, the rest a light gray one.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            line.setBackgroundColor(0xffffffff);
        } else {
            line.setBackgroundColor((ResourceUtil.getColor(R.color.foundation_color_F4F4F4)));
        }

        // Uses the 1 dp height and 16 dp margins computed at construction; with indexStyle off the
        // params are left unchanged.
        if (indexStyle) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            layoutParams.height = mLineH;
            layoutParams.leftMargin = mLineMargin;
            layoutParams.rightMargin = mLineMargin;
        }

        final UserTagView userTagView = helper.getView(R.id.neighbor_usertagview);
        userTagView.setManager(item.isManager());
        // Delete taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.neighbor_del);

    }

    public boolean ismIsDeleted() {
        return mIsDeleted;
    }

    public void setmIsDeleted(boolean mIsDeleted) {
        this.mIsDeleted = mIsDeleted;
    }

    public void setIndexStyle(boolean indexStyle) {
        this.indexStyle = indexStyle;
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        this.praiseCallBack = praiseCallBack;
    }

    public interface PraiseCallBack {
        void onPraise(int position, boolean praise);
    }
}
