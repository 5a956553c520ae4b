/*
 * ResolveResult case for a resolved URL, carrying headers and optional quality mode and VIP type
 * values. All four fields take part in equality, hashing and the text output.
 */
package app.progress2;

import java.util.Map;

import app.baidu2.QualityMode;

import kotlin.collections.y_2;

import runtime.Checks;

public final class SuccessResult extends ResolveResult {
    public final String url;
    public final Map headers;
    public final QualityMode baiduQuality;
    public final Integer baiduVipType;

    public SuccessResult(String url, Map headers, QualityMode baiduQuality, Integer baiduVipType) {
        super();
        Checks.checkParam("url", url);
        Checks.checkParam("headers", headers);
        this.url = url;
        this.headers = headers;
        this.baiduQuality = baiduQuality;
        this.baiduVipType = baiduVipType;
    }

    public SuccessResult(String url) {
        // Short form: y_2.i is used as the headers, with no quality or VIP type.
        this(url, y_2.i, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SuccessResult)) {
            return false;
        }
        if(!Checks.areEqual(this.url, ((SuccessResult)other).url)) {
            return false;
        }
        if(!Checks.areEqual(this.headers, ((SuccessResult)other).headers)) {
            return false;
        }
        // baiduQuality is compared by reference, not with equals.
        if(this.baiduQuality != ((SuccessResult)other).baiduQuality) {
            return false;
        }
        return Checks.areEqual(this.baiduVipType, ((SuccessResult)other).baiduVipType);
    }

    @Override
    public final int hashCode() {
        // Folds url, headers, quality and VIP type with factor 31, and a null counts as 0. With
        // url "a" (97), headers hashing to 0 and both optional fields null, base is (0 + 3007) ×
        // 31 = 93217 and the result is 93217 × 31 = 2889727.
        int base = (this.headers.hashCode() + this.url.hashCode() * 0x1F) * 0x1F;
        int vipHash = 0;
        int qualityHash = this.baiduQuality == null ? 0 : this.baiduQuality.hashCode();
        if(this.baiduVipType != null) {
            vipHash = this.baiduVipType.hashCode();
        }
        return (base + qualityHash) * 0x1F + vipHash;
    }

    @Override
    public final String toString() {
        return "Success(url=" + this.url + ", headers=" + this.headers + ", baiduQuality=" + this.baiduQuality + ", baiduVipType=" + this.baiduVipType + ")";
    }
}
