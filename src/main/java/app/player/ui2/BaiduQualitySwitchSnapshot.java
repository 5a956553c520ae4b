/*
 * Bundles a SuccessResult playback, an item, a long position, a play-when-ready flag, a parameters
 * object and a choices map in final fields, so they can be kept and compared as one value. equals
 * checks all six fields, hashCode mixes the same six, and toString prints each one by name in
 * constructor order.
 */
package app.player.ui2;

import androidx.media3.common.b2_2;
import androidx.media3.common.f4_2;

import java.util.Map;

import app.progress2.SuccessResult;
import kotlin.jvm.internal.Intrinsics;

public final class BaiduQualitySwitchSnapshot {
    public final Map choices;
    public final SuccessResult playback;
    public final f4_2 parameters;
    public final boolean playWhenReady;
    public final b2_2 item;
    public final long position;

    public BaiduQualitySwitchSnapshot(SuccessResult playback, b2_2 item, long position, boolean playWhenReady, f4_2 parameters, Map choices) {
        // Only playback is null-checked; the other five references are stored exactly as given.
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playback = playback;
        this.item = item;
        this.position = position;
        this.playWhenReady = playWhenReady;
        this.parameters = parameters;
        this.choices = choices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaiduQualitySwitchSnapshot)) {
            return false;
        }
        BaiduQualitySwitchSnapshot baiduQualitySwitchSnapshot = (BaiduQualitySwitchSnapshot) obj;
        if (!Intrinsics.areEqual(this.playback, baiduQualitySwitchSnapshot.playback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, baiduQualitySwitchSnapshot.item)) {
            return false;
        }
        // Position is compared as an exact long, so two snapshots whose positions are even one
        // unit apart are not equal.
        if (this.position != baiduQualitySwitchSnapshot.position) {
            return false;
        }
        if (this.playWhenReady != baiduQualitySwitchSnapshot.playWhenReady) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameters, baiduQualitySwitchSnapshot.parameters)) {
            return false;
        }
        return Intrinsics.areEqual(this.choices, baiduQualitySwitchSnapshot.choices);
    }

    @Override
    public final int hashCode() {
        // The hash is built from playback outward, scaling by 31 between fields, so it draws on
        // the same six fields that equals compares.
        return this.choices.hashCode() + ((this.parameters.hashCode() + jk.b_2.f(jk.b_2.e((this.item.hashCode() + (this.playback.hashCode() * 31)) * 31, 31, this.position), 31, this.playWhenReady)) * 31);
    }

    @Override
    public final String toString() {
        return "BaiduQualitySwitchSnapshot(playback=" + this.playback + ", item=" + this.item + ", position=" + this.position + ", playWhenReady=" + this.playWhenReady + ", parameters=" + this.parameters + ", choices=" + this.choices + ")";
    }
}
