package app.module2;

/**
 * Written from its caller (PlayerEngineSwitcher.restoreAfterSwitch): how the saved audio and text
 * tracks came back after an engine switch, as the RESTORE log line names it.
 */
public enum RestoreResult {
    OK,
    FALLBACK_DEFAULT
}
