// Stand-in for the Firebase transport EventInternal builder.
package eventbuilder;

import java.util.Map;

import transport.EventRecord;
import transport.PayloadData;

public class EventRecordBuilder {
    public Map metadata;
    public String transportName;
    public Long eventMillis;
    public Long uptimeMillis;
    public PayloadData payload;
    public Integer code;

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public void setPayload(PayloadData payload) {
        this.payload = payload;
    }

    /**
     * No missing-field check here, while the transport's AutoValue builder throws
     * IllegalStateException when a required field is unset.
     */
    public EventRecord build() {
        EventRecord record = new EventRecord();
        record.transportName = transportName;
        record.eventMillis = eventMillis;
        record.uptimeMillis = uptimeMillis;
        record.payload = payload;
        record.code = code;
        record.metadata = metadata;
        return record;
    }
}
