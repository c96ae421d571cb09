// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): what to search for (keyword), where
// (city) and whether only that city's places may be answered (citylimit).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String city;
    String keyword;
    boolean cityLimit;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption citylimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
