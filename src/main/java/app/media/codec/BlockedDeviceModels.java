/*
 * Holds a fixed list of device model names, matched exactly against Build.MODEL.
 */
package app.media.codec;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BlockedDeviceModels {
    public static final List models = CollectionsKt.listOf(new String[]{"AFTKRT", "AFTKA", "AFTKM"});
}
