/*
 * Adds nothing to BaseViewHolder and gives the property adapter its own holder type.
 */
package top.torrovio.feature.property.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyPropertyViewHolder extends BaseViewHolder {

    public MyPropertyViewHolder(View view) {
        super(view);
    }
}
