/*
 * Turns a View click into a Listener call tagged with the source id fixed at construction, so one
 * Listener can serve several views and tell them apart by that id.
 */
package top.torrovio.housebind.generated.callback;

import android.view.View;

import androidx.annotation.NonNull;

public final class OnClickListener implements View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(@NonNull Listener listener, int sourceId )  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        // Forwards the stored id together with the clicked view.
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
