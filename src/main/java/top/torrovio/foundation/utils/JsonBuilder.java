/*
 * Builds a JSON string step by step by wrapping a single JSONStringer. Each method forwards one
 * call and returns this, so the calls chain in the same order the JSON text is written. The
 * stringer rejects calls made out of order, such as a key outside an object or endObject with no
 * object open. Those checked JSONExceptions are rethrown as unchecked IllegalStateException.
 * getJson only gives a complete JSON text after every object and array that was opened has been
 * closed.
 */
package top.torrovio.foundation.utils;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * 流式拼接 json 字符串，如：
 * new JsonBuilder().object().key("ids").arrayValue().value(1).endArrayValue().endObject().getJson()
 */
public class JsonBuilder {

    /**
     * One stringer per builder with no way to reset it, so each instance builds exactly one
     * document.
     */
    private final JSONStringer mStringer = new JSONStringer();

    /**
     * 开始一个对象
     */
    public JsonBuilder object() {
        try {
            mStringer.object();
        } catch (JSONException e) {
            // Wrapping keeps the fluent methods free of throws clauses: misuse surfaces as a
            // runtime exception whose cause is the original JSONException.
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 结束当前对象
     */
    public JsonBuilder endObject() {
        try {
            mStringer.endObject();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 对象中的键
     */
    public JsonBuilder key(String key) {
        try {
            mStringer.key(key);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 键对应的值或数组中的一个元素（数字、字符串、布尔、null）
     */
    public JsonBuilder value(Object value) {
        try {
            mStringer.value(value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 开始一个数组
     */
    public JsonBuilder arrayValue() {
        try {
            mStringer.array();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 结束当前数组
     */
    public JsonBuilder endArrayValue() {
        try {
            mStringer.endArray();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String getJson() {
        return mStringer.toString();
    }
}
