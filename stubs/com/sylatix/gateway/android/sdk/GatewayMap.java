/*
 * Stand-in for the card-payment gateway SDK (com.sylatix.gateway.android.sdk), which no registry
 * serves: a map of a gateway JSON answer whose nested values are read by a dotted key path, such as
 * "gatewayResponse.session.id".
 */
package com.sylatix.gateway.android.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

public class GatewayMap extends LinkedHashMap<String, Object> {

    private static final Object ABSENT = new Object();

    public GatewayMap() {
    }

    /** Reads a JSON object; nested objects become maps. */
    public GatewayMap(String jsonMapString) {
        Map<String, Object> map = new Gson().fromJson(jsonMapString,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        if (map != null) {
            putAll(map);
        }
    }

    /** Returns the value at the dotted key path, or null when the path leads nowhere. */
    @Override
    public Object get(Object keyPath) {
        Object value = find(keyPath);
        return value == ABSENT ? null : value;
    }

    @Override
    public boolean containsKey(Object keyPath) {
        return find(keyPath) != ABSENT;
    }

    private Object find(Object keyPath) {
        if (!(keyPath instanceof String)) {
            return super.containsKey(keyPath) ? super.get(keyPath) : ABSENT;
        }
        String[] keys = ((String) keyPath).split("\\.");
        if (!super.containsKey(keys[0])) {
            return ABSENT;
        }
        Object node = super.get(keys[0]);
        for (int i = 1; i < keys.length; i++) {
            if (!(node instanceof Map) || !((Map<?, ?>) node).containsKey(keys[i])) {
                return ABSENT;
            }
            node = ((Map<?, ?>) node).get(keys[i]);
        }
        return node;
    }
}
