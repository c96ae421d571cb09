/*
 * Builds a vertical title bar: an optional spacer as tall as the status bar, then a toolbar row
 * inflated from a layout and sized to the theme's action bar height. The theme height is resolved
 * in init. The child views are created only in setStatusBarHeight, so most setters need that call
 * first. Both the back and right containers forward clicks to one shared listener field. That
 * field is read at click time, so the listener can be set before or after the row is built.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;

public class FixStatusBarToolbar extends LinearLayout {
  /**
   * Pixel height of the toolbar row, resolved in init from the theme's actionBarSize. It stays 0
   * when the theme has no such attribute, and then the inflated row gets zero height.
   */
  private int mActionBarHeight = 0;
  private TextView mToolbarTitle;
  private ImageView mBackImg;
  private ImageView mRightImg;
  private TextView mBackText;
  private TextView mRightText;
  /**
   * Containers for the back and right buttons. Their click listeners are attached in
   * setStatusBarHeight and both forward to mFixStatusBarToolbarClick.
   */
  private LinearLayout back;
  private LinearLayout right;
  /**
   * One listener shared by both buttons. Replacing it through either setter changes what both
   * buttons report.
   */
  private FixStatusBarToolbarClick mFixStatusBarToolbarClick;

  public FixStatusBarToolbar(Context context) {
    super(context);
    init();
  }

  public FixStatusBarToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    TypedValue tv = new TypedValue();
    if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      // The theme dimension is converted for the current screen density; for example, 56dp at
      // density 3.0 gives 168 px.
      mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getContext().getResources().getDisplayMetrics());
    }
    setBackgroundResource(R.drawable.foundation_bottom_border);
  }

  /**
   * 设置标题字体大小
   *
   * @param size 需被转化成sp的值
   */
  public void setTitleSize(int size) {
    if (null != mToolbarTitle) {
      // TextView.setTextSize with a plain number treats it as sp.
      mToolbarTitle.setTextSize(size);
    }

  }

  /**
   * 设置标题字体颜色
   *
   * @param color 颜色值
   */
  public void setTitleColor(int color) {
    if (null != mToolbarTitle) {
      mToolbarTitle.setTextColor(color);
      mBackText.setTextColor(color);
      mRightText.setTextColor(color);
    }
  }

  /**
   * 设置返回按钮的图片
   *
   * @param resId 需要被设置的资源ID
   */
  public void setBackImg(int resId) {
    if (null != mBackImg) {
      // The drawable goes on the view's background rather than its image source. The back label is
      // refreshed from ResourceUtil.getLabel using the same id.
      mBackImg.setBackgroundResource(resId);
      mBackText.setText(ResourceUtil.getLabel(resId));
    }
  }

  /**
   * 设置返回按钮的边距
   *
   * @param marginLeft 左边距大小
   */
  public void setBackImgMarginLeft(int marginLeft) {
    // back is assigned in setStatusBarHeight, so that call must come first. setMargins replaces
    // all four margins, so top, right and bottom become 0.
    LinearLayout.LayoutParams lp = (LayoutParams) back.getLayoutParams();
    lp.setMargins(marginLeft, 0, 0, 0);
    back.setLayoutParams(lp);
  }

  /**
   * 设置右边图片边距
   *
   * @param marginRight 右边距大小
   */
  public void setRightImgMarginRight(int marginRight) {
    LinearLayout.LayoutParams lp = (LayoutParams) right.getLayoutParams();
    lp.setMargins(0, 0, marginRight, 0);
    right.setLayoutParams(lp);
  }

  /**
   * 设置右边图片
   *
   * @param resId 图片资源
   */
  public void setRightImg(int resId) {
    // Passes the current listener back in, so only the image and label change.
    setRightImg(resId, mFixStatusBarToolbarClick);
  }

  /**
   * 设置右边图片
   *
   * @param resId                   图片资源
   * @param fixStatusBarToolbarClick 点击事件
   */
  public void setRightImg(int resId, FixStatusBarToolbarClick fixStatusBarToolbarClick) {

    if (null != mRightImg) {
      mRightImg.setBackgroundResource(resId);
      mRightText.setText(ResourceUtil.getLabel(resId));
      if (null != right) {
        right.setVisibility(VISIBLE);
      }
      // Replaces the listener shared with the back button, so passing null also stops back clicks
      // from being reported.
      this.mFixStatusBarToolbarClick = fixStatusBarToolbarClick;
    }
  }

  public void setRightImgVisible(int visibility) {
    // Only the image and label are toggled; the right container keeps its own visibility.
    mRightImg.setVisibility(visibility);
    mRightText.setVisibility(visibility);
  }

  public void setBackImageVisible(boolean visible) {
    if (null != back) {
      // INVISIBLE keeps the back button's space in the row.
      back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }

  /**
   * 设置状态栏高度和toolbar的高度
   *
   * @param statusBarHeight 状态栏高度
   * @param backImgRes      返回按钮资源
   * @param rightImgRes     右边按钮资源
   * @param title           标题
   */
  public void setStatusBarHeight(int statusBarHeight, int backImgRes, int rightImgRes, String title) {
    if (statusBarHeight > 0) {
      // The spacer is exactly statusBarHeight px and is added before the row, so the row sits
      // below it; zero or a negative value adds no spacer. Each call appends new children, so a
      // second call stacks another spacer and another row.
      addView(ViewUtil.getEmptyViewWithPX(0, statusBarHeight, getContext()));
    }
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // The row is inflated with no parent, so its layout params are set explicitly before addView
    // at the end.
    View toolBar = layoutInflater.inflate(R.layout.foundation_fix_status_bar_toolbar, null);


    back = toolBar.findViewById(R.id.fix_toolbar_back);
    back.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != mFixStatusBarToolbarClick) {
          mFixStatusBarToolbarClick.onBackClick();
        }
      }
    });

    right = toolBar.findViewById(R.id.fix_toolbar_right);
    right.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != mFixStatusBarToolbarClick) {
          mFixStatusBarToolbarClick.onRightClick();
        }
      }
    });

    mBackImg = toolBar.findViewById(R.id.fix_toolbar_back_img);
    // -1 means no custom icon and selects the default return drawable. The label below makes the
    // same choice.
    if (-1 != backImgRes) {
      mBackImg.setBackgroundResource(backImgRes);
    } else {
      mBackImg.setBackgroundResource(R.drawable.foundation_return_white);
    }
    mBackText = toolBar.findViewById(R.id.fix_toolbar_back_text);
    mBackText.setText(ResourceUtil.getLabel(-1 != backImgRes ? backImgRes : R.drawable.foundation_return_white));

    mRightImg = toolBar.findViewById(R.id.fix_toolbar_right_img);
    mRightText = toolBar.findViewById(R.id.fix_toolbar_right_text);
    // The label is set even when rightImgRes is -1; only the image and the container's visibility
    // depend on that value.
    mRightText.setText(ResourceUtil.getLabel(rightImgRes));
    if (-1 != rightImgRes) {
      mRightImg.setBackgroundResource(rightImgRes);
      right.setVisibility(VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the right slot's width in the row.
      right.setVisibility(INVISIBLE);
    }

    mToolbarTitle = toolBar.findViewById(R.id.fix_toolbar_title);

    if (!TextUtils.isEmpty(title)) {
      mToolbarTitle.setVisibility(VISIBLE);
      mToolbarTitle.setText(title);
    } else {
      // An empty or null title hides the view but keeps its space, whereas setTitle uses GONE.
      mToolbarTitle.setVisibility(INVISIBLE);
    }

    // The row height is mActionBarHeight, so the whole view measures statusBarHeight plus that
    // height; for example, 72 + 168 = 240 px.
    toolBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mActionBarHeight));
    addView(toolBar);
  }

  public FixStatusBarToolbarClick getFixStatusBarToolbarClick() {
    return mFixStatusBarToolbarClick;
  }

  public void setmFixStatusBarToolbarClick(FixStatusBarToolbarClick fixStatusBarToolbarClick) {
    this.mFixStatusBarToolbarClick = fixStatusBarToolbarClick;
  }

  /**
   * 设置标题
   *
   * @param title 标题
   */
  public void setTitle(String title) {
    if (TextUtils.isEmpty(title)) {
      // mToolbarTitle is assigned in setStatusBarHeight, so that call must come first.
      mToolbarTitle.setVisibility(GONE);
    } else {
      mToolbarTitle.setVisibility(VISIBLE);
      mToolbarTitle.setText(title);
    }
  }

  /**
   * 设置statusBar的高度
   *
   * @param statusBarHeight 状态栏高度
   * @param title           标题
   */
  public void setStatusBarHeight(int statusBarHeight, String title) {
    // Passing -1 for both icons gives the default back drawable and a hidden right button.
    setStatusBarHeight(statusBarHeight, -1, -1, title);
  }

  /**
   * 获取toolbar高度
   *
   * @return mActionBarHeight toolbar 高度
   */
  public int getmActionBarHeight() {
    return mActionBarHeight;
  }

  public interface FixStatusBarToolbarClick {
    void onBackClick();

    void onRightClick();
  }

}
