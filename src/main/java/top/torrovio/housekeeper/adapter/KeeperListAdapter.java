/*
 * Fills each row of a keeper list with the keeper's real name, title and code, and loads the
 * avatar as a round image. It also registers the contact view for child clicks, so taps on it
 * reach any item-child-click listener set on this adapter.
 */
package top.torrovio.housekeeper.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.entity.KeeperEntity;

public class KeeperListAdapter extends BaseQuickAdapter<KeeperEntity, BaseViewHolder>
{
    public KeeperListAdapter(List<KeeperEntity> data)
    {
        super(R.layout.housekeeper_header_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeeperEntity item)
    {
        helper.setText(R.id.name, item.getRealName())
                .setText(R.id.name_tag, item.getTitleName())
                .setText(R.id.num_value, item.getCode());
        // The default avatar drawable is handed to the loader together with the entity's avatar
        // value, and the result goes into the row's avatar ImageView.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), helper.<ImageView>getView(R.id.avatar));
        // Only the contact view is registered, so taps elsewhere in the row follow the ordinary
        // item click path.
        helper.addOnClickListener(R.id.concat);
    }
}
