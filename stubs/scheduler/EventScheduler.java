// Stand-in for the Firebase transport WorkScheduler.
package scheduler;

import transport.DestinationContext;

public interface EventScheduler {
    void schedule(DestinationContext destination, int attempt, boolean force);
}
