/*
 * Draws its text itself with a horizontal two-colour gradient instead of the TextView's normal
 * rendering. On each draw it measures the current text, builds a gradient as wide as the text,
 * puts it on the view's own paint and draws the string.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变色彩的view
 *
 */
public class GradientColorTextView extends AppCompatTextView {
  private LinearGradient mLinearGradient;
  private Paint mPaint;
  private Rect mTextBound = new Rect();

  public GradientColorTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * 初始化操作
   */
  private void init() {
    mPaint = getPaint();
  }

  @Override
  protected void onDraw(Canvas canvas) {

    String newString = getText().toString();
    if (TextUtils.isEmpty(newString)) {
      // super.onDraw is never called, so empty text draws nothing at all. Any other text is
      // rendered only by the single drawText call below, without the TextView's gravity, padding
      // or line wrapping.
      return;
    }
    mPaint.getTextBounds(newString, 0, newString.length(), mTextBound);
    // The gradient is rebuilt on every draw, so it follows text changes. It runs from x 0 to the
    // text's bound width; for example, text 120 px wide blends across 0–120, and REPEAT would
    // restart the colours past 120.
    mLinearGradient = new LinearGradient(0, 0, mTextBound.width(), 0, new int[] { 0xFFDBC788, 0xFFCB9E6D }, null, Shader.TileMode.REPEAT);
    // The shader stays on the view's paint after this call. The text is then drawn at x 0 with its
    // baseline at the height of the text bounds.
    mPaint.setShader(mLinearGradient);

    //绘制
    canvas.drawText(newString, 0, mTextBound.height(), mPaint);
  }
}
