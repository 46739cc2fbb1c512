// Stand-in for AndroidX WebKit's WebMessageCompat under the decompiler's name.
package messages;

public class MessageData {
    public MessageData(String data) {
    }

    public MessageData(byte[] data) {
    }
}
