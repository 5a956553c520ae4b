package panels

/**
 * The view a player host shows its video in; [PanelView.getPanelView] hands it to the plugins.
 * Written from app/subtitles/SubtitlePanel, which reads it from the host and passes it on.
 */
interface PanelSurface
