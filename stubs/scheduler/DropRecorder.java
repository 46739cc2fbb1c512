// Stand-in for a Firebase transport dropped-event recorder.
package scheduler;

import metrics.DropReason;

public class DropRecorder {
    public final String transportName;
    public final long count;
    public final DropReason reason;

    public DropRecorder(String transportName, long count, DropReason reason) {
        this.transportName = transportName;
        this.count = count;
        this.reason = reason;
    }
}
