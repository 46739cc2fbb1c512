// Stand-in for Firebase Instance ID's Metadata sender-id lookup.
package com.facebook;

public class g_2 {
    public static String c(Object app) {
        return null;
    }
}
