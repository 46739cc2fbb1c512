// Stand-in for an SDK-internal scope matcher under the decompiler's name.
package matching;

public class MatchSource {
}
