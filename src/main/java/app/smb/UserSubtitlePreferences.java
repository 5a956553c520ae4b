/*
 * Subtitle preferences with fixed defaults: ordered lists of preferred languages, formats and
 * release sources, plus a cap of 10 candidates. The no-argument constructor is the only one, so
 * every instance starts from the same values. Three further settings are not stored at all but
 * appear as constants in equals, hashCode and toString.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import descriptors.Utils;
import java.util.List;
import kotlin.collections.e0_2;
import kotlin.jvm.internal.Intrinsics;
public final class UserSubtitlePreferences {
    public final List<OnlineMatchType> preferredFormats;
    public final List<String> preferredLanguages;
    public final List<String> sourcePreference;
    /**
     * Final and fixed at 10; compared in equals and added last in hashCode.
     */
    public final int maxCandidatesForAi = 10;

    public UserSubtitlePreferences() {
        // Order within each list is meaningful because List equality is order-sensitive; a list of
        // "en" then "zh-Hans" would not equal this default.
        List<String> listOf = e0_2.n(new String[]{"zh-Hans", "en"});
        List<String> listOf2 = e0_2.n(new String[]{"BluRay", "WEB-DL", "HDTV"});
        List<OnlineMatchType> listOf3 = e0_2.n(new OnlineMatchType[]{OnlineMatchType.SRT, OnlineMatchType.ASS, OnlineMatchType.VTT});
        this.preferredLanguages = listOf;
        this.preferredFormats = listOf3;
        this.sourcePreference = listOf2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserSubtitlePreferences) {
            UserSubtitlePreferences userSubtitlePreferences = (UserSubtitlePreferences) obj;
            // The machine-translation, hearing-impaired and rating settings are fixed (false, false, 0.0).
            if (Intrinsics.areEqual(this.preferredLanguages, userSubtitlePreferences.preferredLanguages) && Float.compare(0.0f, 0.0f) == 0 && Intrinsics.areEqual(this.preferredFormats, userSubtitlePreferences.preferredFormats) && Intrinsics.areEqual(this.sourcePreference, userSubtitlePreferences.sourcePreference) && this.maxCandidatesForAi == userSubtitlePreferences.maxCandidatesForAi) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the constants false, false and 0.0f at the places the missing settings occupy.
        // Because they never vary, they shift every instance's hash by the same amount and do not
        // break agreement with equals.
        return Integer.hashCode(this.maxCandidatesForAi) + c_2.c(this.sourcePreference, c_2.c(this.preferredFormats, Utils.hashFloatInt(0.0f, Utils.hashBoolean(Utils.hashBoolean(this.preferredLanguages.hashCode() * 31, 31, false), 31, false), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserSubtitlePreferences(preferredLanguages=");
        sb.append(this.preferredLanguages);
        // The three fixed settings are written here as literals; changing one means updating this
        // text, equals and hashCode together.
        sb.append(", avoidMachineTranslated=false, preferHearingImpaired=false, minRating=0.0, preferredFormats=");
        sb.append(this.preferredFormats);
        sb.append(", sourcePreference=");
        sb.append(this.sourcePreference);
        sb.append(", maxCandidatesForAi=");
        sb.append(this.maxCandidatesForAi);
        sb.append(")");
        return sb.toString();
    }
}
