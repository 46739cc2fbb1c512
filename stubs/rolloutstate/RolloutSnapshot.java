// Stand-in for Firebase Remote Config's RolloutsState under the decompiler's name.
package rolloutstate;

public class RolloutSnapshot {
}
