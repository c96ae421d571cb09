// Stand-in for androidx.databinding:databinding-runtime/-adapters (not served): the members the project calls.
package androidx.databinding.adapters;

import android.view.View;

/** Keeps the last listener an adapter installed on a view, so it can be replaced. */
public class ListenerUtil {
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T old = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return old;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        return (T) view.getTag(listenerResourceId);
    }
}
