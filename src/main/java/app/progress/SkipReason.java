package app.progress;

/**
 * Why a media row's progress is not synced (SkipResult); text is the form written in the sync
 * log, e.g. "skip(no_media_row)".
 */
public enum SkipReason {
    MEDIA_SERVER_SOURCE("media_server_source"),
    MISSING_EPISODE("missing_episode"),
    MULTI_EPISODE_FILE("multi_episode_file"),
    NOT_SCRAPED("not_scraped"),
    NO_MEDIA_ROW("no_media_row"),
    UNSUPPORTED_TYPE("unsupported_type");

    public final String text;

    SkipReason(String text) {
        this.text = text;
    }
}
