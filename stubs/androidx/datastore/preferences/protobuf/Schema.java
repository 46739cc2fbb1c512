// Stand-in for the protobuf-lite Schema shaded into AndroidX DataStore (not on the classpath).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;
}
