package app.media8;

/**
 * Outcome of resolving a playback path into something the player can open: Success (URL and
 * headers), NotFound, WebDavMissingUrl or ResolveError (written from its subclasses and the local
 * player's PlayerUrlResolver, which switches over them).
 */
public abstract class ResolveResult {
    protected ResolveResult() {
    }
}
