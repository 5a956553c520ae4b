package filters;

/**
 * The library grid's filter: show only unwatched items and/or only favourites. The grid's header
 * toggles (app.task.GridActionListener) flip the flags and hand the filter to the grid's Scope;
 * the status line (app.task.GridLoadCallback) reads them back. Written from its callers.
 */
public final class ItemFilter {
    public boolean unwatched;
    public boolean favorites;
}
