/*
 * Describes one media stream as ten optional fields, any of which may be null. The constructor
 * copies an argument only when its bit in presenceMask is set and stores null otherwise. equals
 * compares all ten fields null-safely, hashCode folds them with a multiply-by-31 chain that counts
 * null as 0, and toString lists every field by name.
 */
package emby;

import interop.ExposedField;

import kotlin.jvm.internal.Intrinsics;

import serialization.SerialModel;

import stability.StableModel;

@SerialModel
@StableModel
public final class EmbyMediaStream {
    /**
     * A single static companion instance, created when the class loads and marked with
     * ExposedField.
     */
    @ExposedField
    public static final EmbyMediaStreamCompanion Companion = new EmbyMediaStreamCompanion();
    /**
     * Field names keep their capitalized spelling; every field is final and is null when its
     * presence bit was clear.
     */
    public final String Type;
    public final String Codec;
    /**
     * The numeric fields are boxed Integers, so a missing width, height or channel count is null
     * rather than 0.
     */
    public final Integer Width;
    public final Integer Height;
    public final String VideoRange;
    public final String VideoRangeType;
    public final Integer Channels;
    public final String ChannelLayout;
    public final String Language;
    public final String DisplayTitle;

    // Each bit of presenceMask tells whether the matching field was given; missing fields are null.
    public EmbyMediaStream(int presenceMask, String type, String codec, Integer width, Integer height, String videoRange, String videoRangeType, Integer channels, String channelLayout, String language, String displayTitle) {
        // Bits follow parameter order: 1 Type, 2 Codec, 4 Width, 8 Height, 16 VideoRange, 32
        // VideoRangeType, 64 Channels, 128 ChannelLayout, 256 Language, 512 DisplayTitle. For
        // example, mask 515 (512+2+1) keeps Type, Codec and DisplayTitle and nulls the rest. A set
        // bit with a null argument gives the same result as a clear bit.
        if ((presenceMask & 1) == 0) {
            this.Type = null;
        } else {
            this.Type = type;
        }
        if ((presenceMask & 2) == 0) {
            this.Codec = null;
        } else {
            this.Codec = codec;
        }
        if ((presenceMask & 4) == 0) {
            this.Width = null;
        } else {
            this.Width = width;
        }
        if ((presenceMask & 8) == 0) {
            this.Height = null;
        } else {
            this.Height = height;
        }
        if ((presenceMask & 16) == 0) {
            this.VideoRange = null;
        } else {
            this.VideoRange = videoRange;
        }
        if ((presenceMask & 32) == 0) {
            this.VideoRangeType = null;
        } else {
            this.VideoRangeType = videoRangeType;
        }
        if ((presenceMask & 64) == 0) {
            this.Channels = null;
        } else {
            this.Channels = channels;
        }
        if ((presenceMask & 128) == 0) {
            this.ChannelLayout = null;
        } else {
            this.ChannelLayout = channelLayout;
        }
        if ((presenceMask & 256) == 0) {
            this.Language = null;
        } else {
            this.Language = language;
        }
        // No bit above 512 is read, so extra high bits in the mask have no effect.
        if ((presenceMask & 512) == 0) {
            this.DisplayTitle = null;
        } else {
            this.DisplayTitle = displayTitle;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyMediaStream)) {
            return false;
        }
        EmbyMediaStream embyMediaStream = (EmbyMediaStream) obj;
        // All ten fields must match; a null on both sides counts as equal, so a field left out by
        // the mask equals one passed in as null.
        if (!Intrinsics.areEqual(this.Type, embyMediaStream.Type) || !Intrinsics.areEqual(this.Codec, embyMediaStream.Codec) || !Intrinsics.areEqual(this.Width, embyMediaStream.Width) || !Intrinsics.areEqual(this.Height, embyMediaStream.Height) || !Intrinsics.areEqual(this.VideoRange, embyMediaStream.VideoRange) || !Intrinsics.areEqual(this.VideoRangeType, embyMediaStream.VideoRangeType) || !Intrinsics.areEqual(this.Channels, embyMediaStream.Channels) || !Intrinsics.areEqual(this.ChannelLayout, embyMediaStream.ChannelLayout) || !Intrinsics.areEqual(this.Language, embyMediaStream.Language) || !Intrinsics.areEqual(this.DisplayTitle, embyMediaStream.DisplayTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running sum multiplied by 31 before the next one,
        // with null adding 0. With only Type set to a string of hash h the result is h*31^9,
        // wrapping on int overflow; with every field null it is 0.
        int typeHash;
        int codecHash;
        int widthHash;
        int heightHash;
        int videoRangeHash;
        int videoRangeTypeHash;
        int channelsHash;
        int channelLayoutHash;
        int languageHash;
        String type = this.Type;
        int displayTitleHash = 0;
        if (type == null) {
            typeHash = 0;
        } else {
            typeHash = type.hashCode();
        }
        int afterType = typeHash * 31;
        String codec = this.Codec;
        if (codec == null) {
            codecHash = 0;
        } else {
            codecHash = codec.hashCode();
        }
        int afterCodec = (afterType + codecHash) * 31;
        Integer width = this.Width;
        if (width == null) {
            widthHash = 0;
        } else {
            widthHash = width.hashCode();
        }
        int afterWidth = (afterCodec + widthHash) * 31;
        Integer height = this.Height;
        if (height == null) {
            heightHash = 0;
        } else {
            heightHash = height.hashCode();
        }
        int afterHeight = (afterWidth + heightHash) * 31;
        String videoRange = this.VideoRange;
        if (videoRange == null) {
            videoRangeHash = 0;
        } else {
            videoRangeHash = videoRange.hashCode();
        }
        int afterVideoRange = (afterHeight + videoRangeHash) * 31;
        String videoRangeType = this.VideoRangeType;
        if (videoRangeType == null) {
            videoRangeTypeHash = 0;
        } else {
            videoRangeTypeHash = videoRangeType.hashCode();
        }
        int afterVideoRangeType = (afterVideoRange + videoRangeTypeHash) * 31;
        Integer channels = this.Channels;
        if (channels == null) {
            channelsHash = 0;
        } else {
            channelsHash = channels.hashCode();
        }
        int afterChannels = (afterVideoRangeType + channelsHash) * 31;
        String channelLayout = this.ChannelLayout;
        if (channelLayout == null) {
            channelLayoutHash = 0;
        } else {
            channelLayoutHash = channelLayout.hashCode();
        }
        int afterChannelLayout = (afterChannels + channelLayoutHash) * 31;
        String language = this.Language;
        if (language == null) {
            languageHash = 0;
        } else {
            languageHash = language.hashCode();
        }
        int afterLanguage = (afterChannelLayout + languageHash) * 31;
        String displayTitle = this.DisplayTitle;
        // The last field is added without a further multiply, so a stream with only DisplayTitle
        // set hashes to that string's own hash.
        if (displayTitle != null) {
            displayTitleHash = displayTitle.hashCode();
        }
        return afterLanguage + displayTitleHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "EmbyMediaStream(Type=" + this.Type + ", Codec=" + this.Codec + ", Width=" + this.Width + ", Height=" + this.Height + ", VideoRange=" + this.VideoRange + ", VideoRangeType=" + this.VideoRangeType + ", Channels=" + this.Channels + ", ChannelLayout=" + this.ChannelLayout + ", Language=" + this.Language + ", DisplayTitle=" + this.DisplayTitle + ")";
    }
}
