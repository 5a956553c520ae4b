/*
 * Stateless SessionState singleton; use INSTANCE rather than creating new instances.
 */
package app.player2;

public final class PlaceholderState extends SessionState {
    public static final PlaceholderState INSTANCE = new PlaceholderState();
}
