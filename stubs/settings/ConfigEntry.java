// Stand-in for Firebase Sessions' session settings entry.
package settings;

public final class ConfigEntry {
}
