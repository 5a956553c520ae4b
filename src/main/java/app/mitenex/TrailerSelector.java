/*
 * Chooses one trailer in three passes. The first keeps YouTube entries with a well-formed,
 * non-excluded key. The second keeps those typed trailer or teaser in any case. The last returns
 * the highest-scoring survivor, or null when none remain.
 */
package app.mitenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.collections.q_2;
import kotlin.text.a0_2;

import app.trailer.TrailerInfo;

public abstract class TrailerSelector {
    /**
     * Static set backed by a ConcurrentHashMap, so threads can add and read ids without extra
     * locking; pickTrailer does not consult it.
     */
    public static final ConcurrentHashMap.KeySetView recentTrailerIds = ConcurrentHashMap.newKeySet();

    /**
     * Picks the best YouTube trailer or teaser whose key is valid and not in {@code excluded}.
     * Trailers rank above teasers, and official entries get a small bonus.
     */
    public static TrailerInfo pickTrailer(List trailers, Set excluded) {
        ArrayList youTubeTrailers = new ArrayList<>();
        Iterator iterator = trailers.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            TrailerInfo trailer = (TrailerInfo) element;
            if (a0_2.A0(trailer.getSite(), "YouTube", true)) {
                String key = trailer.getKey();
                // matches() requires the whole key to be exactly 11 characters drawn from letters,
                // digits, underscore and hyphen; the pattern is recompiled for each YouTube entry.
                Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{11}");
                if (pattern.matcher(key).matches() && !excluded.contains(trailer.getKey())) {
                    youTubeTrailers.add(element);
                }
            }
        }
        ArrayList candidates = new ArrayList<>();
        for (Object element : youTubeTrailers) {
            TrailerInfo trailer = (TrailerInfo) element;
            Set types = q_2.q0(new String[]{"trailer", "teaser"});
            String type = trailer.getType();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the device locale, so a type like
            // TRAILER still maps to trailer.
            String lowerType = type.toLowerCase(locale);
            if (types.contains(lowerType)) {
                candidates.add(element);
            }
        }
        Iterator candidateIterator = candidates.iterator();
        Object best;
        if (!candidateIterator.hasNext()) {
            best = null;
        } else {
            best = candidateIterator.next();
            if (candidateIterator.hasNext()) {
                TrailerInfo first = (TrailerInfo) best;
                // Scores: official trailer 110, trailer 100, official teaser 50, teaser 40; a sole
                // candidate is returned without scoring.
                int bestScore = (a0_2.A0(first.getType(), "trailer", true) ? 100 : 40) + (first.isOfficial() ? 10 : 0);
                do {
                    Object element = candidateIterator.next();
                    TrailerInfo trailer = (TrailerInfo) element;
                    int score = (a0_2.A0(trailer.getType(), "trailer", true) ? 100 : 40) + (trailer.isOfficial() ? 10 : 0);
                    // Strict comparison keeps the earliest of equally scored entries, so two
                    // official trailers yield the first one listed.
                    if (bestScore < score) {
                        best = element;
                        bestScore = score;
                    }
                } while (candidateIterator.hasNext());
            }
        }
        return (TrailerInfo) best;
    }
}
