/*
 * Single shared TrackKey instance; it declares no equals of its own.
 */
package app.player.ui2;

public final class NoSubtitleState extends TrackKey {
    public static final NoSubtitleState INSTANCE = new NoSubtitleState();

}
