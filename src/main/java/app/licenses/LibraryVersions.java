/*
 * Formats library name and version pairs as space-separated "name/version" text. The text for the
 * set passed at construction is fixed once, and each call to describe appends the pairs the
 * ServiceCallback holds at that moment.
 */
package app.licenses;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
  /**
   * Pairs follow the set's iteration order, so a set holding a 1 and b 2 can give "a/1 b/2" or
   * "b/2 a/1", and an empty set gives "".
   */
  public static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      builder.append(version.libraryName);
      builder.append('/');
      builder.append(version.version);
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public final String versions;
  public final ServiceCallback holder;

  public LibraryVersions(Set<LibraryVersion> versions, ServiceCallback holder) {
    this.versions = joinVersions(versions);
    this.holder = holder;
  }

  public String describe() {
    Set<LibraryVersion> snapshot = holder.snapshotSet();
    // Returning early when the snapshot is empty keeps a trailing space off the fixed text.
    if (snapshot.isEmpty()) {
      return this.versions;
    }
    return this.versions + " " + joinVersions(snapshot);
  }
}
