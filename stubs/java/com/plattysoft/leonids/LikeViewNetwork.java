// Stand-in for the like views kept in the Leonids package (a local fork of com.plattysoft.leonids:LeonidsLib, not served):
// a LikeView that can wait for the server: in network mode a click only asks (ClickCall gets the wanted state) and the
// view changes when the caller reports success with update().
package com.plattysoft.leonids;

import android.content.Context;
import android.util.AttributeSet;

public class LikeViewNetwork extends LikeView {

    private boolean mNetwork;

    public LikeViewNetwork(Context context) {
        super(context);
    }

    public LikeViewNetwork(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param network true 时点击不立即切换，等请求成功后调用 {@link #update()}
     */
    public void setClickCall(ClickCall clickCall, boolean network) {
        mClickCall = clickCall;
        mNetwork = network;
    }

    /**
     * 请求成功：切换点赞状态
     */
    public void update() {
        toggle();
    }

    @Override
    void onLikeClick() {
        if (!mNetwork) {
            super.onLikeClick();
        } else if (mClickCall != null) {
            mClickCall.onClick(!isLike());
        }
    }
}
