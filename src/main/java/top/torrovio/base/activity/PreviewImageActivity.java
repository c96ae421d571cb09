/*
 * Full-screen image viewer. startPreview2 packs URLs and thumbnail bounds into an Intent, and
 * onCreate rebuilds them into a code-built black FrameLayout that holds a ViewPager and a bottom
 * "n/total" counter. Each page is an ImageFragment that loads its URL through the preview
 * library's loader, shows a fallback drawable when loading fails and closes the activity on tap.
 * Entry and exit both use the platform fade animations.
 */
package top.torrovio.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.PreviewImageEntity;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.FileUtil;

/**
 * 大图预览：左右滑动切换，点击图片退出
 */
public class PreviewImageActivity extends AppCompatActivity {

    /**
     * Intent keys shared by startPreview2 and onCreate; both sides must use the same strings.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";

    /**
     * @param urls   图片地址
     * @param bounds 缩略图在屏幕上的位置，与 urls 一一对应
     * @param index  先显示第几张
     */
    public static void startPreview2(Activity activity, List<String> urls, List<Rect> bounds, int index) {
        // Pairs urls and bounds by index, so bounds needs at least urls.size() entries or get(i)
        // throws IndexOutOfBoundsException.
        ArrayList<PreviewImageEntity> images = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            PreviewImageEntity entity = new PreviewImageEntity(urls.get(i));
            entity.setBounds(bounds.get(i));
            images.add(entity);
        }
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
        // Called right after startActivity so the launch itself fades rather than sliding.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list written by startPreview2; index falls back to 0 when the extra is absent.
        ArrayList<PreviewImageEntity> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        // The layout is built in code: the pager fills the frame and the counter is layered on top
        // of it at the bottom centre.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter 要求 ViewPager 有 id
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the counter 30dp above the bottom edge.
        indicatorParams.bottomMargin = DisplayUtil.dpToPx(30);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        // Only the visible page's fragment is resumed. The state adapter also drops off-screen
        // fragments and keeps their saved state, which bounds memory for long lists.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ImageFragment.newInstance(images.get(position).getUrl());
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 2 of 5 images shows "3/5".
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        // A single image shows no counter.
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        // Set directly because, when index is 0, setCurrentItem does not change the page and so
        // may not fire onPageSelected, which would leave the counter empty.
        indicator.setText((index + 1) + "/" + images.size());
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish gives the tap-to-close path and the back press the same fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 一张图片，通过预览库的加载器（Glide）加载
     */
    public static class ImageFragment extends Fragment {

        /**
         * The URL travels in the fragment arguments, so it survives the fragment being recreated
         * by the state adapter.
         */
        private static final String KEY_URL = "url";

        public static ImageFragment newInstance(String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A tap anywhere on the image closes the whole viewer, not only this page.
            imageView.setOnClickListener(v -> requireActivity().finish());
            String url = requireArguments().getString(KEY_URL);
            // Nothing is needed on success; on failure the view shows the base_default_334
            // placeholder instead of staying blank.
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    imageView.setImageResource(R.drawable.base_default_334);
                }
            };
            // The URL decides whether the GIF path or the static-image path is used.
            if (FileUtil.isGIF(url)) {
                ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
            } else {
                ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
            }
            return imageView;
        }

        @Override
        public void onStop() {
            // Lets the loader stop work tied to this fragment before the fragment itself stops.
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
            super.onStop();
        }
    }
}
