/*
 * Describes one media source as a kotlinx.serialization model in which all twelve properties are
 * optional and nullable. The properties run from id and name through size, bitrate, runtime ticks
 * and the media stream list to the direct play and direct stream flags. The masked constructor
 * keeps an argument only when its presence bit is set. Code builds instances through the full
 * constructor or the id-only shorthand. The serializer for the stream list is created lazily and
 * kept in childSerializers. equals and hashCode cover every field, and toString labels each one
 * with a capitalized name.
 */
package app.emby;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyMediaSource {
    @org.jetbrains.annotations.NotNull
    public static final EmbyMediaSourceCompanion Companion = new EmbyMediaSourceCompanion();
    /**
     * One slot per property in constructor order. Only slot 7, mediaStreams, holds a serializer,
     * built on first use by SwitchSupplier(1); the null slots keep nothing. PUBLICATION mode may
     * let racing threads each compute the value, but only one value is published.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(1)), null, null, null, null};
    public final String container;
    public final Integer bitrate;
    public final String id;
    public final Boolean isRemote;
    public final List mediaStreams;
    public final String name;
    public final String path;
    public final String protocol;
    public final Long runTimeTicks;
    public final Long size;
    public final Boolean supportsDirectPlay;
    public final Boolean supportsDirectStream;

    // Each bit of i marks a property that was present in the decoded input.
    public EmbyMediaSource(int i, String id, String name, String path, String container, Long size, Integer bitrate, Long runTimeTicks, List mediaStreams, Boolean isRemote, String protocol, Boolean supportsDirectPlay, Boolean supportsDirectStream) {
        // Unlike EmbyCredentials, no bit is required, so any mask is accepted. For example, i = 5
        // (bits 0 and 2) keeps id and path and leaves the other ten fields null.
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.path = null;
        } else {
            this.path = path;
        }
        if ((i & 8) == 0) {
            this.container = null;
        } else {
            this.container = container;
        }
        if ((i & 16) == 0) {
            this.size = null;
        } else {
            this.size = size;
        }
        if ((i & 32) == 0) {
            this.bitrate = null;
        } else {
            this.bitrate = bitrate;
        }
        if ((i & 64) == 0) {
            this.runTimeTicks = null;
        } else {
            this.runTimeTicks = runTimeTicks;
        }
        // Bit 7 (128) is the mediaStreams list, the one element whose serializer is held in
        // childSerializers[7].
        if ((i & 128) == 0) {
            this.mediaStreams = null;
        } else {
            this.mediaStreams = mediaStreams;
        }
        if ((i & 256) == 0) {
            this.isRemote = null;
        } else {
            this.isRemote = isRemote;
        }
        if ((i & 512) == 0) {
            this.protocol = null;
        } else {
            this.protocol = protocol;
        }
        // The two high bits, 1024 and 2048, cover the direct play and direct stream flags. A mask
        // of 4095 keeps all twelve arguments.
        if ((i & 1024) == 0) {
            this.supportsDirectPlay = null;
        } else {
            this.supportsDirectPlay = supportsDirectPlay;
        }
        if ((i & 2048) == 0) {
            this.supportsDirectStream = null;
        } else {
            this.supportsDirectStream = supportsDirectStream;
        }
    }

    /**
     * Compares all twelve fields in constructor order with areEqual, which accepts nulls.
     * mediaStreams is compared with List equality, so element order matters.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyMediaSource)) {
            return false;
        }
        EmbyMediaSource embyMediaSource = (EmbyMediaSource) obj;
        if (!Intrinsics.areEqual(this.id, embyMediaSource.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, embyMediaSource.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, embyMediaSource.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.container, embyMediaSource.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, embyMediaSource.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitrate, embyMediaSource.bitrate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runTimeTicks, embyMediaSource.runTimeTicks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaStreams, embyMediaSource.mediaStreams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRemote, embyMediaSource.isRemote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protocol, embyMediaSource.protocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportsDirectPlay, embyMediaSource.supportsDirectPlay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportsDirectStream, embyMediaSource.supportsDirectStream)) {
            return false;
        }
        return true;
    }

    /**
     * Each field adds 0 when null, and the running total is multiplied by 31 before the next field
     * is added. An instance with every field null hashes to 0.
     */
    public final int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String path = this.path;
        int hashCode3 = (hashCode2 + (path == null ? 0 : path.hashCode())) * 31;
        String container = this.container;
        int hashCode4 = (hashCode3 + (container == null ? 0 : container.hashCode())) * 31;
        Long size = this.size;
        int hashCode5 = (hashCode4 + (size == null ? 0 : size.hashCode())) * 31;
        Integer bitrate = this.bitrate;
        int hashCode6 = (hashCode5 + (bitrate == null ? 0 : bitrate.hashCode())) * 31;
        Long runTimeTicks = this.runTimeTicks;
        int hashCode7 = (hashCode6 + (runTimeTicks == null ? 0 : runTimeTicks.hashCode())) * 31;
        List mediaStreams = this.mediaStreams;
        int hashCode8 = (hashCode7 + (mediaStreams == null ? 0 : mediaStreams.hashCode())) * 31;
        Boolean isRemote = this.isRemote;
        int hashCode9 = (hashCode8 + (isRemote == null ? 0 : isRemote.hashCode())) * 31;
        String protocol = this.protocol;
        int hashCode10 = (hashCode9 + (protocol == null ? 0 : protocol.hashCode())) * 31;
        Boolean supportsDirectPlay = this.supportsDirectPlay;
        int hashCode11 = (hashCode10 + (supportsDirectPlay == null ? 0 : supportsDirectPlay.hashCode())) * 31;
        Boolean supportsDirectStream = this.supportsDirectStream;
        if (supportsDirectStream != null) {
            i = supportsDirectStream.hashCode();
        }
        return hashCode11 + i;
    }

    public final String toString() {
        // The labels use capitalized property names (Id, Name, Path and so on) rather than the
        // Java field names.
        StringBuilder builder = new StringBuilder("EmbyMediaSource(Id=").append(this.id).append(", Name=").append(this.name).append(", Path=");
        builder.append(this.path).append(", Container=").append(this.container).append(", Size=");
        builder.append(this.size);
        builder.append(", Bitrate=");
        builder.append(this.bitrate);
        builder.append(", RunTimeTicks=");
        builder.append(this.runTimeTicks);
        builder.append(", MediaStreams=");
        builder.append(this.mediaStreams);
        builder.append(", IsRemote=");
        builder.append(this.isRemote);
        builder.append(", Protocol=");
        builder.append(this.protocol);
        builder.append(", SupportsDirectPlay=");
        builder.append(this.supportsDirectPlay);
        builder.append(", SupportsDirectStream=");
        builder.append(this.supportsDirectStream);
        builder.append(")");
        return builder.toString();
    }

    // Bit 0 of mask set means the id takes its default (null).
    public EmbyMediaSource(String id, int mask) {
        // Every field except id is passed as null. For example, new EmbyMediaSource("x", 0) keeps
        // id "x", while mask 1 gives an instance whose fields are all null.
        this((mask & 1) != 0 ? null : id, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * A plain constructor with no null checks: every property is nullable and stored as given.
     */
    public EmbyMediaSource(String id, String name, String path, String container, Long size, Integer bitrate, Long runTimeTicks, List mediaStreams, Boolean isRemote, String protocol, Boolean supportsDirectPlay, Boolean supportsDirectStream) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.container = container;
        this.size = size;
        this.bitrate = bitrate;
        this.runTimeTicks = runTimeTicks;
        this.mediaStreams = mediaStreams;
        this.isRemote = isRemote;
        this.protocol = protocol;
        this.supportsDirectPlay = supportsDirectPlay;
        this.supportsDirectStream = supportsDirectStream;
    }
}
