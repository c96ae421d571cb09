// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served), written from the project's callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** @param position 被点击页在数据列表里的下标 */
    void onItemClick(int position);
}
