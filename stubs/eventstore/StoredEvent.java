// Stand-in for the Firebase transport PersistedEvent.
package eventstore;

import transport.DestinationContext;
import transport.EventRecord;

public class StoredEvent {
    public final long id;
    public final DestinationContext destination;
    public final EventRecord event;

    public StoredEvent(long id, DestinationContext destination, EventRecord event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}
