// Stand-in for Firebase Sessions' session settings entry under the decompiler's name.
package settings;

public final class ConfigEntry {
}
