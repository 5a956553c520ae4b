/*
 * Holds one shared static array of two integer attribute identifiers.
 */
package app.encoding;

public abstract class ThemeAttributes {
    public static final int[] ATTRS = {2130968828, 2130968977};
}
