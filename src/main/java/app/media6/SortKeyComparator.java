/*
 * Orders values of several list kinds by running a delegate comparator first and, only when it
 * reports a tie, comparing one secondary key chosen by sortMode. The one class serves media
 * versions, servers, network files, TMDB images, related items, person credits and media entities.
 * The casts in each case must match both the delegate and the compared elements, or a
 * ClassCastException is thrown. Ties use Kotlin's compareValues, where false sorts before true and
 * a null key before any non-null one. Mode 10 alone does no delegate comparison.
 */
package app.media6;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;



import app.server3.Server;

import app.smb.NetworkFile;

import app.session2.SortComparator;

import tmdb.TmdbImage;
import tmdb.TmdbPersonWork;
import tmdb.TmdbRelatedItem;

import kotlin.jvm.internal.Intrinsics;
public final class SortKeyComparator implements Comparator {
    /**
     * Selects the case in compare. Any value without its own case, such as 3, 4, 6 or 8, falls
     * through default into the episode-number ordering of case 12.
     */
    public final int sortMode;
    /**
     * Holds a comparator in every mode except 10, where it is the LocalDetailsActivity whose
     * sessionCache is consulted.
     */
    public final Object delegate;

    public SortKeyComparator(int sortMode, Object delegate) {
        this.sortMode = sortMode;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.sortMode) {
            case 0: {
                // The delegate here is itself a SortKeyComparator, so comparators chain. On a tie,
                // versions without a notice come first because false sorts before true.
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                return result == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((MediaVersion) first).notice != null), Boolean.valueOf(((MediaVersion) second).notice != null)) : result;
            }
            case 1: {
                int result = ((ResolutionComparator) this.delegate).compare(first, second);
                // The arguments are swapped in this tie-break, so a version with an hdrBadge sorts
                // ahead of one without.
                return result == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((MediaVersion) second).hdrBadge != null), Boolean.valueOf(((MediaVersion) first).hdrBadge != null)) : result;
            }
            case 2: {
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                // On a tie, versions whose sourceType is one of the seven listed names sort ahead
                // of the rest. A null sourceType is simply not contained.
                return result == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(CollectionsKt.listOf(new String[]{"LOCAL", "PLEX", "FNOS", "JELLYFIN", "EMBY", "SMB", "WEBDAV"}).contains(((MediaVersion) second).sourceType)), Boolean.valueOf(CollectionsKt.listOf(new String[]{"LOCAL", "PLEX", "FNOS", "JELLYFIN", "EMBY", "SMB", "WEBDAV"}).contains(((MediaVersion) first).sourceType))) : result;
            }
            case 5: {
                int result = ((Comparator) this.delegate).compare(first, second);
                // Servers tied by the delegate fall back to ascending name.
                return result == 0 ? ComparisonsKt.compareValues(((Server) first).name, ((Server) second).name) : result;
            }
            case 7: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                return result == 0 ? ComparisonsKt.compareValues(((NetworkFile) first).name, ((NetworkFile) second).name) : result;
            }
            case 9: {
                Double zero = 0.0;
                // Higher averages come first because second is compared against first, and a
                // missing average counts as 0.0. Example: first null and second 7.5 give
                // compareValues(7.5, 0.0) > 0, so first sorts after second.
                int result = ((SortComparator) this.delegate).compare(first, second);
                if (result == 0) {
                    Double secondAverage = ((TmdbImage) second).getVoteAverage();
                    Double secondValue = secondAverage == null ? zero : secondAverage;
                    Double firstAverage = ((TmdbImage) first).getVoteAverage();
                    result = ComparisonsKt.compareValues(secondValue, firstAverage != null ? firstAverage : zero);
                }
                return result;
            }
            case 10: {
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.delegate;
                // Related items whose id is already in sessionCache sort first. No other key is
                // used, so cached items tie with each other, and so do uncached ones.
                return ComparisonsKt.compareValues(Boolean.valueOf(localDetailsActivity.sessionCache.containsKey(((TmdbRelatedItem) second).getId())), Boolean.valueOf(localDetailsActivity.sessionCache.containsKey(((TmdbRelatedItem) first).getId())));
            }
            case 11: {
                Integer zero = 0;
                int result = ((SortComparator) this.delegate).compare(first, second);
                if (result == 0) {
                    Integer secondCount = ((TmdbPersonWork) second).getVoteCount();
                    Integer secondValue = secondCount == null ? zero : secondCount;
                    Integer firstCount = ((TmdbPersonWork) first).getVoteCount();
                    // Same descending rule for vote counts, with null counted as 0. Example: first
                    // 120 and second 40 give compareValues(40, 120) < 0, so first comes first.
                    result = ComparisonsKt.compareValues(secondValue, firstCount != null ? firstCount : zero);
                }
                return result;
            }
            default:
            case 12: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                // Entities tied by the delegate are ordered by ascending episode number.
                return result == 0 ? ComparisonsKt.compareValues(((MediaEntity) first).getEpisodeNumber(), ((MediaEntity) second).getEpisodeNumber()) : result;
            }
        }
    }

}
