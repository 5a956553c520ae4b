package app.auth.ui;

import lambdas.ComposableLambda;

import app.mapping.SaverDispatcher;

/**
 * Shared composable slots. Each one pairs a renderer kind with a fixed int key. Changing the kind
 * changes what the slot draws, whatever the field is named.
 */
public abstract class ComposableSlots {

    public static final ComposableLambda introSlot =
            new ComposableLambda(new SaverDispatcher(23), false, 1129490761);

    public static final ComposableLambda introIconSlot =
            new ComposableLambda(new SaverDispatcher(24), false, -1964335192);

    /**
     * Renderer kind 0 lays out introSlot and introIconSlot. ComposableSlotRenderer reads these
     * fields only when it is invoked.
     */
    public static final ComposableLambda homeItemSlot =
            new ComposableLambda(new ComposableSlotRenderer(0), false, 1271770798);

    public static final ComposableLambda settingsBadgeSlot =
            new ComposableLambda(new SaverDispatcher(25), false, 966426275);

    public static final ComposableLambda helpBadgeSlot =
            new ComposableLambda(new SaverDispatcher(26), false, -1835226584);

    public static final ComposableLambda continueWatchingSlot =
            new ComposableLambda(new SaverDispatcher(27), false, 605966564);

    public static final ComposableLambda newReleaseSlot =
            new ComposableLambda(new SaverDispatcher(28), false, 2099281001);

    public static final ComposableLambda homeButtonSlot =
            new ComposableLambda(new SaverDispatcher(29), false, 1708945387);

    public static final ComposableLambda searchButtonSlot =
            new ComposableLambda(new SettingsActionLambda(3), false, 1142033354);

    public static final ComposableLambda settingsButtonSlot =
            new ComposableLambda(new SettingsActionLambda(4), false, 575121321);

    /**
     * Renderer kind 2 lays out the home, search and settings button slots.
     */
    public static final ComposableLambda gotItButtonSlot =
            new ComposableLambda(new ComposableSlotRenderer(2), false, 1586649552);

    public static final ComposableLambda previousItemSlot =
            new ComposableLambda(new SettingsActionLambda(5), false, -572721595);

    public static final ComposableLambda nextItemSlot =
            new ComposableLambda(new SettingsActionLambda(6), false, 2026222342);

    public static final ComposableLambda endedLabelSlot =
            new ComposableLambda(new SettingsActionLambda(7), false, 829188038);

    /**
     * Renderer kind 3 renders endedLabelSlot.
     */
    public static final ComposableLambda microphoneSlot =
            new ComposableLambda(new ComposableSlotRenderer(3), false, -483985557);

    public static final ComposableLambda checkIconSlot =
            new ComposableLambda(new SettingsActionLambda(0), false, 1242180285);

    /**
     * Renderer kind 1 renders checkIconSlot.
     */
    public static final ComposableLambda liveLabelSlot =
            new ComposableLambda(new ComposableSlotRenderer(1), false, 2002740514);

    public static final ComposableLambda repeatLabelSlot =
            new ComposableLambda(new SettingsActionLambda(1), false, 830601751);

    public static final ComposableLambda subtitlesLabelSlot =
            new ComposableLambda(new SettingsActionLambda(2), false, 2138471068);

    public static final ComposableLambda hearingImpairedSubtitlesSlot =
            new ComposableLambda(new SettingsActionLambda(8), false, -92664383);

    public static final ComposableLambda unreleasedLabelSlot =
            new ComposableLambda(new SettingsActionLambda(9), false, 1245827872);

    /**
     * Renderer kind 4 renders hearingImpairedSubtitlesSlot followed by unreleasedLabelSlot.
     */
    public static final ComposableLambda infoRowSlot =
            new ComposableLambda(new ComposableSlotRenderer(4), false, 667895846);
}
