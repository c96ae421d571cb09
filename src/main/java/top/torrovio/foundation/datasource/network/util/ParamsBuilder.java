/*
 * Builds OkHttp request bodies of type application/json, either from a ready JSON string or from
 * key-value pairs that a Builder collects and Gson serialises.
 */
package top.torrovio.foundation.datasource.network.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 构建 application/json 请求体
 */
public class ParamsBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Builder builder() {
        return new Builder();
    }

    public static RequestBody buildBodyByJsonString(String json) {
        return RequestBody.create(JSON, json);
    }

    public static class Builder {

        /**
         * LinkedHashMap keeps the JSON keys in put order; putting an existing key again replaces
         * its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder put(Map<String, ?> map) {
            params.putAll(map);
            return this;
        }

        public RequestBody buildBody() {
            // Gson with default settings leaves entries with null values out of the JSON.
            return buildBodyByJsonString(new Gson().toJson(params));
        }
    }
}
