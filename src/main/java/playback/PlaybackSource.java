package playback;

/**
 * Written from its callers (the tree lacks it): a part that a playback plugin hands to the
 * playback manager through ResultHandler.Listener.onSuccess; app.bridge.SourceBridge (the
 * MediaFetcher the Koin module binds) is one.
 */
public interface PlaybackSource {
}
