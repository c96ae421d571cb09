/*
 * Confirmation dialog with a content text, an optional title and one or two bottom buttons,
 * inflated from a layout. Everything is set up in the constructor. The setters return the dialog
 * so calls can be chained before show. Either button reports to the optional listener and then
 * dismisses. newBindDialog builds a ready-made instance whose right button opens the bind page.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class MyDialog extends Dialog {
  private Context mContext;
  /**
   * This stays false during construction, so initView always shows both buttons; setSingleBtn
   * changes it afterwards.
   */
  private boolean mIsSingle = false;
  private TextView mDialogTitle;
  private TextView mContent;
  private TextView mLeft;
  private TextView mRight;
  private View mDivider2;

  private OnClickBottomListener bottomListener;

  public MyDialog(@NonNull Context context) {
    super(context);
    init();
  }

  public MyDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  private void init() {
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // requestWindowFeature must run before setContentView below; the framework refuses it once
    // content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setWindowAnimations(R.style.foundation_dialog_style);
    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.foundation_dialog, null);
    initView(inflate);
    initClickEvent();
    final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    // Side margins of 56 dp inset the content from the full-width window.
    int margin = DisplayUtil.dpToPx(56);
    layoutParams.setMargins(margin, 0, margin, 0);
    setContentView(inflate, layoutParams);

    Window window = getWindow();

    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(attributes);

    setCanceledOnTouchOutside(false);
    // mContext is used by setLeftTextColor to resolve colour resources.
    mContext = getContext();
  }

  /**
   * 初始化点击事件
   */
  private void initClickEvent() {
    // Each button calls the listener if one is set and then always dismisses, so listeners do not
    // need to close the dialog.
    mLeft.setOnClickListener(v -> {
      if (null != bottomListener) {
        bottomListener.onLeftClick();
      }
      dismiss();
    });

    mRight.setOnClickListener(v -> {
      if (null != bottomListener) {
        bottomListener.onRightClick();
      }
      dismiss();
    });

  }

  /**
   * 初始化视图控件
   */
  private void initView(View view) {
    mContent = view.findViewById(R.id.dialog_content);
    mLeft = view.findViewById(R.id.dialog_left);
    mRight = view.findViewById(R.id.dialog_right);
    mDivider2 = view.findViewById(R.id.dialog_divider2);
    mDialogTitle = view.findViewById(R.id.dialog_title);
    // 默认不显示
    mDialogTitle.setVisibility(View.GONE);

    if (mIsSingle) {
      mLeft.setVisibility(View.GONE);
      mDivider2.setVisibility(View.GONE);
    } else {
      mLeft.setVisibility(View.VISIBLE);
      mDivider2.setVisibility(View.VISIBLE);
    }

  }

  public MyDialog setBottomListener(OnClickBottomListener bottomListener) {
    this.bottomListener = bottomListener;
    return this;
  }

  public MyDialog setContent(String content) {
    mContent.setText(content);
    return this;
  }

  public MyDialog setSpannableContent(SpannableString ss) {
    mContent.setText(ss);
    // LinkMovementMethod makes ClickableSpans in the content respond to taps.
    mContent.setMovementMethod(LinkMovementMethod.getInstance());
    return this;
  }

  public MyDialog setLeftText(String leftText) {
    mLeft.setText(leftText);
    return this;
  }

  public MyDialog setLeftTextColor(int colorId) {
    // This takes a colour resource id, not a colour value; it is resolved through the dialog's
    // context.
    mLeft.setTextColor(mContext.getResources().getColor(colorId));
    return this;
  }

  public MyDialog setRightText(String rightText) {
    mRight.setText(rightText);
    return this;
  }

  public MyDialog setSingleBtn(boolean isSingleBtn) {
    this.mIsSingle = isSingleBtn;
    // Hides the left button and its divider, leaving the right button as the only action.
    if (isSingleBtn) {
      mLeft.setVisibility(View.GONE);
      mDivider2.setVisibility(View.GONE);
    } else {
      mLeft.setVisibility(View.VISIBLE);
      mDivider2.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public MyDialog setTitleVisible(boolean isShow, String title) {
    if (isShow) {
      // A null or empty title keeps the text already in the view, so setTitleVisible(true) shows
      // the layout's text or an earlier title.
      if (!TextUtils.isEmpty(title)) {
        mDialogTitle.setText(title);
      }
      mDialogTitle.setVisibility(View.VISIBLE);
    } else {
      // The text is still replaced when hiding, so a later setTitleVisible(true) with no title
      // shows this value.
      mDialogTitle.setText(title);
      mDialogTitle.setVisibility(View.GONE);
    }
    return this;
  }

  public MyDialog setTitleVisible(boolean isShow) {
    return setTitleVisible(isShow, null);
  }

  /**
   * 新建一个绑定房屋的弹窗
   *
   * @param activity 弹窗所在的activity，为空时直接跳转绑定页面
   * @return dialog
   */
  public static MyDialog newBindDialog(Activity activity) {
    MyDialog myDialog = null;
    // With no activity there is nowhere to show the dialog, so the method navigates to the bind
    // page directly and returns null.
    if (null != activity) {
      myDialog = new MyDialog(activity);
      myDialog
          .setTitleVisible(true)
          .setContent(ResourceUtil.getString(R.string.foundation_house_bind_tips))
          .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
          .setRightText(ResourceUtil.getString(R.string.foundation_house_bind))
          .setLeftTextColor(R.color.foundation_color_8F8F8F)
          .setBottomListener(new OnClickBottomListener() {
            @Override
            public void onLeftClick() {
              //do nothing
            }

            @Override
            public void onRightClick() {
              ARouterNavigator.navigationToBind();
            }
          })
          .show();
    } else {
      ARouterNavigator.navigationToBind();
    }
    return myDialog;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes every key-down event, so Dialog's own key handling never runs.
    return true;
  }

  public interface OnClickBottomListener {
    void onLeftClick();

    void onRightClick();
  }
}
