// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): the real one asks Baidu's servers for
// places whose name matches a keyword. There is no server here: it searches a small in-memory list of places (empty
// until setPlaces fills it) and answers on the main thread through the listener, the given city's places first (only
// those with citylimit).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private static final List<SuggestionResult.SuggestionInfo> sPlaces = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;
    private boolean mDestroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    /**
     * 设置可被搜到的地点
     */
    public static synchronized void setPlaces(List<SuggestionResult.SuggestionInfo> places) {
        sPlaces.clear();
        sPlaces.addAll(places);
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /**
     * 发起查询, 结果稍后交给监听者; 已 destroy 或没有关键字时返回 false
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (mDestroyed || option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<>();
        synchronized (SuggestionSearch.class) {
            for (SuggestionResult.SuggestionInfo info : sPlaces) {
                if (!info.getKey().toLowerCase().contains(option.keyword.toLowerCase())) {
                    continue;
                }
                if (sameCity(info.getCity(), option.city)) {
                    inCity.add(info);
                } else if (!option.cityLimit) {
                    elsewhere.add(info);
                }
            }
        }
        inCity.addAll(elsewhere);
        SuggestionResult result = new SuggestionResult(inCity);
        mHandler.post(() -> {
            if (!mDestroyed && mListener != null) {
                mListener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }

    /** "济南" 与 "济南市" 视为同一城市 */
    private static boolean sameCity(String placeCity, String city) {
        return placeCity != null && city != null && !city.isEmpty() && (placeCity.contains(city) || city.contains(placeCity));
    }
}
