// Stand-in for an SDK-internal pair.
package compat;

public class PairHolder {
    public Object owner;
    public Object payload;
}
