// Stand-in for a Firebase transport cursor function under the decompiler's name.
package cursorfn;

public class CursorReader {
    public final int kind;

    public CursorReader(int kind) {
        this.kind = kind;
    }
}
