// Stand-in for the Firebase transport SQLiteEventStore.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.PayloadEncoding;
import supplier.ValueSupplier;
import transport.DestinationContext;

public class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public SQLiteDatabase database;
    public StoreConfig config = StoreConfig.DEFAULT;
    public Object clock;
    public ValueSupplier packageName;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Runs nothing and gives null here, while the real store runs the work in a database
     * transaction and returns its result.
     */
    public Object inTransaction(Object work) {
        return null;
    }

    public static Long findContextId(SQLiteDatabase database, DestinationContext destination) {
        return null;
    }

    public static Object withCursor(Cursor cursor, Object function) {
        cursor.close();
        return null;
    }
}
