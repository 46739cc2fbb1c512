// Stand-in for Firebase Instance ID's Metadata sender-id lookup.
package com.google.firebase.iid;

public class Metadata {
    /**
     * Always null here; the real lookup reads the sender id from the app's options.
     */
    public static String getDefaultSenderId(Object app) {
        return null;
    }
}
