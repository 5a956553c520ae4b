/*
 * Route table for the settings navigation: each path string is paired with a screen wrapper from
 * SettingsScreenSingletons, and e0_2.E turns the pairs into one object when the class initializes.
 * The field is typed Object, so callers must cast it.
 */
package settings.ui2;

import aj.c0_2;

import kotlin.collections.e0_2;

public abstract class SettingsRoutes {
    public static final Object routes;

    static {
        // /license/{artifactId} carries the parameter that SettingsScreenLambda index 2 reads, and
        // the sort-by and auto-sign-in paths sit under /authentication.
        c0_2[] pairArr = {
            new c0_2("/appearance", SettingsScreenSingletons.appearanceScreen),
            new c0_2("/skip-segment", SettingsScreenSingletons.skipSegmentScreen),
            new c0_2("/", SettingsScreenSingletons.rootScreen),
            new c0_2("/app-info", SettingsScreenSingletons.appInfoScreen),
            new c0_2("/authentication", SettingsScreenSingletons.authenticationScreen),
            new c0_2("/garretec-account", SettingsScreenSingletons.garretecAccountScreen),
            new c0_2("/authentication/sort-by", SettingsScreenSingletons.sortByScreen),
            new c0_2("/authentication/auto-sign-in", SettingsScreenSingletons.autoSignInScreen),
            new c0_2("/telemetry", SettingsScreenSingletons.telemetryScreen),
            new c0_2("/developer", SettingsScreenSingletons.developerScreen),
            new c0_2("/licenses", SettingsScreenSingletons.licensesScreen),
            new c0_2("/license/{artifactId}", SettingsScreenSingletons.licenseScreen),
            new c0_2("/danmaku-settings", SettingsScreenSingletons.danmakuSettingsScreen),
            new c0_2("/subtitle-settings", SettingsScreenSingletons.subtitleSettingsScreen),
            new c0_2("/about-us", SettingsScreenSingletons.aboutUsScreen)
        };
        routes = e0_2.E(pairArr);
    }
}
