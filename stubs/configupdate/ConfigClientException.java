// Stand-in for FirebaseRemoteConfigClientException under the decompiler's name.
package configupdate;

public class ConfigClientException extends ConfigException {
    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
