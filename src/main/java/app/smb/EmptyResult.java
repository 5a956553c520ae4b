/*
 * Declares one shared SearchResult instance that holds no data.
 */
package app.smb;

public final class EmptyResult extends SearchResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
