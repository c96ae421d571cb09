/*
 * Maps an integer status code to a text color and background resource for a tag label, resolving
 * colors through the caller's context.
 */
package top.torrovio.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewSetter {
    // Styles the tag by status code; unknown codes hide it.
    public static void setTagStatus(Context context, TextView view, int status) {
        // Visibility is set first, so a view hidden by an earlier call shows again when it is
        // reused with a known code. For example, status 0 and then 2 leaves it visible.
        view.setVisibility(View.VISIBLE);
        // Codes 1 and 6 share the same look; only code 7 uses the plain foundation_rect
        // background.
        if (1 == status || 6 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_ffffff));
            view.setBackgroundResource(R.drawable.foundation_tag_ed312d_bg);
        } else if (2 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_080808));
            view.setBackgroundResource(R.drawable.foundation_tag_f4f4f4_bg);
        } else if (3 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_ED312D));
            view.setBackgroundResource(R.drawable.foundation_frame_ed312d_stroke);
        } else if (4 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_ffffff));
            view.setBackgroundResource(R.drawable.foundation_tag_f7952a_bg);
        } else if (5 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_8F8F8F));
            view.setBackgroundResource(R.drawable.foundation_frame_8f8f8f_stroke);
        } else if (7 == status) {
            view.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_ffffff));
            view.setBackgroundResource(R.drawable.foundation_rect);
        } else {
            // Codes such as 0 or 8 land here, and the tag is removed from layout entirely.
            view.setVisibility(View.GONE);
        }
    }
}
