/*
 * Wraps a map whose kind is chosen at construction: 2 gives a ConcurrentHashMap, while 1 and every
 * other value give a HashMap.
 */
package com.bumptech.glide;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class i_2 {
    public final AbstractMap a;

    public i_2(int i) {
        switch (i) {
            case 1:
                a = new HashMap();
                break;
            case 2:
                a = new ConcurrentHashMap();
                break;
            default:
                a = new HashMap();
                break;
        }
    }

    /**
     * Returns null for an absent key; with the ConcurrentHashMap, a null key throws
     * NullPointerException.
     */
    public final Object a(String key) {
        return this.a.get(key);
    }
}
