package library.showcase;

/**
 * An entry the library showcase (screensaver) shows; LibraryShowcase is the one kind the code has.
 */
public interface ShowcaseEntry {
}
