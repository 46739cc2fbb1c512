// Stand-in for a Firebase transport SQLiteEventStore callback.
package eventstore;

public class EventStoreCallback {
    public final EventStore store;
    public final int kind;

    public EventStoreCallback(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
