package app.module;

/**
 * The main screen's toolbar destination that is showing: the user's home rows, search, or the
 * user's own screen. The toolbar marks the active one and its buttons leave it alone. Written from
 * its users (the enum was missing).
 */
public enum TabDestination {
    Home,
    Search,
    User
}
