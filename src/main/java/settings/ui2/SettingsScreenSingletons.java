/*
 * Creates, once at class initialization, the wrapped composable bodies that SettingsRoutes maps to
 * paths, plus two bodies that are not in the route table. Each k1.e_2 wrapper takes a renderer
 * instance, false and a fixed integer. The renderer's constructor argument picks its branch, so
 * the index passed to SettingsScreenLambda decides which screen a field shows. Because
 * SettingsRoutes reads these fields in its own static block, this class is initialized whenever
 * the route table is built.
 */
package settings.ui2;

import app.auth.ui.ComposableSlotRenderer;

import app.filebrowser.DispatchFunction2;

public abstract class SettingsScreenSingletons {
    public static final k1.e_2 appearanceScreen;
    public static final k1.e_2 skipSegmentScreen;
    public static final k1.e_2 rootScreen;
    public static final k1.e_2 appInfoScreen;
    public static final k1.e_2 authenticationScreen;
    public static final k1.e_2 garretecAccountScreen;
    public static final k1.e_2 sortByScreen;
    public static final k1.e_2 autoSignInScreen;
    public static final k1.e_2 telemetryScreen;
    public static final k1.e_2 developerScreen;
    public static final k1.e_2 licensesScreen;
    public static final k1.e_2 licenseScreen;
    public static final k1.e_2 danmakuSettingsScreen;
    public static final k1.e_2 subtitleSettingsScreen;
    public static final k1.e_2 aboutUsScreen;
    public static final k1.e_2 animatedVisibilityContent;
    public static final k1.e_2 settingsDialogContent;

    static {
        // ComposableSlotRenderer with indices 25 to 29 backs the appearance, account, sort-by,
        // auto-sign-in and telemetry screens.
        ComposableSlotRenderer composableSlotRenderer = new ComposableSlotRenderer(25);
        // Changing a renderer index here changes what the matching route shows, so it must stay in
        // step with the renderer's branches.
        appearanceScreen = new k1.e_2(composableSlotRenderer, false, -1278629930);
        // SettingsScreenLambda index 6 calls SegmentSettingsScreen2.renderSegmentSettings.
        SettingsScreenLambda settingsScreenLambda = new SettingsScreenLambda(6);
        skipSegmentScreen = new k1.e_2(settingsScreenLambda, false, -1807548969);
        // Index 7 renders SettingsScreen, which backs the "/" route.
        SettingsScreenLambda settingsScreenLambda2 = new SettingsScreenLambda(7);
        rootScreen = new k1.e_2(settingsScreenLambda2, false, 1958499288);
        SettingsScreenLambda settingsScreenLambda3 = new SettingsScreenLambda(8);
        appInfoScreen = new k1.e_2(settingsScreenLambda3, false, 1429580249);
        SettingsScreenLambda settingsScreenLambda4 = new SettingsScreenLambda(9);
        authenticationScreen = new k1.e_2(settingsScreenLambda4, false, 900661210);
        ComposableSlotRenderer composableSlotRenderer2 = new ComposableSlotRenderer(26);
        garretecAccountScreen = new k1.e_2(composableSlotRenderer2, false, 371742171);
        ComposableSlotRenderer composableSlotRenderer3 = new ComposableSlotRenderer(27);
        sortByScreen = new k1.e_2(composableSlotRenderer3, false, -157176868);
        ComposableSlotRenderer composableSlotRenderer4 = new ComposableSlotRenderer(28);
        autoSignInScreen = new k1.e_2(composableSlotRenderer4, false, -686095907);
        ComposableSlotRenderer composableSlotRenderer5 = new ComposableSlotRenderer(29);
        telemetryScreen = new k1.e_2(composableSlotRenderer5, false, -1215014946);
        SettingsScreenLambda settingsScreenLambda5 = new SettingsScreenLambda(0);
        developerScreen = new k1.e_2(settingsScreenLambda5, false, -1743933985);
        SettingsScreenLambda settingsScreenLambda6 = new SettingsScreenLambda(1);
        licensesScreen = new k1.e_2(settingsScreenLambda6, false, -1365422015);
        // Index 2 reads artifactId from the route parameters, matching the /license/{artifactId}
        // path.
        SettingsScreenLambda settingsScreenLambda7 = new SettingsScreenLambda(2);
        licenseScreen = new k1.e_2(settingsScreenLambda7, false, -1894341054);
        SettingsScreenLambda settingsScreenLambda8 = new SettingsScreenLambda(3);
        danmakuSettingsScreen = new k1.e_2(settingsScreenLambda8, false, 1871707203);
        SettingsScreenLambda settingsScreenLambda9 = new SettingsScreenLambda(4);
        subtitleSettingsScreen = new k1.e_2(settingsScreenLambda9, false, 1342788164);
        SettingsScreenLambda settingsScreenLambda10 = new SettingsScreenLambda(5);
        aboutUsScreen = new k1.e_2(settingsScreenLambda10, false, 813869125);
        // DispatchFunction2 with indices 6 and 7 supplies the last two bodies, which
        // SettingsRoutes does not list.
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(6);
        animatedVisibilityContent = new k1.e_2(dispatchFunction2, false, -81874251);
        DispatchFunction2 dispatchFunction22 = new DispatchFunction2(7);
        settingsDialogContent = new k1.e_2(dispatchFunction22, false, -960365690);
    }
}
