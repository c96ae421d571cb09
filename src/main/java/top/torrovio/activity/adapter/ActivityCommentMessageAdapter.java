/*
 * Binds each comment entity into a comment-message row: it shows avatar, nickname, text and date,
 * a delete button only for the viewer's own comments, a manager tag, a like widget and a reply
 * label. Clicks on the avatar, delete, reply and row layout go to the base adapter's child-click
 * listener. Like toggles go to the optional PraiseCallBack, with the row's data-list index and the
 * like view itself.
 */
package top.torrovio.activity.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.LikeViewNetwork;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.UserTagView;

public class ActivityCommentMessageAdapter extends BaseQuickAdapter<CommActivityMessageEntity, BaseViewHolder> {

    /**
     * Optional listener for like toggles; while null, taps on the like view change nothing outside
     * the widget.
     */
    private PraiseCallBack praiseCallBack;

    public ActivityCommentMessageAdapter(List<CommActivityMessageEntity> data) {
        super(R.layout.foundation_comment_message_item, data);
    }

    public PraiseCallBack getPraiseCallBack() {
        return praiseCallBack;
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        this.praiseCallBack = praiseCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommActivityMessageEntity item) {
        final ImageView img = helper.getView(R.id.message_details_item_img);

        // Rows are recycled, so the avatar is reloaded on every bind, with the default avatar
        // drawable used by the image manager.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getUserAvatar(), img);
        helper.addOnClickListener(R.id.message_details_item_img);
        helper.setText(R.id.message_details_item_name, item.getNickname())
                .setText(R.id.message_details_item_content, item.getContent())
                .setText(R.id.message_details_item_date, item.getCtDateStr());
        // Only a value of exactly 1 shows the delete button; any other value, such as 0 or 2,
        // hides it, so a recycled row never keeps a stale button.
        if(item.getMyComment() == 1){
            helper.setVisible(R.id.message_del, true);
        }else {
            helper.setVisible(R.id.message_del, false);
        }
        helper.addOnClickListener(R.id.message_del);
        UserTagView userTagView = helper.getView(R.id.message_usertagview);
        // A source value of 2 marks the author as a manager in the tag view; every other source
        // clears that mark.
        userTagView.setManager(2 == item.getSource() ? true : false);
        final LikeViewNetwork praiseLike = helper.getView(R.id.message_details_item_like);
        // The praised state comes from a have-my-praise value equal to 1, and the praise count is
        // passed along so the widget can show it.
        praiseLike.setLike( 1 == item.getHaveMyPraise() ? true : false , item.getPraiseNum());
        praiseLike.setClickCall(isPraise -> {
            if (praiseCallBack != null) {
                // Subtracting the header count turns the adapter position into an index into the
                // data list; with one header, adapter position 3 reports index 2. The position is
                // read when the like is clicked, not when the row is bound, so it follows later
                // inserts and removals.
                praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), isPraise,praiseLike);
            }
        },true);

        final TextView textView = helper.getView(R.id.message_replynum);
        final int numRep = item.getReplyNum();
        // With replies, the label shows the formatted count on a rounded grey background with 10dp
        // side padding. With zero or a negative count, it falls back to a plain reply label on
        // white with 4dp padding.
        if (numRep > 0) {
            textView.setText(String.format(mContext.getResources().getString(R.string.foundation_reply), numRep));
            textView.setBackgroundResource(R.drawable.foundation_main_bg_f4f4f4_12r);
            textView.setPadding(DisplayUtil.dpToPx(10),0,DisplayUtil.dpToPx(10),0);
        } else {

            textView.setBackgroundColor(Color.WHITE);
            textView.setText(R.string.foundation_reply_name);
            textView.setPadding(DisplayUtil.dpToPx(4),0,DisplayUtil.dpToPx(4),0);
        }
        helper.addOnClickListener(R.id.message_replynum);
        helper.addOnClickListener(R.id.layout);
    }

    /**
     * Gets the data-list index, the new praised state and the like view, so the caller can update
     * the entity or the view after a network result.
     */
    public interface PraiseCallBack {
        void onPraise(int position, boolean isPraise,LikeViewNetwork likeView);
    }
}
