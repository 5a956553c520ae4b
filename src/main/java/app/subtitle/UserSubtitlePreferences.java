/*
 * Subtitle preferences with fixed defaults. The no-arg constructor is the only way to build one,
 * and it always sets the same languages, formats, source order and a candidate limit of 10. Since
 * every field is final and set there, any two instances are equal and share one hash. equals,
 * hashCode and toString also carry three constant settings that have no field.
 */
package app.subtitle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserSubtitlePreferences {
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> preferredLanguages;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<app.subtitle.SubtitleFormat> preferredFormats;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> sourcePreference;
    public final int maxCandidatesForAi;
    
    public UserSubtitlePreferences() {
        super();
        // List order is kept as written: zh-Hans comes before en.
        java.util.List<java.lang.String> languages = CollectionsKt.listOf(new String[]{"zh-Hans", "en"});
        // Formats are listed in the order SRT, ASS, VTT.
        java.util.List<app.subtitle.SubtitleFormat> formats = CollectionsKt.listOf(new app.subtitle.SubtitleFormat[]{app.subtitle.SubtitleFormat.SRT, app.subtitle.SubtitleFormat.ASS, app.subtitle.SubtitleFormat.VTT});
        // Sources are listed in the order BluRay, WEB-DL, HDTV.
        java.util.List<java.lang.String> sources = CollectionsKt.listOf(new String[]{"BluRay", "WEB-DL", "HDTV"});
        preferredLanguages = languages;
        preferredFormats = formats;
        sourcePreference = sources;
        maxCandidatesForAi = 10;
    }
    
    // avoidMachineTranslated, preferHearingImpaired and minRating are fixed at false, false and 0.0
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof UserSubtitlePreferences) {
                UserSubtitlePreferences other = (UserSubtitlePreferences) o;
                // The Float.compare on two zero literals always passes. It sits where the constant
                // minRating is compared, so only the three lists and the limit decide the result.
                if (Intrinsics.areEqual(preferredLanguages, other.preferredLanguages) && Float.compare(0.0F, 0.0F) == 0
                        && Intrinsics.areEqual(preferredFormats, other.preferredFormats)
                        && Intrinsics.areEqual(sourcePreference, other.sourcePreference)
                        && maxCandidatesForAi == other.maxCandidatesForAi) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Slots for the constant settings stay in the fold: Boolean.hashCode(false) is 1237 each
        // time and Float.hashCode(0.0F) is 0. The result therefore depends only on the three lists
        // and the limit.
        int result = ((((preferredLanguages.hashCode() * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(false)) * 31) + Float.hashCode(0.0F)) * 31;
        int withFormats = (result + preferredFormats.hashCode()) * 31;
        int withSources = (withFormats + sourcePreference.hashCode()) * 31;
        return Integer.hashCode(maxCandidatesForAi) + withSources;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // The three constant settings are written into the text literally rather than read from
        // fields.
        return "UserSubtitlePreferences(preferredLanguages=" + preferredLanguages
                + ", avoidMachineTranslated=false, preferHearingImpaired=false, minRating=0.0, preferredFormats="
                + preferredFormats + ", sourcePreference=" + sourcePreference + ", maxCandidatesForAi="
                + maxCandidatesForAi + ")";
    }
}
