// Stand-in for AndroidX WebKit's JavaScriptReplyProxy under the decompiler's name.
package webkitcompat;

public class ReplyProxy {
}
