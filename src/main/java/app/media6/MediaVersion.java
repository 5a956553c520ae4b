/*
 * Describes one playable version of an item: where it comes from, how to play it through its
 * PlaybackTarget, its file facts, badges and codecs, an optional notice and per-version progress.
 * copyWith rebuilds an instance in which only the label and progress can change. toSourceRef
 * derives the reference under which history is kept, and resolveDisplayName picks the text to
 * show. Instances are immutable values whose equality and hash cover all nineteen fields.
 */
package app.media6;

import app.source.SourceRef;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One playable version of an item.
 *
 * @param versionKey identity of the version.
 * @param variantLabel optional variant label; preferred over [fileName] by [resolveDisplayName]
 *   when not blank.
 * @param fileName version file name.
 * @param filePath version file path.
 * @param fileSize file size, or null when unknown.
 * @param durationMs runtime in milliseconds, or null when unknown.
 * @param container container name.
 * @param videoBadge video badge (e.g. resolution); null when missing.
 * @param progress per-version playback progress, or null.
 */
public final class MediaVersion {

    public final String versionKey;

    public final VersionOrigin origin;

    /**
     * Paired with the version's identity in toSourceRef, so the same file under two sources gives
     * two references.
     */
    public final String sourceId;

    public final String sourceDisplayName;

    /**
     * toSourceRef reads a path only when this is a LocalSource; any other target, or null, falls
     * back to versionKey.
     */
    public final PlaybackTarget playbackTarget;

    public final String variantLabel;

    public final String fileName;

    public final String filePath;

    public final Long fileSize;

    public final Long durationMs;

    public final String container;

    /**
     * ResolutionComparator ranks this badge: "4K"/"2160P", "1080P" and "720P" in any case; any
     * other text or null ranks lowest.
     */
    public final String videoBadge;

    public final String hdrBadge;

    public final String audioBadge;

    public final String videoCodec;

    public final String audioCodec;

    public final String sourceType;

    public final VersionStatus notice;

    /**
     * The mask constructor always leaves this null; copyWith is the path that attaches progress to
     * an existing version.
     */
    public final VersionProgress progress;

    public MediaVersion(
        final String versionKey,
        final VersionOrigin origin,
        final String sourceId,
        final String sourceDisplayName,
        final PlaybackTarget playbackTarget,
        final String variantLabel,
        final String fileName,
        final String filePath,
        final Long fileSize,
        final Long durationMs,
        final String container,
        final String videoBadge,
        final String hdrBadge,
        final String audioBadge,
        final String videoCodec,
        final String audioCodec,
        final String sourceType,
        final VersionStatus notice,
        final VersionProgress progress
    ) {
        // Only these five references are checked for null at construction.
        Intrinsics.checkNotNullParameter(versionKey, "versionKey");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceDisplayName, "sourceDisplayName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");

        this.versionKey = versionKey;
        this.origin = origin;
        this.sourceId = sourceId;
        this.sourceDisplayName = sourceDisplayName;
        this.playbackTarget = playbackTarget;
        this.variantLabel = variantLabel;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.durationMs = durationMs;
        this.container = container;
        this.videoBadge = videoBadge;
        this.hdrBadge = hdrBadge;
        this.audioBadge = audioBadge;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.sourceType = sourceType;
        this.notice = notice;
        this.progress = progress;
    }

    /**
     * Constructor with a default-argument mask: bit 0x20 clears [variantLabel], 0x4000 [videoCodec]
     * and 0x8000 [audioCodec]; [progress] is always null.
     */
    public MediaVersion(
        final String versionKey,
        final VersionOrigin origin,
        final String sourceId,
        final String sourceDisplayName,
        final PlaybackTarget playbackTarget,
        final String variantLabel,
        final String fileName,
        final String filePath,
        final Long fileSize,
        final Long durationMs,
        final String container,
        final String videoBadge,
        final String hdrBadge,
        final String audioBadge,
        final String videoCodec,
        final String audioCodec,
        final String sourceType,
        final VersionStatus notice,
        int defaultMarker
    ) {
        // E.g. a mask of 0x20 | 0x4000 = 16416 passes null for variantLabel and videoCodec, while
        // audioCodec keeps its argument.
        this(
            versionKey,
            origin,
            sourceId,
            sourceDisplayName,
            playbackTarget,
            (defaultMarker & 32) != 0 ? null : variantLabel,
            fileName,
            filePath,
            fileSize,
            durationMs,
            container,
            videoBadge,
            hdrBadge,
            audioBadge,
            (defaultMarker & 16384) != 0 ? null : videoCodec,
            (defaultMarker & 0x8000) != 0 ? null : audioCodec,
            sourceType,
            notice,
            null
        );
    }

    /**
     * Copies pointer, changing at most variantLabel and progress; each mask bit marks an argument
     * as omitted, keeping the old value. Example: copyWith(v, "Director's Cut", null, 262144)
     * relabels v and keeps its progress, while a mask of 0 takes both arguments, even when they
     * are null.
     */
    public static MediaVersion copyWith(
        final MediaVersion pointer,
        String displayName,
        VersionProgress versionRef,
        int defaultMarker
    ) {
        String versionKey = pointer.versionKey;
        VersionOrigin origin = pointer.origin;
        String sourceId = pointer.sourceId;
        String sourceDisplayName = pointer.sourceDisplayName;
        PlaybackTarget playbackTarget = pointer.playbackTarget;

        // Bit 32 set keeps the existing label; clear, displayName replaces it, so a null
        // displayName clears the label.
        String variantLabel = (defaultMarker & 32) != 0 ? pointer.variantLabel : displayName;

        String fileName = pointer.fileName;
        String filePath = pointer.filePath;
        Long fileSize = pointer.fileSize;
        Long durationMs = pointer.durationMs;
        String container = pointer.container;
        String videoBadge = pointer.videoBadge;
        String hdrBadge = pointer.hdrBadge;
        String audioBadge = pointer.audioBadge;
        String videoCodec = pointer.videoCodec;
        String audioCodec = pointer.audioCodec;
        String sourceType = pointer.sourceType;
        VersionStatus notice = pointer.notice;

        // Bit 262144 (0x40000) keeps the existing progress; otherwise versionRef, possibly null,
        // is used.
        if ((defaultMarker & 262144) != 0) {
            versionRef = pointer.progress;
        }

        // Goes through the full constructor, so the null checks run again on the copied fields.
        return new MediaVersion(
            versionKey, origin, sourceId, sourceDisplayName, playbackTarget, variantLabel, fileName, filePath,
            fileSize, durationMs, container, videoBadge, hdrBadge, audioBadge, videoCodec, audioCodec,
            sourceType, notice, versionRef
        );
    }

    /**
     * The identity is the file path for a local target and versionKey otherwise, always paired
     * with sourceId; e.g. a LocalSource at "/movies/a.mkv" yields "/movies/a.mkv", while an Emby
     * version yields its versionKey.
     */
    public final SourceRef toSourceRef() {
        PlaybackTarget target = this.playbackTarget;

        String lp = (target instanceof LocalSource)
            ? ((LocalSource) target).localPath
            : null;

        String identityForHistory = (lp != null) ? lp : this.versionKey;

        return new SourceRef(identityForHistory, this.sourceId);
    }

    /**
     * A null, empty or whitespace-only label falls back to fileName; e.g. variantLabel "  " with
     * fileName "a.mkv" returns "a.mkv".
     */
    public final String resolveDisplayName() {
        String label = this.variantLabel;
        if (label != null) {
            if (StringsKt.isBlank(label)) label = null;

            if (label != null) return label;
        }

        return this.fileName;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaVersion)) return false;

        MediaVersion that = (MediaVersion) other;

        // Every field counts, progress included, so two versions differing only in playback
        // position are unequal.
        if (!Intrinsics.areEqual(this.versionKey, that.versionKey)) return false;
        // origin and notice are compared by reference with != rather than through Intrinsics.areEqual.
        if (this.origin != that.origin) return false;
        if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) return false;
        if (!Intrinsics.areEqual(this.sourceDisplayName, that.sourceDisplayName)) return false;
        if (!Intrinsics.areEqual(this.playbackTarget, that.playbackTarget)) return false;
        if (!Intrinsics.areEqual(this.variantLabel, that.variantLabel)) return false;
        if (!Intrinsics.areEqual(this.fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(this.filePath, that.filePath)) return false;
        if (!Intrinsics.areEqual(this.fileSize, that.fileSize)) return false;
        if (!Intrinsics.areEqual(this.durationMs, that.durationMs)) return false;
        if (!Intrinsics.areEqual(this.container, that.container)) return false;
        if (!Intrinsics.areEqual(this.videoBadge, that.videoBadge)) return false;
        if (!Intrinsics.areEqual(this.hdrBadge, that.hdrBadge)) return false;
        if (!Intrinsics.areEqual(this.audioBadge, that.audioBadge)) return false;
        if (!Intrinsics.areEqual(this.videoCodec, that.videoCodec)) return false;
        if (!Intrinsics.areEqual(this.audioCodec, that.audioCodec)) return false;
        if (!Intrinsics.areEqual(this.sourceType, that.sourceType)) return false;
        if (this.notice != that.notice) return false;
        if (!Intrinsics.areEqual(this.progress, that.progress)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same nineteen fields as equals with the multiplier 31, using 0 for the
        // null-guarded ones, so equal versions hash alike.
        int result = this.versionKey.hashCode();

        result = result * 31 + this.origin.hashCode();
        result = result * 31 + this.sourceId.hashCode();
        result = result * 31 + this.sourceDisplayName.hashCode();
        result = result * 31 + this.playbackTarget.hashCode();
        result = result * 31 + (this.variantLabel == null ? 0 : this.variantLabel.hashCode());
        result = result * 31 + this.fileName.hashCode();
        result = result * 31 + this.filePath.hashCode();
        result = result * 31 + (this.fileSize == null ? 0 : this.fileSize.hashCode());
        result = result * 31 + (this.durationMs == null ? 0 : this.durationMs.hashCode());
        result = result * 31 + (this.container == null ? 0 : this.container.hashCode());
        result = result * 31 + (this.videoBadge == null ? 0 : this.videoBadge.hashCode());
        result = result * 31 + (this.hdrBadge == null ? 0 : this.hdrBadge.hashCode());
        result = result * 31 + (this.audioBadge == null ? 0 : this.audioBadge.hashCode());
        result = result * 31 + (this.videoCodec == null ? 0 : this.videoCodec.hashCode());
        result = result * 31 + (this.audioCodec == null ? 0 : this.audioCodec.hashCode());
        result = result * 31 + this.sourceType.hashCode();
        result = result * 31 + (this.notice == null ? 0 : this.notice.hashCode());
        result = result * 31 + (this.progress == null ? 0 : this.progress.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MediaVersion(versionKey=");

        builder.append(this.versionKey);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(", sourceId=");
        builder.append(this.sourceId);
        builder.append(", sourceDisplayName=");
        builder.append(this.sourceDisplayName);
        builder.append(", playbackTarget=");
        builder.append(this.playbackTarget);
        builder.append(", variantLabel=");
        builder.append(this.variantLabel);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", container=");
        builder.append(this.container);
        builder.append(", videoBadge=");
        builder.append(this.videoBadge);
        builder.append(", hdrBadge=");
        builder.append(this.hdrBadge);
        builder.append(", audioBadge=");
        builder.append(this.audioBadge);
        builder.append(", videoCodec=");
        builder.append(this.videoCodec);
        builder.append(", audioCodec=");
        builder.append(this.audioCodec);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", notice=");
        builder.append(this.notice);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(")");

        return builder.toString();
    }
}
