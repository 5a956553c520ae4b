/*
 * Route table for the settings navigation: each path string is paired with a screen wrapper from
 * SettingsScreenSingletons, and MapsKt.mapOf turns the pairs into one object when the class initializes.
 * The field is typed Object, so callers must cast it.
 */
package settings.ui2;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public abstract class SettingsRoutes {
    public static final Object routes;

    static {
        // /license/{artifactId} carries the parameter that SettingsScreenLambda index 2 reads, and
        // the sort-by and auto-sign-in paths sit under /authentication.
        Pair[] pairArr = {
            new Pair("/appearance", SettingsScreenSingletons.appearanceScreen),
            new Pair("/skip-segment", SettingsScreenSingletons.skipSegmentScreen),
            new Pair("/", SettingsScreenSingletons.rootScreen),
            new Pair("/app-info", SettingsScreenSingletons.appInfoScreen),
            new Pair("/garretec-account", SettingsScreenSingletons.garretecAccountScreen),
            new Pair("/authentication/sort-by", SettingsScreenSingletons.sortByScreen),
            new Pair("/authentication/auto-sign-in", SettingsScreenSingletons.autoSignInScreen),
            new Pair("/telemetry", SettingsScreenSingletons.telemetryScreen),
            new Pair("/developer", SettingsScreenSingletons.developerScreen),
            new Pair("/licenses", SettingsScreenSingletons.licensesScreen),
            new Pair("/license/{artifactId}", SettingsScreenSingletons.licenseScreen),
            new Pair("/danmaku-settings", SettingsScreenSingletons.danmakuSettingsScreen),
            new Pair("/subtitle-settings", SettingsScreenSingletons.subtitleSettingsScreen),
            new Pair("/about-us", SettingsScreenSingletons.aboutUsScreen)
        };
        routes = MapsKt.mapOf(pairArr);
    }
}
