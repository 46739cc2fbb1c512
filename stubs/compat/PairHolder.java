// Stand-in for an SDK-internal pair under the decompiler's name.
package compat;

public class PairHolder {
    public Object owner;
    public Object payload;
}
