// Stand-in for an SDK-internal scope entry.
package matching;

public class MatchEntry {
    public boolean enabled;
    public Object id;
    public MatchScope scope;
}
