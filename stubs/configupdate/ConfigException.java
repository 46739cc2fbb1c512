// Stand-in for FirebaseRemoteConfigException under the decompiler's name.
package configupdate;

public class ConfigException extends RuntimeException {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
