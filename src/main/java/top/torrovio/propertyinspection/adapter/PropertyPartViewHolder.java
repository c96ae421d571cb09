/*
 * Holder type for PropertyPartAdapter; it adds nothing to BaseViewHolder.
 */
package top.torrovio.propertyinspection.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class PropertyPartViewHolder extends BaseViewHolder {
    public PropertyPartViewHolder(View view) {
        super(view);
    }
}
