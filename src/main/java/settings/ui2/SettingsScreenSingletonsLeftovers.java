/*
 * Leftover moved out of settings/ui2/SettingsScreenSingletons.java (NOTES 22), verbatim; kept out of the build: the
 * two singletons that nothing reads (animatedVisibilityContent and settingsDialogContent), built on the merged
 * app.filebrowser.DispatchFunction2's indices 6 and 7, which the tree lacks. The field declarations come first, then
 * their lines of the static initializer. At the end: the /authentication route's singleton (index 9), whose screen the
 * tree lacks (see SettingsRoutesLeftovers).
 */
package settings.ui2;

import app.filebrowser.DispatchFunction2;

    public static final androidx.compose.runtime.internal.ComposableLambda animatedVisibilityContent;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsDialogContent;
        // DispatchFunction2 with indices 6 and 7 supplies the last two bodies, which
        // SettingsRoutes does not list.
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(6);
        animatedVisibilityContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-81874251, false, dispatchFunction2);
        DispatchFunction2 dispatchFunction22 = new DispatchFunction2(7);
        settingsDialogContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-960365690, false, dispatchFunction22);

// The /authentication route's screen (SettingsScreenLambda index 9, in SettingsScreenLambdaLeftovers): field and initializer.
    public static final androidx.compose.runtime.internal.ComposableLambda authenticationScreen;
        SettingsScreenLambda settingsScreenLambda4 = new SettingsScreenLambda(9);
        authenticationScreen = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(900661210, false, settingsScreenLambda4);
