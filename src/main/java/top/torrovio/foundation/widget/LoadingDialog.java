/*
 * Full-screen loading dialog whose content is built in code in the constructor. A translucent
 * white layer fills the window and centres a looping Lottie animation. The window itself is
 * transparent, has no animation and no dimming, and is marked fullscreen. Every constructor runs
 * the same initView, so the dialog is ready to show right after it is created.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class LoadingDialog extends Dialog {
  public LoadingDialog(@NonNull Context context) {
    super(context);
    initView();
  }

  public LoadingDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    initView();
  }

  protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    initView();
  }

  private void initView() {
    final Context context = getContext();
    LinearLayout linearLayout = new LinearLayout(context);
    // A translucent white layer covers the whole window and tints the content behind it.
    linearLayout.setBackgroundColor(Color.parseColor("#A5FFFFFF"));
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    // Fixed 200 × 100 dp box for the animation, centred by the parent's gravity.
    LinearLayout.LayoutParams viewLayout = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(100));
    LottieAnimationView loadingView = new LottieAnimationView(context);
    loadingView.setAnimation(R.raw.foundation_loading);
    loadingView.setLayoutParams(viewLayout);
    // A repeat count of -1 loops the animation forever. Playback starts here in the constructor,
    // before the dialog is shown.
    loadingView.setRepeatCount(-1);
    loadingView.playAnimation();

    linearLayout.setGravity(Gravity.CENTER);
    linearLayout.addView(loadingView);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // With a transparent window background, only the translucent layer shows.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    setContentView(linearLayout, layoutParams);

    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // The window attributes are stretched to match the screen in both directions, so the layer
    // covers everything.
    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(attributes);
    // There is no open or close animation. A dim amount of 0 plus the cleared dim flag means only
    // the layer's own colour tints what is behind.
    window.setWindowAnimations(0);
    window.setDimAmount(0);
    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // The window type is set here in the constructor, before show adds the window.
    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setCanceledOnTouchOutside(false);
  }
}
