// Stand-in for Firebase Remote Config's component key: the component runtime hands out the fetch handler for it.
package config;

public final class ConfigComponent {
    private ConfigComponent() {
    }
}
