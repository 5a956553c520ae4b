/*
 * Orders candidates in one of two ways, chosen by which constructor built the object. A list of
 * language tags selects subtitle scoring (mode 0), and a ComparatorChain selects version ordering
 * (mode 1). Both modes keep their input in source, which compare casts back to List or
 * ComparatorChain. Both also share targetName, which is the fallback language in mode 0 and the
 * wanted version id in mode 1. Passing elements of the wrong class to a mode fails with
 * ClassCastException.
 */
package app.smb;

import app.media.MediaUtilsKt;
import app.playback4.ComparatorChain;
import app.playback4.MediaVersion;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class CandidateRanker implements Comparator {
    public final Object source;
    public final int mode;
    public final String targetName;

    /**
     * Mode 1: the chain decides first, and any tie it leaves is broken by matching each version id
     * against targetName.
     */
    public CandidateRanker(ComparatorChain comparatorChain, String targetName) {
        this.mode = 1;
        this.source = comparatorChain;
        this.targetName = targetName;
    }

    /**
     * Mode 0: source holds the preferred language tags, and targetName is not checked for null.
     */
    public CandidateRanker(String targetName, List source) {
        this.mode = 0;
        this.targetName = targetName;
        this.source = source;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                // Scores language match plus format; the second argument's score comes first so higher scores sort first.
                List list = (List) this.source;
                ExtractedSubtitleFile extractedSubtitleFile = (ExtractedSubtitleFile) object2;
                String string = extractedSubtitleFile.language;
                if (string == null) {
                    string = this.targetName;
                }
                int ordinal = extractedSubtitleFile.format.ordinal();
                // Score is language plus format. Language gives 100 if the tag is in the list, 50
                // if it is known but not listed, and 0 if both language and targetName are null.
                // Format by ordinal gives 0 → 100, 1 → 90, 2 → 70, 3 → 80, and anything higher 10.
                // Example: a listed language with ordinal 2 scores 170, which beats an unlisted
                // one with ordinal 0 at 150.
                int result2 = (list.contains(string) ? 100 : string != null ? 50 : 0)
                        + (ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? 10 : 80 : 70 : 90 : 100);
                ExtractedSubtitleFile extractedSubtitleFile2 = (ExtractedSubtitleFile) object;
                String string2 = extractedSubtitleFile2.language;
                if (string2 == null) {
                    string2 = this.targetName;
                }
                int ordinal2 = extractedSubtitleFile2.format.ordinal();
                int result4 = (list.contains(string2) ? 100 : string2 != null ? 50 : 0)
                        + (ordinal2 != 0 ? ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 3 ? 10 : 80 : 70 : 90 : 100);
                return MediaUtilsKt.compareNullable(Integer.valueOf(result2), Integer.valueOf(result4));
            default:
                ComparatorChain comparatorChain = (ComparatorChain) this.source;
                int result5 = comparatorChain.compare(object, object2);
                if (result5 == 0) {
                    MediaVersion mediaVersion = (MediaVersion) object2;
                    // The tie-break flags go in the same swapped order as the scores above, so an
                    // exact id match on targetName is treated like a higher score.
                    result5 = MediaUtilsKt.compareNullable(Intrinsics.areEqual(mediaVersion.id, this.targetName), Intrinsics.areEqual(((MediaVersion) object).id, this.targetName));
                }
                return result5;
        }
    }
}
