/*
 * Binds comment or reply entities into the shared comment-message row. When an entity quotes
 * another comment, the row colours the text in three spans. Two pieces of state change what every
 * row shows: setActivityAndDeleted, where a negative activity id or a deleted activity hides the
 * like and reply controls, and setDetails, which turns the reply count into a plain reply label.
 * Both are read only during binding, so rows already on screen keep their old look until they are
 * rebound. Like toggles go to the optional PraiseCallBack with the data-list index.
 */
package top.torrovio.activity.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.LikeViewNetwork;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.ActivityMessageDetailsEntity;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.UserTagView;

public class ActivityMessageDetailsAdapter extends BaseQuickAdapter<ActivityMessageDetailsEntity, BaseViewHolder> {
    /**
     * When true, the reply label never shows a count, even if replies exist.
     */
    private boolean isDetails = false;
    private boolean isDeleted = false;
    /**
     * Starts at 0, which counts as an active activity, so the like and reply controls show until
     * setActivityAndDeleted says otherwise.
     */
    private int mActivityId = 0;

    private PraiseCallBack praiseCallBack;

    public ActivityMessageDetailsAdapter(List<ActivityMessageDetailsEntity> data) {
        super(R.layout.foundation_comment_message_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ActivityMessageDetailsEntity item) {
        if (item.isReferenceComment()) {

            String commentContent = item.getCommentContent();// 0-commentContentLength

            String atName = " @" + item.getReferenceUserNickname() + " "; // commentContentLength-commentContentLength+atNameLength

            String atContent = item.getReferenceContent();// commentContentLength+atNameLength-contentLength

            // For example, the comment "Nice", the nickname "Amy" and the quote "hello" give "Nice
            // @Amy hello", 15 characters long. The spans then cover [0,4) for the comment, [4,10)
            // for " @Amy " and [10,15) for the quote. The comment text must be non-null, since its
            // length is read. A null nickname or quote becomes the text "null" through
            // concatenation.
            String content = commentContent + atName + atContent;

            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#080808")),
                0, commentContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The @-name part, including its surrounding spaces, is coloured blue so it stands
            // apart from the comment and the quoted text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0089E0")),
                commentContent.length(), commentContent.length() + atName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int commentColor = ResourceUtil.getColor(R.color.foundation_color_080808);
            // A quoted comment that has been deleted is drawn in grey instead of the normal text
            // colour, so the quote still shows but looks inactive.
            if (item.isReferenceDeleted()) {
                commentColor = ResourceUtil.getColor(R.color.foundation_color_8F8F8F);
            }

            spannableString.setSpan(new ForegroundColorSpan(commentColor),
                commentContent.length() + atName.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.message_details_item_content, spannableString);
        } else {

            helper.setText(R.id.message_details_item_content, item.getCommentContent());
        }
        helper.setText(R.id.message_details_item_date, item.getCtDateStr())
            .setText(R.id.message_details_item_name, item.getNickname());
        final LikeViewNetwork praiseLike = helper.getView(R.id.message_details_item_like);
        // The like click is only wired when the activity is usable. Otherwise the view is made
        // INVISIBLE rather than GONE, so it still keeps its space in the row layout.
        if (mActivityId >= 0 && !isDeleted) {
            praiseLike.setClickCall(isPraise -> {
                if (praiseCallBack != null) {
                    // Adapter position minus the header count gives the entity's index in the data
                    // list, read at click time.
                    praiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), isPraise);
                }
            });
            praiseLike.setVisibility(View.VISIBLE);
        }else {
            praiseLike.setVisibility(View.INVISIBLE);
        }
        UserTagView userTagView = helper.getView(R.id.message_usertagview);
        userTagView.setManager(2 == item.getSource() ? true : false);
        // The praised state and count are set even when the like view is invisible, so they are
        // correct once the activity becomes usable and the row is rebound.
        praiseLike.setLike(item.hasMyPraise(), item.getPraiseNum());
        TextView textView = helper.getView(R.id.message_replynum);
        // Uses the same condition as the like view, but inverted, and here the reply label is
        // removed from the layout with GONE rather than kept hidden.
        if (mActivityId < 0  || isDeleted) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            final int numRep = item.getReplyNum();
            // In details mode, or with no replies, the label falls back to the plain reply text on
            // white with 4dp padding instead of showing a count.
            if (numRep > 0 && !isDetails) {
                textView.setText(String.format(mContext.getResources().getString(R.string.foundation_reply), numRep));
                textView.setBackgroundResource(R.drawable.foundation_main_bg_f4f4f4_12r);
                textView.setPadding(DisplayUtil.dpToPx(10), 0, DisplayUtil.dpToPx(10), 0);
            } else {
                textView.setBackgroundColor(Color.WHITE);
                textView.setText(R.string.foundation_reply_name);
                textView.setPadding(DisplayUtil.dpToPx(4), 0, DisplayUtil.dpToPx(4), 0);
            }
            // The reply click is registered only while the label is visible, so hidden labels
            // produce no child clicks.
            helper.addOnClickListener(R.id.message_replynum);
        }
        // The delete click is registered for every row, but the button is visible only for the
        // viewer's own comments, as set below.
        helper.addOnClickListener(R.id.message_del);
        helper.addOnClickListener(R.id.layout);
        final ImageView img = helper.getView(R.id.message_details_item_img);
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), img);

        TextView tvDelete = helper.getView(R.id.message_del);
        if(item.isMyComment()){
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }

    }

    public boolean isDetails() {
        return isDetails;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    /**
     * Both values are stored only; call notifyDataSetChanged afterwards so that rows already bound
     * pick up the change.
     */
    public void setActivityAndDeleted(boolean isDeleted, int activityId) {
        this.mActivityId = activityId;
        this.isDeleted = isDeleted;
    }

    public PraiseCallBack getPraiseCallBack() {
        return praiseCallBack;
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        this.praiseCallBack = praiseCallBack;
    }

    public interface PraiseCallBack {
        void onPraise(int position, boolean isPraise);
    }

}
