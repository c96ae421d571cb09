/*
 * Draws one dot per pager page, filling the dot of the current page. setViewPager registers the
 * view as a listener on the pager. onPageSelected then moves the filled dot and redraws. Every
 * pager event is passed on to one optional extra listener.
 */
package top.torrovio.smarthomeplus.transformer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 引导页圆点指示器，当前页为实心圆
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

  private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Converted from 4dp to pixels once per view; it sets both the dot radius and, through gap, the
   * spacing between dots.
   */
  private final float mRadius = DisplayUtil.dpToPx(4);
  private ViewPager mViewPager;
  private ViewPager.OnPageChangeListener mListener;
  private int mCurrentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaintPage.setColor(Color.parseColor("#CCCCCC"));
    mPaintFill.setColor(Color.parseColor("#3385FF"));
  }

  /**
   * Nothing is drawn until this is called with a pager that has an adapter. It also reads the
   * pager's current item so the right dot starts filled.
   */
  public void setViewPager(ViewPager viewPager) {
    mViewPager = viewPager;
    mViewPager.addOnPageChangeListener(this);
    mCurrentPage = viewPager.getCurrentItem();
    invalidate();
  }

  /**
   * The one listener that each pager event below is passed on to after this view's own handling;
   * null means events stop here.
   */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    mListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mViewPager == null || mViewPager.getAdapter() == null) {
      return;
    }
    int count = mViewPager.getAdapter().getCount();
    // Centres are four radii apart, and the row is centred. For example, with a radius of 8px, a
    // width of 200 and 3 pages, gap is 32, startX is (200 - 64) / 2 = 68, and the dots sit at 68,
    // 100 and 132.
    float gap = mRadius * 4;
    float startX = (getWidth() - gap * (count - 1)) / 2f;
    float cy = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(startX + gap * i, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mListener != null) {
      mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // Only a settled selection moves the filled dot; scroll offsets are passed on but don't
    // animate it.
    mCurrentPage = position;
    invalidate();
    if (mListener != null) {
      mListener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (mListener != null) {
      mListener.onPageScrollStateChanged(state);
    }
  }
}
