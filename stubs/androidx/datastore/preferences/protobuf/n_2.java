// Stand-in for a protobuf-lite reader of AndroidX DataStore.
package androidx.datastore.preferences.protobuf;

public final class n_2 {
}
