// Stand-in for an SDK-internal value holder.
package holders;

public class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ValueHolder() {
    }

    public ValueHolder(Object first) {
        this.first = first;
    }

    public ValueHolder(Object first, int kind) {
        this.first = first;
    }
}
