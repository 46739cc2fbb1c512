// Stand-in for Firebase Remote Config's RolloutsStateFactory.
package rolloutmapping;

import remoteconfig.ConfigSnapshot;
import rolloutstate.RolloutSnapshot;

public class RolloutsMapper {
    /**
     * Input ignored; Firebase maps its rollouts.
     */
    public RolloutSnapshot toSnapshot(ConfigSnapshot snapshot) {
        return new RolloutSnapshot();
    }
}
