// Stand-in for AndroidX WebKit's JavaScriptReplyProxy.
package webkitcompat;

public class ReplyProxy {
}
