/*
 * Text view whose setCorners rounds all corners of its existing GradientDrawable background to one
 * radius.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FrameTextView extends AppCompatTextView {
  public FrameTextView(Context context) {
    this(context, null);
  }

  public FrameTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FrameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setCorners(float corners) {
    // The cast requires the background to be a GradientDrawable. With a null background or a
    // radius of 0 or less, nothing changes.
    GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
    if (null != gradientDrawable && corners > 0) {
      // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
      // bottom-left corners, so all four corners get the same circular radius.
      gradientDrawable.setCornerRadii(new float[] {
          corners,
          corners,
          corners,
          corners,
          corners,
          corners,
          corners,
          corners
      });
    }
  }

}
