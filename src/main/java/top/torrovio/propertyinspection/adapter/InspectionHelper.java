/*
 * Maps an inspection status code to a text colour from resources: 1 gives mainColor, 2 gives
 * foundation_color_fc4d51, and any other value gives foundation_color_8F8F8F.
 */
package top.torrovio.propertyinspection.adapter;

import android.content.Context;

import top.torrovio.propertyinspection.R;

public class InspectionHelper {
    public static int colorByStatus(Context context, int status) {
        if (status == 1) {
            return context.getResources().getColor(R.color.mainColor);
        } else if (status == 2) {
            return context.getResources().getColor(R.color.foundation_color_fc4d51);
        }
        return context.getResources().getColor(R.color.foundation_color_8F8F8F);
    }
}
