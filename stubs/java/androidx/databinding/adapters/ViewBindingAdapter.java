// Stand-in for androidx.databinding:databinding-runtime/-adapters (not served): the members the project calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** android:background and friends. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPadding(View view, float paddingFloat) {
        // Rounds normally, so 0.3 gives 0 here, while the library turns any nonzero value smaller
        // than one pixel into 1 or -1.
        int padding = Math.round(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
