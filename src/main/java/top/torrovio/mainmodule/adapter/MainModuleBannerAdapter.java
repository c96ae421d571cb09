/*
 * Builds one page of the home top-banner carousel from a page view. initView finds the image view,
 * and updateUI loads each TopBannerListBean's file path into it through GlideImgManager.
 */
package top.torrovio.mainmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * 首页顶部 banner 的一页
 */
public class MainModuleBannerAdapter extends Holder<HomeEntity.TopBannerListBean> {

    private ImageView imageView;
    private Context mContext;

    public MainModuleBannerAdapter(View itemView) {
        super(itemView);
        // The context comes from the page view, so image loads are tied to that view's own
        // context.
        mContext = itemView.getContext();
    }

    @Override
    protected void initView(View itemView) {
        // updateUI writes into the view found here, so this lookup has to happen before any page
        // data is shown.
        imageView = itemView.findViewById(R.id.banner);
    }

    @Override
    public void updateUI(HomeEntity.TopBannerListBean data) {
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_750_364, data.getFilePath(), imageView);
    }
}
