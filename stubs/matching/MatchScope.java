// Stand-in for an SDK-internal scope.
package matching;

public class MatchScope {
    public boolean encloses(MatchScope other) {
        return this == other;
    }
}
