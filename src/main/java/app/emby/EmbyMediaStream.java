/*
 * Holds one stream's optional attributes: type, codec, width, height, video range and range type,
 * channel count and layout, language and display title. The constructor takes a presence bit mask
 * and leaves null any field whose bit is clear, whatever argument was passed for it. equals,
 * hashCode and toString cover the ten final fields only.
 */
package app.emby;

import androidx.compose.runtime.Immutable;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Immutable
@Serializable
public final class EmbyMediaStream {
    @NotNull
    public static final EmbyMediaStreamCompanion Companion = new EmbyMediaStreamCompanion();
    public final String type;
    public final String codec;
    public final Integer width;
    public final Integer height;
    public final String videoRange;
    public final String videoRangeType;
    public final Integer channels;
    public final String channelLayout;
    public final String language;
    public final String displayTitle;
    /** The stream's profile ("Profile"; for audio e.g. "Dolby Atmos"), set by the serializer; not part of equals. */
    public String profile;

    // Each bit of mask marks a field that was present; missing fields stay null.
    public EmbyMediaStream(int mask, String type, String codec, Integer width, Integer height, String videoRange, String videoRangeType, Integer channels, String channelLayout, String language, String displayTitle) {
        // Bit layout: 1 type, 2 codec, 4 width, 8 height, 020 (16) videoRange, 040 (32)
        // videoRangeType, 0100 (64) channels, 0200 (128) channelLayout, 0400 (256) language, 01000
        // (512) displayTitle. E.g. mask 3 keeps type and codec and nulls the other eight, even
        // when their arguments are non-null.
        if ((mask & 1) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((mask & 2) == 0) {
            this.codec = null;
        } else {
            this.codec = codec;
        }
        if ((mask & 4) == 0) {
            this.width = null;
        } else {
            this.width = width;
        }
        if ((mask & 8) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        // The masks from here on are octal literals: 020 is 16, the fifth bit.
        if ((mask & 020) == 0) {
            this.videoRange = null;
        } else {
            this.videoRange = videoRange;
        }
        if ((mask & 040) == 0) {
            this.videoRangeType = null;
        } else {
            this.videoRangeType = videoRangeType;
        }
        if ((mask & 0100) == 0) {
            this.channels = null;
        } else {
            this.channels = channels;
        }
        if ((mask & 0200) == 0) {
            this.channelLayout = null;
        } else {
            this.channelLayout = channelLayout;
        }
        if ((mask & 0400) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((mask & 01000) == 0) {
            this.displayTitle = null;
        } else {
            this.displayTitle = displayTitle;
        }
    }

    /**
     * Null-safe comparison field by field, so two streams that both lack a field still match on
     * it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyMediaStream)) {
            return false;
        }
        EmbyMediaStream embyMediaStream = (EmbyMediaStream) obj;
        if (!Intrinsics.areEqual(type, embyMediaStream.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(codec, embyMediaStream.codec)) {
            return false;
        }
        if (!Intrinsics.areEqual(width, embyMediaStream.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(height, embyMediaStream.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoRange, embyMediaStream.videoRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoRangeType, embyMediaStream.videoRangeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(channels, embyMediaStream.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelLayout, embyMediaStream.channelLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(language, embyMediaStream.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayTitle, embyMediaStream.displayTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the ten fields in equals order, with a null field adding 0;
        // the last field, displayTitle, is added without a final multiply.
        int hashCode = 0;
        String str = type;
        int n = (str == null ? 0 : str.hashCode()) * 31;
        str = codec;
        n = (n + (str == null ? 0 : str.hashCode())) * 31;
        Object o = width;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = height;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = videoRange;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = videoRangeType;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = channels;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = channelLayout;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        o = language;
        n = (n + (o == null ? 0 : o.hashCode())) * 31;
        Object o2 = displayTitle;
        if (o2 != null) {
            hashCode = o2.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        // Labels use capitalized names ("Type=", "Codec=", ...) instead of the Java field names,
        // and the mutable profile is not printed.
        StringBuilder sb = new StringBuilder("EmbyMediaStream(Type=").append(type).append(", Codec=").append(codec).append(", Width=");
        sb.append(width);
        sb.append(", Height=");
        sb.append(height);
        sb.append(", VideoRange=");
        sb.append(videoRange).append(", VideoRangeType=").append(videoRangeType).append(", Channels=");
        sb.append(channels);
        sb.append(", ChannelLayout=");
        sb.append(channelLayout);
        sb.append(", Language=");
        return sb.append(language).append(", DisplayTitle=").append(displayTitle).append(")").toString();
    }

}
