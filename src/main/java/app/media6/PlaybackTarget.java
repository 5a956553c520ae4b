package app.media6;

/** Where a media version plays from: an Emby server item ({@link EmbySource}) or a local file ({@link LocalSource}). */
public interface PlaybackTarget {
}
