/*
 * Kind 2 of the merged Function1 app/episodes/DetailLambda (a media version's log key: the formatted
 * version key, its badges, notice and progress), moved here verbatim (NOTES item 22), with the imports only
 * it used. No project file builds DetailLambda with kind 2, and it stands on keys.KeyFormat, which the tree
 * lacks. Kept out (build/excluded.txt) as a leftover. Below: the imports, then the case of invoke.
 */
package app.episodes;

import keys.KeyFormat;
import app.media6.MediaVersion;
import app.media6.VersionProgress;
import app.media6.VersionStatus;
import runtime.NullChecks;

final class DetailLambdaLeftovers {
    // invoke
                case 2:
                    MediaVersion it2 = (MediaVersion) obj;
                    NullChecks.checkParameter("it", it2);
                    String key = KeyFormat.format(it2.versionKey);
                    String str = it2.videoBadge;
                    String str2 = it2.hdrBadge;
                    VersionStatus versionStatus = it2.notice;
                    VersionProgress versionProgress = it2.progress;
                    // Joins key, both badges, notice and progress percent with "|". Null fields
                    // appear as "null", and a missing progress ends the string with "null" instead
                    // of a number.
                    return key + "|" + str + "|" + str2 + "|" + versionStatus + "|" + (versionProgress != null ? Integer.valueOf(versionProgress.progressPercent()) : null);
}
