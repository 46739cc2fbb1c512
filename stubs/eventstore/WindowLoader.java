// Stand-in for a Firebase transport metrics-window loader.
package eventstore;

public class WindowLoader {
    public final long now;
    public final int kind;

    public WindowLoader(long now, int kind) {
        this.now = now;
        this.kind = kind;
    }
}
