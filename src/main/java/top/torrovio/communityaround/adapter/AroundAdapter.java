/*
 * Binds each AroundItem to one list row through BaseQuickAdapter, filling the title, business
 * hours, address and a rounded thumbnail. The page name given to setFromPage decides whether the
 * row shows the call area or the distance text, so set it before rows are bound. The call area and
 * the whole row are registered as child click targets, so the list's child-click listener handles
 * both taps.
 */
package top.torrovio.communityaround.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.communityaround.R;
import top.torrovio.communityaround.entity.AroundItem;

public class AroundAdapter extends BaseQuickAdapter<AroundItem, BaseViewHolder> {
  public static final String PAGE_SEARCH = "CommunitySearchPage";
  public static final String PAGE_MAIN = "CommunityAroundFragment";

  /**
   * Compared only with PAGE_MAIN, so null, PAGE_SEARCH or any other value takes the distance
   * branch in convert.
   */
  private String fromPage;

  public void setFromPage(String fromPage) {
    this.fromPage = fromPage;
  }

  public AroundAdapter(List<AroundItem> data) {
    super(R.layout.communityaround_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AroundItem item) {
    helper.setText(R.id.title, item.getName()).setText(R.id.date_text, item.getBusinessHours()).setText(R.id.position, item.getAddress());
    final ImageView icon = helper.getView(R.id.icon);

    GlideImgManager.loadRoundedCornersImg(this.mContext, R.drawable.base_default_180, item.getThumbnail(), icon, 3);

    // On the main page the call area is visible only when the phone is non-empty, and distance is
    // hidden. On any other page, call is hidden and distance is shown with the item's text.
    // setGone(id, true) means visible here.
    if (PAGE_MAIN.equals(fromPage)) {
      helper.setGone(R.id.call_layout, !TextUtils.isEmpty(item.getPhone()));
      helper.setGone(R.id.distance, false);
    } else {
      helper.setGone(R.id.call_layout, false);
      helper.setGone(R.id.distance, true);
      helper.setText(R.id.distance, item.getDistance());
    }

    helper.addOnClickListener(R.id.call_layout);
    helper.addOnClickListener(R.id.item_root);
  }
}
