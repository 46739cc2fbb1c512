// Stand-in for the Unity Ads web message listener.
package com.unity3d.services.core.webview;

import android.net.Uri;
import android.webkit.WebView;

import messages.MessageData;

import webkitcompat.ReplyProxy;

public class WebViewMessageListener {
    public int a;
    public Handler b;

    public interface Handler {
        void onHandleInvocation(WebView view, MessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);

        void onHandleCallback(WebView view, MessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
    }
}
