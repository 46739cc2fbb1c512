// Stand-in for an SDK-internal scope under the decompiler's name.
package matching;

public class MatchScope {
    public boolean encloses(MatchScope other) {
        return this == other;
    }
}
