/*
 * Each of the three facts is looked up first on the MediaEntity and then on the MovieItem or
 * TvItem, and the first non-empty value wins. Runtime is skipped for trailers, and a missing
 * country falls back to the original language's display name. Absent parts simply drop out of the
 * joined line. A DetailItem that is neither MovieItem nor TvItem throws
 * NoWhenBranchMatchedException whenever a fallback is needed.
 */
package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;
import tmdb.TmdbCountry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Joins year, runtime and country (or original language) into one meta line,
 * preferring the local media entry over the selected online item.
 */
public final class MediaInfoFormatter {
    public static String buildMetaLine(MediaEntity media, DetailItem selectedItem, boolean isTrailer) {
        List<String> parts = new ArrayList<String>();

        String year = null;
        if (media != null) {
            Integer mY = media.getYear();
            if (mY != null) year = mY.toString();
            // Any unusable year text is reset to null so that the online year is tried next.
            if (year == null || year.equals("null") || year.length() <= 0) year = null;
        }
        if (year == null) {
            // Movies give their release year and shows their first-air year. A null selectedItem
            // leaves year null, and no year part is added.
            if (selectedItem instanceof MovieItem) year = ((MovieItem) selectedItem).detail.getReleaseYear();
            else if (selectedItem instanceof TvItem) year = ((TvItem) selectedItem).detail.getFirstAirYear();
            else if (selectedItem != null) throw new kotlin.NoWhenBranchMatchedException();
        }
        if (year != null && year.length() != 0) parts.add(year);

        if (!isTrailer) {
            String runtime = null;
            if (media != null) {
                Number mr = media.getRuntimeMinutes();
                // A runtime of zero or below counts as absent.
                if (mr != null && mr.intValue() > 0) {
                    int total = mr.intValue();
                    int hours = total / 60;
                    int mins = total % 60;
                    // Example: 135 minutes gives hours 2 and mins 15, which produces both the hour
                    // and minute suffixes. 45 minutes gives hours 0, so only the minute part is
                    // produced.
                    if (hours > 0) runtime = hours + "\u5c0f\u65f6" + mins + "\u5206\u949f";
                    else runtime = mins + "\u5206\u949f";
                }
            }
            if (runtime == null) {
                // Only movies carry an online runtime; for a show the runtime part is left out.
                if (selectedItem instanceof MovieItem) runtime = ((MovieItem) selectedItem).detail.getFormattedRuntime();
                else if (selectedItem instanceof TvItem) runtime = null;
                else if (selectedItem != null) throw new kotlin.NoWhenBranchMatchedException();
            }
            if (runtime != null && runtime.length() != 0) parts.add(runtime);
        }

        List<TmdbCountry> countries = null;
        if (media != null) {
            String pc = media.getProductionCountries();
            if (pc != null && pc.length() > 0) {
                // The local value is a comma-separated list of country codes. Each code is trimmed
                // and wrapped with an empty name, so "US, GB" yields the codes US and GB.
                Iterable<String> codes = kotlin.text.StringsKt.split(pc, new String[]{","}, false, 0);
                countries = new ArrayList<TmdbCountry>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(codes, 10));
                for (String code : codes) {
                    countries.add(new TmdbCountry(kotlin.text.StringsKt.trim((CharSequence) code).toString(), ""));
                }
            }
        }
        if (countries == null) {
            if (selectedItem instanceof MovieItem) countries = ((MovieItem) selectedItem).detail.getProductionCountries();
            else if (selectedItem instanceof TvItem) countries = ((TvItem) selectedItem).detail.getProductionCountries();
            else if (selectedItem != null) throw new kotlin.NoWhenBranchMatchedException();
        }

        String countryName = null;
        if (countries != null) {
            // Only the first country is ever shown.
            TmdbCountry first = (TmdbCountry) kotlin.collections.CollectionsKt.firstOrNull(countries);
            if (first != null) {
                // A code becomes a country name through Locale, displayed in Chinese. A blank code
                // falls back to the stored name. A locally parsed entry has an empty name, which
                // blocks the language fallback and is then not added to the line.
                if (first.getIso3166_1().length() > 0) countryName = new Locale("", first.getIso3166_1()).getDisplayCountry(Locale.CHINA);
                else countryName = first.getName();
            }
        }
        if (countryName == null) {
            String lang = null;
            if (media != null) {
                String ol = media.getOriginalLanguage();
                if (ol != null && ol.length() > 0) lang = ol;
            }
            if (lang == null) {
                if (selectedItem instanceof MovieItem) lang = ((MovieItem) selectedItem).detail.getOriginalLanguage();
                else if (selectedItem instanceof TvItem) lang = ((TvItem) selectedItem).detail.getOriginalLanguage();
                else if (selectedItem != null) throw new kotlin.NoWhenBranchMatchedException();
            }
            if (lang != null) {
                // An unknown code has no display name and comes back as the code itself, so "xx"
                // ends up as "XX". Upper-casing with Locale.ROOT keeps the result independent of
                // the device locale.
                String displayLang = new Locale(lang).getDisplayLanguage(Locale.CHINA);
                Intrinsics.checkNotNullExpressionValue(displayLang, "getDisplayLanguage(...)");
                countryName = displayLang.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(countryName, "toUpperCase(...)");
            }
        }
        if (countryName != null && countryName.length() != 0) parts.add(countryName);

        // Parts are joined with a bullet padded by two spaces on each side. A limit of -1 means
        // nothing is truncated, and an empty list gives an empty string.
        return kotlin.collections.CollectionsKt.joinToString(parts, "  \u2022  ", "", "", -1, "...", null);
    }
}
