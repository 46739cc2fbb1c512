// Stand-in for an SDK-internal predicate.
package filter;

public interface EntryFilter {
    boolean test(Object obj);
}
