// Stand-in for a Firebase transport cursor function.
package cursorfn;

public class CursorReader {
    public final int kind;

    public CursorReader(int kind) {
        this.kind = kind;
    }
}
