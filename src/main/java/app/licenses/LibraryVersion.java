/*
 * Holds one library name and version pair that rejects nulls and compares, hashes and prints by
 * both strings, so equal pairs collapse to a single entry in a set.
 */
package app.licenses;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  /**
   * The name is checked before the version, so when both are null the exception names libraryName.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
        return;
      }
      throw new NullPointerException("Null version");
    }
    throw new NullPointerException("Null libraryName");
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion libraryVersion = (LibraryVersion) obj;
    if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The name hash is mixed and multiplied before the version hash is XORed in, so the two
    // strings do not add up symmetrically.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
