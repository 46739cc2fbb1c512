/*
 * Remote configuration source with a suspending fetch and getters for an enabled flag, a config
 * entry and a sampling rate.
 */
package sessionconfig;

import coroutines.ContinuationHandle;

import settings.ConfigEntry;

public interface RemoteConfigSource {
  Object fetchConfig(ContinuationHandle continuation);

  /**
   * Boxed return types let implementations return null.
   */
  Boolean isEnabled();

  ConfigEntry getConfig();

  Double getSamplingRate();
}
