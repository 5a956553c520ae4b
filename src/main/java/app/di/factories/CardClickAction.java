package app.di.factories;

/** What a click on a server item card does: open its details, or play it. */
public enum CardClickAction {
    ShowDetails,
    Play
}
