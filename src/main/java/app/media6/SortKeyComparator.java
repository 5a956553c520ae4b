package app.media6;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.collections.d0_2;

import og.a_2;

import r2.o0_2;

import s.z_2;

import app.server3.LinkTarget;
import app.server3.Server;

import app.smb.NetworkFile;

import app.session2.SortComparator;

import tmdb.TmdbImage;
import tmdb.TmdbPersonWork;
import tmdb.TmdbRelatedItem;

import kotlin.jvm.internal.Intrinsics;
/**
 * Each sortMode casts delegate to its own type and runs it first. The mode's tie-break applies
 * only when that result is 0. Pairing a mode with the wrong delegate type throws
 * ClassCastException.
 */
public final class SortKeyComparator implements Comparator {
    public final int sortMode;
    public final Object delegate;

    public SortKeyComparator(int sortMode, Object delegate) {
        this.sortMode = sortMode;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.sortMode) {
            case 0: {
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(Boolean.valueOf(((MediaVersion) first).notice != null), Boolean.valueOf(((MediaVersion) second).notice != null)) : result;
            }
            case 1: {
                int result = ((ResolutionComparator) this.delegate).compare(first, second);
                // Unlike case 0, the second item is passed first here, so this tie-break runs the
                // other way round.
                return result == 0 ? a_2.S(Boolean.valueOf(((MediaVersion) second).hdrBadge != null), Boolean.valueOf(((MediaVersion) first).hdrBadge != null)) : result;
            }
            case 2: {
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                // This splits items by whether sourceType is in the listed set, with the second
                // item passed first. The list is rebuilt on every tie.
                return result == 0 ? a_2.S(Boolean.valueOf(d0_2.n(new String[]{"LOCAL", "PLEX", "FNOS", "JELLYFIN", "EMBY", "SMB", "WEBDAV"}).contains(((MediaVersion) second).sourceType)), Boolean.valueOf(d0_2.n(new String[]{"LOCAL", "PLEX", "FNOS", "JELLYFIN", "EMBY", "SMB", "WEBDAV"}).contains(((MediaVersion) first).sourceType))) : result;
            }
            case 3: {
                int result = ((androidx.constraintlayout.core.h_2) this.delegate).compare(first, second);
                if (result == 0) {
                    // A wildcard type weighs 2, a wildcard subtype 1.
                    yg.g_2 firstType = ((sh.e_2) first).a;
                    // Example: if both fields are "*" the weight is 3, if only the second is "*"
                    // it is 1, and if neither is it is 0.
                    int firstWildcards = Intrinsics.areEqual(firstType.B, "*") ? 2 : 0;
                    if (Intrinsics.areEqual(firstType.C, "*")) {
                        firstWildcards++;
                    }
                    Integer firstCount = Integer.valueOf(firstWildcards);
                    yg.g_2 secondType = ((sh.e_2) second).a;
                    int secondWildcards = Intrinsics.areEqual(secondType.B, "*") ? 2 : 0;
                    if (Intrinsics.areEqual(secondType.C, "*")) {
                        secondWildcards++;
                    }
                    result = a_2.S(firstCount, Integer.valueOf(secondWildcards));
                }
                return result;
            }
            case 4: {
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                // This compares the sizes of the A lists, second item first. An A that is not a
                // List throws ClassCastException.
                return result == 0 ? a_2.S(Integer.valueOf(((List) ((sh.e_2) second).a.A).size()), Integer.valueOf(((List) ((sh.e_2) first).a.A).size())) : result;
            }
            case 5: {
                int result = ((androidx.constraintlayout.core.h_2) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(((Server) first).name, ((Server) second).name) : result;
            }
            case 6: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(((LinkTarget) first).label, ((LinkTarget) second).label) : result;
            }
            case 7: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(((NetworkFile) first).name, ((NetworkFile) second).name) : result;
            }
            case 8: {
                // This mode runs no prior comparator. The delegate is a z_2, and c() on each entry
                // key alone decides the order, second entry first.
                Map.Entry secondEntry = (Map.Entry) second;
                z_2 keys = (z_2) this.delegate;
                return a_2.S(keys.c(secondEntry.getKey()), keys.c(((Map.Entry) first).getKey()));
            }
            case 9: {
                Double zero = 0.0;
                int result = ((SortComparator) this.delegate).compare(first, second);
                if (result == 0) {
                    Double secondAverage = ((TmdbImage) second).getVoteAverage();
                    // A missing vote average counts as 0.0, so null vs 7.5 is treated as 0.0 vs
                    // 7.5, and null ties with 0.0.
                    Double secondValue = secondAverage == null ? zero : secondAverage;
                    Double firstAverage = ((TmdbImage) first).getVoteAverage();
                    result = a_2.S(secondValue, firstAverage != null ? firstAverage : zero);
                }
                return result;
            }
            case 10: {
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.delegate;
                // This mode has no delegate comparator. Only whether each id is in sessionCache
                // decides, second item first.
                return a_2.S(Boolean.valueOf(localDetailsActivity.sessionCache.containsKey(((TmdbRelatedItem) second).getId())), Boolean.valueOf(localDetailsActivity.sessionCache.containsKey(((TmdbRelatedItem) first).getId())));
            }
            case 11: {
                Integer zero = 0;
                int result = ((SortComparator) this.delegate).compare(first, second);
                if (result == 0) {
                    Integer secondCount = ((TmdbPersonWork) second).getVoteCount();
                    // A missing vote count counts as 0, the same way as the vote average in case
                    // 9.
                    Integer secondValue = secondCount == null ? zero : secondCount;
                    Integer firstCount = ((TmdbPersonWork) first).getVoteCount();
                    result = a_2.S(secondValue, firstCount != null ? firstCount : zero);
                }
                return result;
            }
            case 12: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(((MediaEntity) first).getEpisodeNumber(), ((MediaEntity) second).getEpisodeNumber()) : result;
            }
            case 13: {
                int result = ((Comparator) this.delegate).compare(first, second);
                if (result == 0) {
                    o0_2 firstNode = ((y2.t_2) first).c;
                    o0_2 secondNode = ((y2.t_2) second).c;
                    // This is the only mode set by the one-argument constructor. Ties fall back to
                    // o0_2.t0 on the c fields.
                    result = o0_2.t0.compare(firstNode, secondNode);
                }
                return result;
            }
            default: {
                // Reached by 14, by negatives and by any other unlisted sortMode.
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(Integer.valueOf(((y2.t_2) first).g), Integer.valueOf(((y2.t_2) second).g)) : result;
            }
        }
    }

    /**
     * Fixes sortMode at 13, which pairs with the plain Comparator case.
     */
    public SortKeyComparator(Comparator comparator) {
        this.sortMode = 13;
        this.delegate = comparator;
    }
}
