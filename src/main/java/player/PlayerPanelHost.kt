package player

import panels.PanelView

/**
 * The player state that app/auth/callback/ManagedState hands its playback plugins (getState()):
 * the [PanelView] that app/subtitles/SubtitlePanel implements on a player holder. Written from
 * ManagedState, which returns its SubtitlePanel under this type.
 */
interface PlayerPanelHost : PanelView
