// Stand-in for an SDK-internal predicate under the decompiler's name.
package filter;

public interface EntryFilter {
    boolean test(Object obj);
}
