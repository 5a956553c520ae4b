package app.auth;

/**
 * The setting that points the app's own servers (the account server behind AuthApi, RuntimeKeyApi,
 * ProgressApi and Pan123Api, the token refresh, the log upload and the update check) at another
 * address: the system property "garretec.server.url", a base URL ending in '/'. Unset, each caller
 * keeps the fixed address it names.
 */
public final class ServerOverride {
    public static final String PROPERTY = "garretec.server.url";

    private ServerOverride() {
    }

    public static String baseUrl(String fixed) {
        String override = System.getProperty(PROPERTY);
        return override == null || override.trim().isEmpty() ? fixed : override;
    }
}
