/*
 * Binds hot service entries to list rows, showing the name as the title and the remark as the
 * subtitle. The thumbnail URL is loaded into the icon through the shared Glide helper, which is
 * also given the base_default_334 drawable.
 */
package top.torrovio.housekeeping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.HotServiceEntity;

public class HotServiceAdapter extends BaseQuickAdapter<HotServiceEntity, BaseViewHolder> {

  public HotServiceAdapter(List<HotServiceEntity> data) {
    super(R.layout.housekeeping_hot_service_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HotServiceEntity item) {
    helper.setText(R.id.housekeeping_title, item.getName())
        .setText(R.id.housekeeping_subtitle, item.getRemark());
    ImageView view = helper.getView(R.id.housekeeping_icon);
    GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_334, item.getThumbnail(), view);
  }
}
