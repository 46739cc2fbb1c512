// Stand-in for the protobuf-lite ByteString shaded into AndroidX DataStore (not on the classpath).
package androidx.datastore.preferences.protobuf;

public abstract class ByteString {
}
