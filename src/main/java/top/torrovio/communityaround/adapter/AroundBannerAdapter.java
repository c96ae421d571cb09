/*
 * Banner page holder that shows one advertisement image. initView finds the image view, and
 * updateUI loads the ad's file path through Glide with a default placeholder.
 */
package top.torrovio.communityaround.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.communityaround.R;
import top.torrovio.communityaround.entity.CommAroundEntity;

public class AroundBannerAdapter extends Holder<CommAroundEntity.SaasAppAdvertisementsBean> {

  private ImageView imageView;

  /**
   * Taken from the item view in the constructor and used only for Glide loads.
   */
  private Context mContext;

  public AroundBannerAdapter(View itemView) {
    super(itemView);
    mContext = itemView.getContext();
  }

  @Override
  protected void initView(View itemView) {
    imageView = itemView.findViewById(R.id.banner);
  }

  @Override
  public void updateUI(CommAroundEntity.SaasAppAdvertisementsBean data) {
    // A null or empty path skips the network load and shows the same placeholder drawable
    // directly.
    if (!TextUtils.isEmpty(data.getFilePath())) {
      GlideImgManager.loadImageWithCache(this.mContext, R.drawable.base_default_750_364, data.getFilePath(), imageView);
    } else {
      imageView.setImageResource(R.drawable.base_default_750_364);
    }
  }
}
