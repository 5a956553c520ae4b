package app.media.codec;

import java.util.List;

import kotlin.collections.d0_2;

public abstract class BlockedDeviceModels {
    /**
     * Compared by equals against Build.MODEL, so entries must match exactly, including case.
     */
    public static final List models = d0_2.n(new String[]{"AFTKRT", "AFTKA", "AFTKM"});
}
