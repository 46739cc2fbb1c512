// Stand-in for an SDK-internal mutable box.
package support;

public class ValueBox {
    public final int kind;
    public Object value;

    public ValueBox(int kind) {
        this.kind = kind;
    }
}
