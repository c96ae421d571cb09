/*
 * First-run guide made of a pager of four full-screen images, a dot indicator, a skip text and a
 * button shown on the last page. Every image is inflated into its own view up front and handed to
 * a static adapter, which adds and removes those same views as pages. The page change listener
 * shows the skip text on every page except the last, where the experience button replaces it.
 * Either control, or any exception or out-of-memory error while building the pages, opens the main
 * page and finishes the host activity.
 */
package top.torrovio.smarthomeplus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.GlideApp;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.smarthomeplus.transformer.CirclePageIndicator;

public class SplashFragment extends SwipeBackFragment implements View.OnClickListener {

  /**
   * Drawable ids in page order; their count sets the number of pages and therefore which index
   * counts as the last one.
   */
  private int[] images = {
          R.drawable.base_guide_1_1,
          R.drawable.base_guide_2_1,
          R.drawable.base_guide_3_1,
          R.drawable.base_guide_4_1
  };

  public static SplashFragment newInstance() {
    Bundle args = new Bundle();
    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public ViewPager viewPager;
  public TextView jump;
  public Button experience;
  public CirclePageIndicator indicator;
  private ViewPagerAdapter adatper;
  private Context mContext;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Kept for Glide in getUserGuides, which runs later in this method.
    mContext = getContext();

    View view = inflater.inflate(R.layout.app_fragment_splash_layout, container, false);

    viewPager = view.findViewById(R.id.viewPage);
    jump = view.findViewById(R.id.jump);
    experience = view.findViewById(R.id.experience);
    indicator = view.findViewById(R.id.indicator);

    jump.setOnClickListener(this);
    experience.setOnClickListener(this);

    // Decoding the guide images can run out of memory; catching OutOfMemoryError along with
    // exceptions skips the guide instead of letting the error escape.
    try {
      adatper = new ViewPagerAdapter(getUserGuides());
      viewPager.setAdapter(adatper);
      indicator.setViewPager(viewPager);

      indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
          // With four images the last index is 3; selecting page 3 swaps the skip text for the
          // experience button, and any other page swaps them back.
          if (arg0 == adatper.getCount() - 1) {
            jump.setVisibility(View.GONE);
            experience.setVisibility(View.VISIBLE);
          } else {
            jump.setVisibility(View.VISIBLE);
            experience.setVisibility(View.GONE);
          }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
      });
    } catch (OutOfMemoryError | Exception e) {
      ARouterNavigator.navigationMain();
      _mActivity.finish();
    }

    jump.setOnClickListener(this);
    experience.setOnClickListener(this);

    return view;
  }

  public List<View> getUserGuides() {

    List<View> viewList = new ArrayList<>();
    LayoutInflater layoutInflater = LayoutInflater.from(_mActivity);
    for (int i = 0; i < this.images.length; i++) {
      // Inflated without a parent so the view stays detached; the adapter attaches it when its
      // page is instantiated.
      View view = layoutInflater.inflate(R.layout.app_guide_img_1, null);

      ImageView imageView = view.findViewById(R.id.image);
      // Glide loads each drawable as a bitmap into the page's image view without blocking this
      // loop.
      GlideApp.with(mContext).asBitmap().load(this.images[i]).into(imageView);
      viewList.add(view);
    }
    return viewList;
  }

  @Override
  public void onClick(View v) {
    // Both controls lead to the same place, so the clicked view is not checked.
    ARouterNavigator.navigationMain();
    _mActivity.finish();
  }

  /**
   * Pages are ready-made views held in a list, one per position, rather than views created on
   * demand.
   */
  public static class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public ViewPagerAdapter(List<View> views) {
      mViewList = views;
    }

    @Override // 获得size
    public int getCount() {
      return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) // 初始化position位置的界面

    {
      // The same view instance serves as the page key, which is why isViewFromObject compares by
      // identity.
      container.addView(mViewList.get(position));
      return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) // 销毁position位置的界面
    {
      container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
      return arg0 == arg1;
    }
  }
}
