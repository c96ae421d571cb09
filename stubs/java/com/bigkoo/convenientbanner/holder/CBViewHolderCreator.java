// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served), written from the project's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * 为每一页提供布局（getLayoutId）和包住该布局的 Holder（createHolder）。
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
