/*
 * Holds one public, ordered array of twelve integer attribute IDs and nothing else.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969140, 2130969395, 2130969788, 2130969890, 2130969911};
}
