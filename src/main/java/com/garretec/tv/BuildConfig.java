package com.garretec.tv;

/**
 * Build constants of the app, as the Android build would generate them (ACRA reads them by
 * reflection). The values are those the app logs at start (LogInitializer).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garretec.tv";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.3.1";
}
