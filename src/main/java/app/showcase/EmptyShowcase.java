package app.showcase;

/**
 * Written from its callers (the tree lacks it): the showcase state when there is no item to show
 * (the home details flow starts with it and maps a missing showcase to it; the screensaver then
 * shows the app logo).
 */
public final class EmptyShowcase implements library.showcase.ShowcaseEntry {
    public static final EmptyShowcase INSTANCE = new EmptyShowcase();

    private EmptyShowcase() {
    }

    @Override
    public String toString() {
        return "EmptyShowcase";
    }
}
