/*
 * Kind 0 and the former default branch of app/session2/SortComparator, moved here whole (NOTES item 22):
 * no file in the tree builds SortComparator with kind 0 or with a kind outside its cases (the project
 * builds kinds 1, 2, 5 and 21), and they stand on classes the tree lacks (app.server3.LinkTarget,
 * app.media.sync.ScoredItem). Kept out of the build as a leftover.
 */
package app.session2;

import app.server3.LinkTarget;
import app.media.sync.ScoredItem;

abstract class SortComparatorLeftovers {
    static int compare(int sortKind, Object obj, Object obj2) {
        switch (sortKind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((LinkTarget) obj2).sortKey, ((LinkTarget) obj).sortKey);
                // Every unlisted kind, negative ones included, casts to ScoredItem.
                ScoredItem scoredItem2 = (ScoredItem) obj;
                ScoredItem scoredItem = (ScoredItem) obj2;
                // Returns obj2's score minus obj's, so higher scores come first.
                return scoredItem.getScore() - scoredItem2.getScore();
        }
    }
}
