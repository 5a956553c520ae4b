/*
 * Holds a fixed set of composable slot lambdas as static fields, built once when the class
 * initialises. Each field wraps a Function3 from SaverDispatcher, SettingsActionLambda or
 * ComposableSlotRenderer, picked by the integer it is constructed with. ComposableSlotRenderer
 * kinds 0 to 4 read several of these fields, and five fields here wrap those same kinds.
 * Constructing a renderer only stores its kind, so this cycle reads no field while the class is
 * still initialising.
 */
package app.auth.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.mapping.SaverDispatcher;

/**
 * Has only static members and is abstract, so it is never instantiated and its fields are read
 * directly.
 */
public abstract class ComposableSlots {

    /**
     * The first argument is the group key the Compose runtime uses to identify this lambda, and
     * every field here has a distinct key. The false argument creates the lambda untracked.
     * Changing a key changes how the runtime matches this content between compositions.
     */
    public static final ComposableLambdaImpl introSlot =
            new ComposableLambdaImpl(1129490761, false, new SaverDispatcher(23));

    public static final ComposableLambdaImpl introIconSlot =
            new ComposableLambdaImpl(-1964335192, false, new SaverDispatcher(24));

    public static final ComposableLambdaImpl homeItemSlot =
            new ComposableLambdaImpl(1271770798, false, new ComposableSlotRenderer(0));

    public static final ComposableLambdaImpl settingsBadgeSlot =
            new ComposableLambdaImpl(966426275, false, new SaverDispatcher(25));

    public static final ComposableLambdaImpl helpBadgeSlot =
            new ComposableLambdaImpl(-1835226584, false, new SaverDispatcher(26));

    public static final ComposableLambdaImpl continueWatchingSlot =
            new ComposableLambdaImpl(605966564, false, new SaverDispatcher(27));

    public static final ComposableLambdaImpl newReleaseSlot =
            new ComposableLambdaImpl(2099281001, false, new SaverDispatcher(28));

    public static final ComposableLambdaImpl homeButtonSlot =
            new ComposableLambdaImpl(1708945387, false, new SaverDispatcher(29));

    /**
     * From here on most fields wrap SettingsActionLambda kinds 0 to 9 or ComposableSlotRenderer
     * kinds, while SaverDispatcher supplies kinds 23 to 29 above.
     */
    public static final ComposableLambdaImpl searchButtonSlot =
            new ComposableLambdaImpl(1142033354, false, new SettingsActionLambda(3));

    public static final ComposableLambdaImpl settingsButtonSlot =
            new ComposableLambdaImpl(575121321, false, new SettingsActionLambda(4));

    public static final ComposableLambdaImpl gotItButtonSlot =
            new ComposableLambdaImpl(1586649552, false, new ComposableSlotRenderer(2));

    public static final ComposableLambdaImpl previousItemSlot =
            new ComposableLambdaImpl(-572721595, false, new SettingsActionLambda(5));

    public static final ComposableLambdaImpl nextItemSlot =
            new ComposableLambdaImpl(2026222342, false, new SettingsActionLambda(6));

    public static final ComposableLambdaImpl endedLabelSlot =
            new ComposableLambdaImpl(829188038, false, new SettingsActionLambda(7));

    public static final ComposableLambdaImpl microphoneSlot =
            new ComposableLambdaImpl(-483985557, false, new ComposableSlotRenderer(3));

    public static final ComposableLambdaImpl checkIconSlot =
            new ComposableLambdaImpl(1242180285, false, new SettingsActionLambda(0));

    public static final ComposableLambdaImpl liveLabelSlot =
            new ComposableLambdaImpl(2002740514, false, new ComposableSlotRenderer(1));

    public static final ComposableLambdaImpl repeatLabelSlot =
            new ComposableLambdaImpl(830601751, false, new SettingsActionLambda(1));

    public static final ComposableLambdaImpl subtitlesLabelSlot =
            new ComposableLambdaImpl(2138471068, false, new SettingsActionLambda(2));

    public static final ComposableLambdaImpl hearingImpairedSubtitlesSlot =
            new ComposableLambdaImpl(-92664383, false, new SettingsActionLambda(8));

    public static final ComposableLambdaImpl unreleasedLabelSlot =
            new ComposableLambdaImpl(1245827872, false, new SettingsActionLambda(9));

    public static final ComposableLambdaImpl infoRowSlot =
            new ComposableLambdaImpl(667895846, false, new ComposableSlotRenderer(4));
}
