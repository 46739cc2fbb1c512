// Stand-in for a protobuf-lite reader of AndroidX DataStore under the decompiler's name.
package androidx.datastore.preferences.protobuf;

public final class n_2 {
}
