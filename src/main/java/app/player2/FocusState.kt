package app.player2

/**
 * Where the remote's keys go on the local player screen: the controller is hidden, the controller
 * (HUD) is showing, or a side panel is open. Written from its callers (PlayerFocusPilot,
 * LocalPlayerActivity, LocalPlayerCallbacks, PlayerActions), which switch on the ordinal in this order.
 */
enum class FocusState {
    HUD_HIDDEN,
    HUD_VISIBLE,
    PANEL_OPEN,
}
