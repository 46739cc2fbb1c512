// Stand-in for Firebase Remote Config's rollouts publishing runnable.
package publishing;

import rollouts.RolloutsSubscriber;
import rolloutstate.RolloutSnapshot;

public class PublishTask implements Runnable {
    public final RolloutsSubscriber subscriber;
    public final RolloutSnapshot snapshot;
    public final int kind;

    public PublishTask(RolloutsSubscriber subscriber, RolloutSnapshot snapshot, int kind) {
        this.subscriber = subscriber;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    /**
     * Empty; Firebase hands the snapshot to the subscriber.
     */
    @Override
    public void run() {
    }
}
