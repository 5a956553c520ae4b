/*
 * Describes one subtitle by eight final fields: id, uri, name, language, MIME type, type, origin
 * and whether it is supported. equals, hashCode and toString all cover the same eight fields.
 * Instances built from equal values therefore compare equal and deduplicate in sets and maps.
 * copyWithUri yields a new instance that differs only in uri.
 */
package app.player2;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

/**
 * 字幕信息模型
 */
public final class SubtitleInfo {
    public final String id;
    public final Uri uri;
    public final String name;
    public final String language;
    public final String mimeType;
    public final SubtitleType type;
    public final SubtitleOrigin origin;
    public final boolean isSupported;

    // 构造函数默认参数
    public SubtitleInfo(String id, Uri uri, String name, String language, String mimeType, int mask) {
        // The mask argument is not read: every instance made here is EXTERNAL, EXTERNAL_LOCAL and
        // supported, whatever mask holds.
        this(id, uri, name, language, mimeType, SubtitleType.EXTERNAL, SubtitleOrigin.EXTERNAL_LOCAL, true);
    }

    public SubtitleInfo(String id, Uri uri, String name, String language, String mimeType, SubtitleType type, SubtitleOrigin origin, boolean isSupported) {
        // Only id, name and origin are required here; uri, language, mimeType and type may be
        // passed as null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.language = language;
        this.mimeType = mimeType;
        this.type = type;
        this.origin = origin;
        this.isSupported = isSupported;
    }

    /**
     * Builds a new instance from every field of info except uri; info itself is left unchanged.
     */
    public static SubtitleInfo copyWithUri(SubtitleInfo info, Uri uri) {
        String id = info.id;
        String name = info.name;
        String language = info.language;
        String mimeType = info.mimeType;
        SubtitleType type = info.type;
        SubtitleOrigin origin = info.origin;
        boolean isSupported = info.isSupported;
        // Unlike the constructor, this also requires mimeType and type to be non-null, so copying
        // an instance that lacks either one throws.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return new SubtitleInfo(id, uri, name, language, mimeType, type, origin, isSupported);
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once. Otherwise the object must be a SubtitleInfo
        // matching on all eight fields, with object fields compared null-safely and the enums by
        // reference.
        if (this != object) {
            if (object instanceof SubtitleInfo) {
                SubtitleInfo subtitleInfo = (SubtitleInfo) object;
                if (Intrinsics.areEqual(this.id, subtitleInfo.id)
                        && Intrinsics.areEqual(this.uri, subtitleInfo.uri)
                        && Intrinsics.areEqual(this.name, subtitleInfo.name)
                        && Intrinsics.areEqual(this.language, subtitleInfo.language)
                        && Intrinsics.areEqual(this.mimeType, subtitleInfo.mimeType)
                        && this.type == subtitleInfo.type
                        && this.origin == subtitleInfo.origin
                        && this.isSupported == subtitleInfo.isSupported) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int combine = ((((this.uri == null ? 0 : this.uri.hashCode()) + hashCode) * 31) + this.name.hashCode()) * 31;
        String str = this.language;
        // Combines the same eight fields that equals compares, with multiplier 31 at each step and
        // 0 for a null uri or language; a field added to equals must also be added here.
        return Boolean.hashCode(this.isSupported) + ((this.origin.hashCode() + ((this.type.hashCode() + ((((combine + (str == null ? 0 : str.hashCode())) * 31) + this.mimeType.hashCode()) * 31)) * 31)) * 31);
    }

    /**
     * Prints every field in declaration order, with nulls shown as "null", e.g.
     * SubtitleInfo(id=s1, uri=null, name=a, ...).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubtitleInfo(id=");
        sb.append(this.id);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", name=");
        sb.append(this.name).append(", language=").append(this.language).append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", isSupported=");
        sb.append(this.isSupported);
        sb.append(")");
        return sb.toString();
    }
}
