// Stand-in for Firebase Remote Config's RolloutsState.
package rolloutstate;

public class RolloutSnapshot {
}
