package app.plugin;

import playback.PlaybackSource;

/**
 * The server playback plugin's own media source part: DispatchLambda kind 11 (the plugin that the
 * playback session module installs with the Jellyfin API client) hands it to the playback set-up
 * first, before its services. Written from that caller; the set-up only lists it with the other
 * sources, so it carries nothing.
 */
public final class Plugin implements PlaybackSource {
}
