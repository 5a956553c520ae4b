/*
 * Immutable value that records the state needed to resume playback around a quality switch. It has
 * value equality and hashing across all six fields.
 */
package app.player2;

import androidx.media3.common.TrackSelectionParameters;
import app.media8.Success;
import descriptors.Utils;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
public final class QualitySwitchSnapshot {
    public final TrackSelectionParameters parameters;
    public final boolean playWhenReady;
    public final androidx.media3.common.MediaItem item;
    public final Map choices;
    public final long position;
    public final Success playback;

    public QualitySwitchSnapshot(Success success, androidx.media3.common.MediaItem item, long position, boolean playWhenReady, TrackSelectionParameters parameters, Map map) {
        // Only playback is null-checked here, but hashCode calls hashCode on item, parameters and
        // choices, so those must be non-null too.
        Intrinsics.checkNotNullParameter(success, "playback");
        this.playback = success;
        this.item = item;
        this.position = position;
        this.playWhenReady = playWhenReady;
        this.parameters = parameters;
        this.choices = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QualitySwitchSnapshot)) {
            return false;
        }
        QualitySwitchSnapshot qualitySwitchSnapshot = (QualitySwitchSnapshot) obj;
        return Intrinsics.areEqual(this.playback, qualitySwitchSnapshot.playback) && Intrinsics.areEqual(this.item, qualitySwitchSnapshot.item) && this.position == qualitySwitchSnapshot.position && this.playWhenReady == qualitySwitchSnapshot.playWhenReady && Intrinsics.areEqual(this.parameters, qualitySwitchSnapshot.parameters) && Intrinsics.areEqual(this.choices, qualitySwitchSnapshot.choices);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order playback, item, position, playWhenReady, parameters,
        // choices, multiplying by 31 between steps, with the Utils helpers mixing in the long and
        // the boolean.
        return this.choices.hashCode() + ((this.parameters.hashCode() + Utils.hashBoolean(Utils.hashLong((this.item.hashCode() + (this.playback.hashCode() * 31)) * 31, 31, this.position), 31, this.playWhenReady)) * 31);
    }

    @Override
    public final String toString() {
        return "BaiduQualitySwitchSnapshot(playback=" + this.playback + ", item=" + this.item + ", position=" + this.position + ", playWhenReady=" + this.playWhenReady + ", parameters=" + this.parameters + ", choices=" + this.choices + ")";
    }
}
