package top.torrovio.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import top.torrovio.mall.R;

/**
 * Banner page holder that finds its ImageView when the view is initialised and loads each page's
 * string with Glide on updateUI.
 */
public class ShopBannerAdapter extends Holder<String> {

    private ImageView imageView;
    private Context mContext;

    /**
     * 创建View(创建新的类继承Holder<T>，创建的时候回调initView)
     */
    public ShopBannerAdapter(View itemView) {
        super(itemView);
        // The context is taken from the item view so updateUI can pass it to Glide.with.
        mContext = itemView.getContext();
    }

    /**
     * 实例化View(创建新的类继承Holder<T>，创建的时候回调initView)
     */
    @Override
    protected void initView(View itemView) {
        // updateUI depends on this lookup having run, since it loads into imageView.
        imageView = itemView.findViewById(R.id.banner);
    }

    /**
     * 更新UI
     */
    @Override
    public void updateUI(String data) {
        Glide.with(mContext).load(data).into(imageView);
    }
}
