/*
 * ResolveResult case for a successful resolution, holding the URL, request headers and the
 * nullable baiduQuality and baiduVipType. The one-argument constructor supplies empty headers and
 * nulls, and equals, hashCode and toString cover all four fields.
 */
package app.media8;

import app.baidu.VideoQuality;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Success extends ResolveResult {
    public final String url;
    /**
     * Must be non-null, because hashCode calls headers.hashCode() directly; baiduQuality and
     * baiduVipType may be null and then count as 0.
     */
    public final Map headers;
    public final VideoQuality baiduQuality;
    public final Integer baiduVipType;
    public Success(String url, Map headers, VideoQuality baiduQuality, Integer baiduVipType) {
        super();
        this.url = url;
        this.headers = headers;
        this.baiduQuality = baiduQuality;
        this.baiduVipType = baiduVipType;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Success)) return false;
        Success other = (Success) obj;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        if (!Intrinsics.areEqual(headers, other.headers)) return false;
        // The quality is compared by reference, not through Intrinsics.areEqual.
        if (baiduQuality != other.baiduQuality) return false;
        return Intrinsics.areEqual(baiduVipType, other.baiduVipType);
    }
    @Override
    public final int hashCode() {
        // Folds the fields as ((url*31 + headers)*31 + quality)*31 + vipType. For new Success("a")
        // with empty headers (hash 0): 97*31 = 3007, then 3007*31 = 93217, then 93217*31 =
        // 2889727.
        int urlHash = url.hashCode() * 31;
        int hashCode = (headers.hashCode() + urlHash) * 31;
        VideoQuality quality = baiduQuality;
        int hashCode2 = (hashCode + (quality == null ? 0 : quality.hashCode())) * 31;
        Integer num = baiduVipType;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }
    @Override
    public final String toString() {
        // Appends the fields in declaration order; new Success("a") prints as Success(url=a,
        // headers={}, baiduQuality=null, baiduVipType=null).
        StringBuilder sb = new StringBuilder("Success(url=");
        sb.append(url);
        sb.append(", headers=");
        sb.append(headers);
        sb.append(", baiduQuality=");
        sb.append(baiduQuality);
        sb.append(", baiduVipType=");
        sb.append(baiduVipType);
        sb.append(")");
        return sb.toString();
    }
    /**
     * Takes the headers from emptyMap() and leaves the quality and VIP type null.
     */
    public Success(String str) {
        this(str, MapsKt.emptyMap(), null, null);
    }
}
