// Stand-in for the protobuf-lite MessageLite shaded into AndroidX DataStore (not on the classpath).
package androidx.datastore.preferences.protobuf;

public interface MessageLite {
}
