// Stand-in for FirebaseRemoteConfigException.
package configupdate;

/**
 * Unchecked here, unlike Firebase's exception, which extends the checked FirebaseException.
 */
public class ConfigException extends RuntimeException {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
