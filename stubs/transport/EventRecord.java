// Stand-in for the Firebase transport EventInternal.
package transport;

import java.util.Map;

public class EventRecord {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public PayloadData payload;
    public Integer code;
    public Map metadata;
}
