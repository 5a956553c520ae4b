/*
 * Nine stateless RemoteFavorites singletons. With no equals override, each constant equals only
 * itself, so callers must tell them apart by reference.
 */
package app.player.ui2;

public final class SimpleAction implements RemoteFavorites {
    public static final SimpleAction FIRST = new SimpleAction();
    public static final SimpleAction SECOND = new SimpleAction();
    public static final SimpleAction THIRD = new SimpleAction();
    public static final SimpleAction FOURTH = new SimpleAction();
    public static final SimpleAction FIFTH = new SimpleAction();
    public static final SimpleAction SIXTH = new SimpleAction();
    public static final SimpleAction SEVENTH = new SimpleAction();
    public static final SimpleAction EIGHTH = new SimpleAction();
    public static final SimpleAction NINTH = new SimpleAction();
}
