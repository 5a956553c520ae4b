/*
 * Creates, once at class initialization, the wrapped composable bodies that SettingsRoutes maps to
 * paths, plus two bodies that are not in the route table. Each composableLambdaInstance wrapper takes a renderer
 * instance, false and a fixed integer. The renderer's constructor argument picks its branch, so
 * the index passed to SettingsScreenLambda decides which screen a field shows. Because
 * SettingsRoutes reads these fields in its own static block, this class is initialized whenever
 * the route table is built.
 */
package settings.ui2;

import app.auth.ui.ComposableSlotRenderer;


public abstract class SettingsScreenSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda appearanceScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda skipSegmentScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda rootScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda appInfoScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda garretecAccountScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda sortByScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda autoSignInScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda telemetryScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda developerScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda licensesScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda licenseScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda danmakuSettingsScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda subtitleSettingsScreen;
    public static final androidx.compose.runtime.internal.ComposableLambda aboutUsScreen;

    static {
        // ComposableSlotRenderer with indices 25 to 29 backs the appearance, account, sort-by,
        // auto-sign-in and telemetry screens.
        ComposableSlotRenderer composableSlotRenderer = new ComposableSlotRenderer(25);
        // Changing a renderer index here changes what the matching route shows, so it must stay in
        // step with the renderer's branches.
        appearanceScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1278629930, false, composableSlotRenderer);
        // SettingsScreenLambda index 6 calls SegmentSettingsScreen.renderSegmentSettings.
        SettingsScreenLambda settingsScreenLambda = new SettingsScreenLambda(6);
        skipSegmentScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1807548969, false, settingsScreenLambda);
        // Index 7 renders SettingsScreen, which backs the "/" route.
        SettingsScreenLambda settingsScreenLambda2 = new SettingsScreenLambda(7);
        rootScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1958499288, false, settingsScreenLambda2);
        SettingsScreenLambda settingsScreenLambda3 = new SettingsScreenLambda(8);
        appInfoScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1429580249, false, settingsScreenLambda3);
        ComposableSlotRenderer composableSlotRenderer2 = new ComposableSlotRenderer(26);
        garretecAccountScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(371742171, false, composableSlotRenderer2);
        ComposableSlotRenderer composableSlotRenderer3 = new ComposableSlotRenderer(27);
        sortByScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-157176868, false, composableSlotRenderer3);
        ComposableSlotRenderer composableSlotRenderer4 = new ComposableSlotRenderer(28);
        autoSignInScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-686095907, false, composableSlotRenderer4);
        ComposableSlotRenderer composableSlotRenderer5 = new ComposableSlotRenderer(29);
        telemetryScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1215014946, false, composableSlotRenderer5);
        SettingsScreenLambda settingsScreenLambda5 = new SettingsScreenLambda(0);
        developerScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1743933985, false, settingsScreenLambda5);
        SettingsScreenLambda settingsScreenLambda6 = new SettingsScreenLambda(1);
        licensesScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1365422015, false, settingsScreenLambda6);
        // Index 2 reads artifactId from the route parameters, matching the /license/{artifactId}
        // path.
        SettingsScreenLambda settingsScreenLambda7 = new SettingsScreenLambda(2);
        licenseScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1894341054, false, settingsScreenLambda7);
        SettingsScreenLambda settingsScreenLambda8 = new SettingsScreenLambda(3);
        danmakuSettingsScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1871707203, false, settingsScreenLambda8);
        SettingsScreenLambda settingsScreenLambda9 = new SettingsScreenLambda(4);
        subtitleSettingsScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1342788164, false, settingsScreenLambda9);
        SettingsScreenLambda settingsScreenLambda10 = new SettingsScreenLambda(5);
        aboutUsScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(813869125, false, settingsScreenLambda10);
    }
}
