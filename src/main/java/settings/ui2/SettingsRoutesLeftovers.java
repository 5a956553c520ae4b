/*
 * Leftover moved out of settings/ui2/SettingsRoutes.java (NOTES 22), verbatim; kept out of the build: the
 * /authentication route, whose screen (auth.AuthenticationScreen.AuthenticationContent, SettingsScreenLambda index 9)
 * the tree lacks. Nothing navigates to /authentication (the settings root's items open the account, segment, danmaku,
 * subtitle, about, app-info and appearance routes); its singleton and body are in SettingsScreenSingletonsLeftovers and
 * SettingsScreenLambdaLeftovers.
 */
package settings.ui2;

            new Pair("/authentication", SettingsScreenSingletons.authenticationScreen),
