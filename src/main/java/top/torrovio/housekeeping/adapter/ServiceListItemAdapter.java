/*
 * Binds service items to list rows, showing the name, the description and the amount as text. The
 * icon is loaded with rounded corners from the thumbnail URL. When no thumbnail is given, the icon
 * is filled with a flat local drawable instead.
 */
package top.torrovio.housekeeping.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.MenuEntity;

public class ServiceListItemAdapter extends BaseQuickAdapter<MenuEntity.ServiceItemEntity, BaseViewHolder> {

  public ServiceListItemAdapter(List<MenuEntity.ServiceItemEntity> data) {
    super(R.layout.housekeeping_service_list_item, data);
  }


  @Override
  protected void convert(BaseViewHolder holder, MenuEntity.ServiceItemEntity item) {
    holder.setText(R.id.service_item_title, item.getName())
        .setText(R.id.service_item_subtitle, item.getDescription())
        .setText(R.id.service_item_price, item.getAmount());

    ImageView view = holder.getView(R.id.service_item_icon);
    // TextUtils.isEmpty treats null and "" alike, so both skip the network load. Setting a
    // drawable in the else branch also clears any image left from a recycled row.
    if (!TextUtils.isEmpty(item.getThumbnail())) {
      GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), view, 3);
    } else {
      view.setImageResource(R.drawable.foundation_corner_cacaca_solid);
    }
  }
}
