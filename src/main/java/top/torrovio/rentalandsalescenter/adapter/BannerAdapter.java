/*
 * Binds one image entry from a house's detail data into a banner page. Each updateUI call loads
 * the entry's path into the stored ImageView through a cached image load, with a default 750x364
 * drawable.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

public class BannerAdapter extends Holder<HouseDetailsEntity.ImageVOListBean> {

    private Context mContext;
    private ImageView imageView;

    /**
     * The context is taken from the item view, so updateUI can start image loads without being
     * handed a context.
     */
    public BannerAdapter(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
    }

    @Override
    protected void initView(View itemView) {

        // imageView is only assigned here, so updateUI depends on initView having already run for
        // this holder.
        imageView = itemView.findViewById(R.id.banner);
    }

    @Override
    public void updateUI(HouseDetailsEntity.ImageVOListBean data) {

        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_750_364, data.getPath(), imageView);
    }

}
