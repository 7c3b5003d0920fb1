/*
 * Stand-in for BaseOkHttp V3's JsonMap (not served by any registry): only the members this app calls,
 * written from its calls.
 * A map over an org.json object: nested objects become JsonMap, arrays JsonList. Text that is not a
 * JSON object gives an empty map; a missing or null key reads as "" (getString) or an empty list.
 */
package com.kongzue.baseokhttp.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class JsonMap extends LinkedHashMap<String, Object> {

    public JsonMap(String json) {
        try {
            fill(new JSONObject(json));
        } catch (Exception e) {
            // not a JSON object: stays empty
        }
    }

    JsonMap(JSONObject object) {
        fill(object);
    }

    private void fill(JSONObject object) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, wrap(object.opt(key)));
        }
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonList((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public JsonList getList(String key) {
        Object value = get(key);
        return value instanceof JsonList ? (JsonList) value : new JsonList(new JSONArray());
    }
}
