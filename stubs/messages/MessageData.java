// Stand-in for AndroidX WebKit's WebMessageCompat.
package messages;

public class MessageData {
    public MessageData(String data) {
    }

    public MessageData(byte[] data) {
    }
}
