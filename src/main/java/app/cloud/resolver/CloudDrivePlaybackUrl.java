/*
 * Holds a resolved playback URL with an optional expiry time in epoch millis, request headers, and
 * optional Baidu-specific quality and VIP type. isExpiringSoon lets callers decide whether to
 * resolve the URL again before use.
 */
package app.cloud.resolver;

import app.baidu.VideoQuality;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloudDrivePlaybackUrl {
    public final VideoQuality baiduQuality;
    public final Integer baiduVipType;
    public final Long expiresAtMillis;
    public final Map headers;
    public final String url;

    /**
     * url and headers must be non-null. The expiry, quality and VIP type may each be null.
     */
    public CloudDrivePlaybackUrl(String str, Long l, Map map, VideoQuality panelItem, Integer num) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(map, "headers");
        this.url = str;
        this.expiresAtMillis = l;
        this.headers = map;
        this.baiduQuality = panelItem;
        this.baiduVipType = num;
    }

    /**
     * Mask-style convenience constructor: bit 2 of i forces a null expiry, and bit 4 replaces
     * headers with an empty map. Quality and VIP type are always null here.
     */
    public CloudDrivePlaybackUrl(String str, Long l, Map map, int i) {
        this(str, (i & 2) != 0 ? null : l, (i & 4) != 0 ? MapsKt.emptyMap() : map, null, null);
    }

    public final VideoQuality getBaiduQuality() {
        return this.baiduQuality;
    }

    public final Integer getBaiduVipType() {
        return this.baiduVipType;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    // True when the URL has an expiry that is less than five minutes after the given time.
    public final boolean isExpiringSoon(long nowMillis) {
        Long l = this.expiresAtMillis;
        // A null expiry never counts as expiring. For example, with an expiry of 1,000,000 and a
        // now of 750,000 the gap is 250,000 ms, which is under 300,000, so the result is true. An
        // expiry already in the past gives a negative gap and is also true.
        return l != null && l - nowMillis < 300000L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudDrivePlaybackUrl)) {
            return false;
        }
        CloudDrivePlaybackUrl cloudDrivePlaybackUrl = (CloudDrivePlaybackUrl) obj;
        // baiduQuality is compared by reference. The other fields use null-tolerant value
        // equality.
        if (!Intrinsics.areEqual(this.url, cloudDrivePlaybackUrl.url) || !Intrinsics.areEqual(this.expiresAtMillis, cloudDrivePlaybackUrl.expiresAtMillis) || !Intrinsics.areEqual(this.headers, cloudDrivePlaybackUrl.headers) || this.baiduQuality != cloudDrivePlaybackUrl.baiduQuality || !Intrinsics.areEqual(this.baiduVipType, cloudDrivePlaybackUrl.baiduVipType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines url, expiresAtMillis, headers, baiduQuality and baiduVipType, with
        // each null counting as 0.
        int iHashCode = this.url.hashCode() * 31;
        Long l = this.expiresAtMillis;
        int iHashCode2 = (this.headers.hashCode() + ((iHashCode + (l == null ? 0 : l.hashCode())) * 31)) * 31;
        VideoQuality panelItem = this.baiduQuality;
        int iHashCode3 = (iHashCode2 + (panelItem == null ? 0 : panelItem.hashCode())) * 31;
        Integer num = this.baiduVipType;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloudDrivePlaybackUrl(url=" + this.url + ", expiresAtMillis=" + this.expiresAtMillis + ", headers=" + this.headers + ", baiduQuality=" + this.baiduQuality + ", baiduVipType=" + this.baiduVipType + ")";
    }
}
