// Stand-in for an SDK-internal scope entry under the decompiler's name.
package matching;

public class MatchEntry {
    public boolean enabled;
    public Object id;
    public MatchScope scope;
}
