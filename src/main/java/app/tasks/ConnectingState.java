/*
 * Singleton SourceResult for an SMB connection attempt still in progress.
 */
package app.tasks;

public final class ConnectingState extends SourceResult {
    public static final ConnectingState INSTANCE = new ConnectingState();
}
