/*
 * Maps one input to one output for each caseIndex fixed at construction. The outputs are hex text
 * for a byte, string keys or codes from TMDB movie, genre and country objects, a length test for
 * strings, or a float scale that is either read from a Context or fixed regardless of it.
 */
package app.media.db;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import tmdb.TmdbCountry;
import tmdb.TmdbGenre;
import tmdb.TmdbMovieResult;


import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class MediaQueryLambda implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;

    public MediaQueryLambda(int i) {
        this.caseIndex = i;
    }

    public MediaQueryLambda(int i, Object unused) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes not listed here, for example 0, go to default, which casts the argument to
        // Context and returns its display density.
        switch (this.caseIndex) {
            case 8:
                Object[] objArr = new Object[1];
                Byte b = (Byte) obj;
                objArr[0] = b;
                // Unboxing b throws on a null element. The %02x format then gives two lowercase
                // hex digits, so 10 becomes 0a and -1 becomes ff, because Formatter adds 256 to a
                // negative Byte.
                b.byteValue();
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 11:
                TmdbMovieResult it2 = (TmdbMovieResult) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.getId() + ":" + it2.getDisplayTitle() + ":" + it2.getReleaseYear() + ":" + it2.getPopularity();
            case 12:
                TmdbGenre it3 = (TmdbGenre) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.getName();
            case 13:
                TmdbCountry it4 = (TmdbCountry) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.getIso3166_1();
            case 14:
                TmdbCountry it5 = (TmdbCountry) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.getIso3166_1();
            case 21:
                String it8 = (String) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                // Strings of length 0 or 1 give false, and a two-letter string gives true.
                return it8.length() >= 2;
            case 22:
                TmdbGenre it9 = (TmdbGenre) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return it9.getName();
            case 24:
                Context it10 = (Context) obj;
                return 1.0f;
            default:
                Context it11 = (Context) obj;
                return it11.getResources().getDisplayMetrics().density;
        }
    }
}
