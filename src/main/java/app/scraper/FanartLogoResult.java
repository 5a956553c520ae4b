/*
 * Holds a logo URL and an optional TVDB id, with value equality over both.
 */
package app.scraper;

import kotlin.jvm.internal.Intrinsics;

public final class FanartLogoResult {
        public final String url;
        public final Integer tvdbId;

        /**
         * Neither argument is checked here, but hashCode dereferences url, so url must be non-null
         * for hashing.
         */
        public FanartLogoResult(String url, Integer tvdbId) {
            this.url = url;
            this.tvdbId = tvdbId;
        }

        public final Integer getTvdbId() {
            return this.tvdbId;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FanartLogoResult)) {
                return false;
            }
            FanartLogoResult other2 = (FanartLogoResult) other;
            if (!Intrinsics.areEqual(this.url, other2.url)) {
                return false;
            }
            return Intrinsics.areEqual(this.tvdbId, other2.tvdbId);
        }

        @Override
        public int hashCode() {
            // A null id adds 0; for example a url hash of 5 and tvdbId 7 give 5 * 31 + 7 = 162.
            int result = this.url.hashCode() * 31;
            Integer num = this.tvdbId;
            return result + (num != null ? num.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "FanartLogoResult(url=" + this.url + ", tvdbId=" + this.tvdbId + ")";
        }
    }
