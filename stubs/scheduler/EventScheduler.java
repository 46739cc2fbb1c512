// Stand-in for the Firebase transport WorkScheduler under the decompiler's name.
package scheduler;

import transport.DestinationContext;

public interface EventScheduler {
    void schedule(DestinationContext destination, int attempt, boolean force);
}
