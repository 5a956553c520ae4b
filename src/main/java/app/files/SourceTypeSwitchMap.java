/*
 * Switch lookup table for SourceType: an int array sized to the number of SourceType values, where
 * fixed positions 1 to 6 get case numbers and position 0 keeps Java's default 0, which matches no
 * case. Each entry is written inside its own try.
 */
package app.files;

import app.scan.SourceType;

public abstract class SourceTypeSwitchMap {

    public static final int[] $SwitchMap$app$media$model$SourceType;

    static {
        int[] map = new int[SourceType.values().length];
        try {
            SourceType type = SourceType.LOCAL;
            map[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SourceType type = SourceType.LOCAL;
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SourceType type = SourceType.LOCAL;
            map[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SourceType type = SourceType.LOCAL;
            map[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SourceType type = SourceType.LOCAL;
            map[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            SourceType type = SourceType.LOCAL;
            map[6] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$media$model$SourceType = map;
    }
}
