// Stand-in for an SDK-internal pair under the decompiler's name.
package holders;

public class PairHolder {
    public Object first;
    public Object second;
}
