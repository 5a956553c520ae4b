package preferences;

/**
 * When a card shows the watched badge (app.settings2.ConfigService.WATCHED_INDICATOR). Written
 * from its users, which name these three constants; the class was missing.
 */
public enum WatchedBadgeMode {
    ALWAYS,
    EPISODES_ONLY,
    NEVER
}
