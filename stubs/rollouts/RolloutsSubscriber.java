// Stand-in for Firebase Remote Config's RolloutsStateSubscriber under the decompiler's name.
package rollouts;

public interface RolloutsSubscriber {
}
