// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/** 栈里的页面；SupportFragment 是唯一的实现。 */
public interface ISupportFragment {
    /** startForResult 启动的页面出栈时回调给启动者；也被各 Activity 用来转交 onActivityResult。 */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
