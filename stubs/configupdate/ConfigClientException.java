// Stand-in for FirebaseRemoteConfigClientException.
package configupdate;

public class ConfigClientException extends ConfigException {
    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
