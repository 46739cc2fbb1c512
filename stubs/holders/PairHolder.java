// Stand-in for an SDK-internal pair.
package holders;

public class PairHolder {
    public Object first;
    public Object second;
}
