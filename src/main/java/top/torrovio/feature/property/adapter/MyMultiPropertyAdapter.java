/*
 * Renders a two-level expandable list of houses, each with its bound users shown beneath it when
 * expanded. The constructor maps each level to its layout, and convert binds a row according to
 * the view type its holder carries. A tap on a house row expands or collapses it. Each user row
 * finds its house by walking back through the shared data list to the nearest preceding house row,
 * and reads that row's owner flag to decide whether the row can swipe. Taps on the add and delete
 * views are registered as child clicks, so the adapter's item-child click listener handles them.
 */
package top.torrovio.feature.property.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.R;
import top.torrovio.feature.property.entity.MyPropertyEntity;
import top.torrovio.feature.property.entity.MyPropertySubEntity;

public class MyMultiPropertyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, MyPropertyViewHolder> {

    public MyMultiPropertyAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type keys must match what items report. MyPropertyEntity returns LEVEL_0, and
        // LEVEL_1 rows are cast to MyPropertySubEntity in convert, so only those may report
        // LEVEL_1.
        addItemType(MyPropertyEntity.LEVEL_0, R.layout.feature_property_item);
        addItemType(MyPropertyEntity.LEVEL_1, R.layout.feature_property_sub_item);
    }

    @Override
    protected void convert(MyPropertyViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case MyPropertyEntity.LEVEL_0:
                final View grayBandTop = helper.getView(R.id.gray_band_top);
                final View grayBandBottom = helper.getView(R.id.gray_band_bottom);
                final View propertyAdd = helper.getView(R.id.property_add);
                final MyPropertyEntity myPropertyEntity = (MyPropertyEntity) item;
                // The top gray band separates house groups, so the very first row hides it.
                if (helper.getAdapterPosition() == 0) {
                    grayBandTop.setVisibility(View.GONE);
                } else {
                    grayBandTop.setVisibility(View.VISIBLE);
                }
                // The bottom band closes the list only after the last house and only while that
                // house is collapsed; once it expands, its user rows follow it.
                if (myPropertyEntity.isLast() && !myPropertyEntity.isExpanded()) {
                    grayBandBottom.setVisibility(View.VISIBLE);
                } else {
                    grayBandBottom.setVisibility(View.GONE);
                }

                // The add button is shown and its click registered only for owners, so non-owner
                // rows never raise an add click.
                if (myPropertyEntity.isOwner()) {
                    propertyAdd.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.property_add);
                } else {
                    propertyAdd.setVisibility(View.GONE);
                }

                helper.setText(R.id.title, myPropertyEntity.getPropertyMsg())
                        .setImageResource(R.id.right_arrow, myPropertyEntity.isExpanded() ? R.drawable.foundation_down : R.drawable.foundation_right);

                // base_default_180 is the placeholder while the house image loads.
                GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, myPropertyEntity.getImgPath(), (ImageView) helper.getView(R.id.icon));
                ((ImageView) helper.getView(R.id.icon)).setBackgroundResource(R.color.foundation_color_3385ff);

                // The position is read when the tap happens rather than while binding, because
                // expanding or collapsing earlier groups shifts positions. On expand the list
                // scrolls by the row's top offset, which brings the tapped header to the top; for
                // example, a row whose top is at 300 px scrolls by 300. On collapse it scrolls by
                // zero.
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    if (myPropertyEntity.isExpanded()) {
                        collapse(pos);
                        getRecyclerView().smoothScrollBy(0, 0);
                    } else {
                        expand(pos);
                        getRecyclerView().smoothScrollBy(0, v.getTop());
                    }
                });

                break;
            case MyPropertyEntity.LEVEL_1:
                MyPropertySubEntity subEntity = (MyPropertySubEntity) item;

                // The phone number and the registration date are put into string-resource
                // templates with String.format.
                helper.setText(R.id.name, subEntity.getRealName())
                        .setText(R.id.role, subEntity.getTypeName())
                        .setText(R.id.title, String.format(mContext.getResources().getString(R.string.feature_phone_format), subEntity.getPhone()))
                        .setText(R.id.subtitle, String.format(mContext.getResources().getString(R.string.feature_register_format), subEntity.getCtDate()));

                // A null or empty avatar skips loading and sets the default avatar directly.
                if (!TextUtils.isEmpty(subEntity.getAvatar())) {
                    GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, subEntity.getAvatar(), (ImageView) helper.getView(R.id.avatar));
                } else {
                    helper.setImageResource(R.id.avatar, R.drawable.foundation_default_avatar);
                }

                final EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) helper.getView(R.id.easy_swipe);
                // Walking backwards from this item's index, the first MyPropertyEntity found is
                // the group header. For data [house A, user1, user2, house B, user3], user2 at
                // index 2 stops at index 0 and reads house A's owner flag. If indexOf gives -1,
                // the loop never runs and swiping stays off.
                boolean parentOwner = false;
                List<MultiItemEntity> data = getData();
                for (int i = data.indexOf(item); i >= 0; i--) {
                    if (data.get(i) instanceof MyPropertyEntity) {
                        parentOwner = ((MyPropertyEntity) data.get(i)).isOwner();
                        break;
                    }
                }
                if (parentOwner) {
                    swipeMenu.setCanLeftSwipe(true);
                } else {
                    swipeMenu.setCanLeftSwipe(false);
                }

                // Delete taps go to the child click listener for every user row.
                helper.addOnClickListener(R.id.delete);

                break;
            default:
                break;
        }

    }
}
