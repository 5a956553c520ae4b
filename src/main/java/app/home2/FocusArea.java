package app.home2;

/**
 * Where focus sits on the home screen: in the hero area at the top, or in the rows below it.
 */
public enum FocusArea {
    HERO,
    LIST
}
