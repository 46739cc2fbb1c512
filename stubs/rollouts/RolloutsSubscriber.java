// Stand-in for Firebase Remote Config's RolloutsStateSubscriber.
package rollouts;

public interface RolloutsSubscriber {
}
