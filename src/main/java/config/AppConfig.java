package config;

/**
 * App-wide switches.
 */
public final class AppConfig {

    /** Firebase Analytics events are sent only while this is true. */
    public static boolean analyticsEnabled = true;

    private AppConfig() {
    }
}
