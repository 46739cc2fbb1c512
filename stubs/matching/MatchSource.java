// Stand-in for an SDK-internal scope matcher.
package matching;

public class MatchSource {
}
