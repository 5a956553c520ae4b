/*
 * Abstract base with no members, extended by EmptyResult and FoundResult.
 */
package app.smb;

public abstract class SearchResult {
}
