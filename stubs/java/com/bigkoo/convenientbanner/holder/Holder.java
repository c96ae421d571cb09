// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served), written from the project's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一页 banner 的 ViewHolder：创建时回调 initView 找控件，每次显示这一页时回调 updateUI。
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
