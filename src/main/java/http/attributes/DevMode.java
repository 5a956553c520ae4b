/*
 * Reads the system property "io.ktor.development" once, at class load. Boolean.parseBoolean is
 * used, so only "true" in any letter case enables development mode, and an absent property leaves
 * it off.
 */
package http.attributes;

public abstract class DevMode {
    public static final boolean isDevelopment;

    static {
        boolean enabled;
        String property = System.getProperty("io.ktor.development");
        if (property != null) {
            enabled = Boolean.parseBoolean(property);
        } else {
            enabled = false;
        }
        isDevelopment = enabled;
    }
}
