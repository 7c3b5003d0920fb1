/*
 * Stand-in for BaseOkHttp V3's JsonList (not served by any registry): only the members this app calls,
 * written from its calls.
 * A list over an org.json array; getJsonMap(i) gives the object at i (an empty map when it is not one).
 */
package com.kongzue.baseokhttp.util;

import org.json.JSONArray;

import java.util.ArrayList;

public class JsonList extends ArrayList<Object> {

    JsonList(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            add(JsonMap.wrap(array.opt(i)));
        }
    }

    public JsonMap getJsonMap(int index) {
        Object value = get(index);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap("{}");
    }
}
