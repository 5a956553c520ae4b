/*
 * A static lookup table that maps each DanmakuDisplayArea ordinal to a case number from 1 to 6,
 * for FULL_SCREEN, TOP_HALF, BOTTOM_HALF, TOP_QUARTER, TOP_THIRD and CUSTOM in that order. It is
 * filled once in the static initializer, so a switch on a display area can index it by ordinal and
 * branch on the result.
 */
package danmaku;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;

public abstract class DanmakuDisplayAreaMaps {
    /**
     * Indexed by DanmakuDisplayArea.ordinal(). A slot left at 0 means no case number was assigned
     * for that constant.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Built for DisplayMode but never stored.
        int[] typeMapping = new int[DisplayMode.values().length];
        try {
            typeMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeMapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            typeMapping[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            typeMapping[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // Sized from values().length, so every constant has a slot. Each store sits in a try/catch
        // for NoSuchFieldError, so a constant that cannot be resolved leaves its slot at 0 instead
        // of failing class initialization.
        int[] iArr = new int[DanmakuDisplayArea.values().length];
        try {
            iArr[DanmakuDisplayArea.FULL_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DanmakuDisplayArea.TOP_HALF.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DanmakuDisplayArea.BOTTOM_HALF.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[DanmakuDisplayArea.TOP_QUARTER.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[DanmakuDisplayArea.TOP_THIRD.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[DanmakuDisplayArea.CUSTOM.ordinal()] = 6;
        } catch (NoSuchFieldError unused10) {
        }
        // The field is assigned only after all slots are written, so it is never seen half-filled.
        $EnumSwitchMapping$0 = iArr;
    }
}
