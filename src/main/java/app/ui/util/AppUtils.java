/*
 * Turns stored media titles and paths into display names and metadata, and opens the subtitle
 * choice dialogs. resolveFileName and resolveDisplayTitle accept a raw title, which may be a JSON
 * object, a URL with a query or plain text. They fall back to path segments or a caller-supplied
 * title when the raw value is unusable. withEntityMetadata merges a database entity into info
 * parsed from a file name. showSubtitleDialog builds one label per SubtitleColor and hands them to
 * showSingleChoiceDialog, which creates, focuses and logs the dialog; no method keeps state
 * between calls.
 */
package app.ui.util;

import android.content.Context;
import android.media.MediaCodecInfo;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Format;

import kotlin.ranges.IntRange;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;


import app.media.db.DispatchLambda;

import danmaku.DismissCallback;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.Pair;

import app.media5.CloudSchemes;
import app.media5.JunkDetector;
import app.media5.ParsedInfo;

import kotlin.jvm.internal.Intrinsics;

import app.source.DialogActionListener;
import app.source.TvDialogBuilder;

import app.nav.SubtitleColor;

import kotlin.enums.EnumEntries;

import labels.SubtitleLabels;

import app.update.LambdaDispatcher;

import app.player.dolby.DisplaySupport;
import app.player.dolby.DolbyVisionMetadata;

import app.tv.layout.TaskDispatcher;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AppUtils {
    /**
     * Returns false when the title fails the fixed pre-check pattern or the path is null.
     * Otherwise it searches only the last path segment, split on both '/' and '\\'. Pattern.quote
     * makes regex characters in the title match literally, and find() accepts a match anywhere in
     * the segment. For example, "a/b\\Movie (1).mkv" is searched as "Movie (1).mkv".
     */
    public static boolean pathContainsTitle(String path, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        Pattern pattern = Pattern.compile("");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(title).matches() || path == null) {
            return false;
        }
        // The whole string is the default, so a path with no separator is searched as it stands.
        String afterSlash = StringsKt.substringAfterLast(path, '/', path);
        String fileName = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
        StringBuilder sb = new StringBuilder("");
        String quote = Pattern.quote(title);
        Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
        sb.append(quote);
        sb.append("");
        String regex = sb.toString();
        Intrinsics.checkNotNullParameter(regex, "pattern");
        Pattern compile = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(fileName).find();
    }

    /**
     * Picks a candidate name from the trimmed title: the "fileName" field of a JSON object, the
     * "name" or else "path" query parameter of a URL, or a plain non-blank title when localPath
     * has the checked scheme. Otherwise it takes one from localPath. The result is the candidate's
     * last path segment, trimmed. Null comes back when nothing is found, the segment is blank, or
     * the segment is all digits.
     */
    public static String resolveFileName(String localPath, String title) {
        Object result;
        String trimmed;
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        if (title != null) {
            trimmed = StringsKt.trim((CharSequence) title).toString();
            result = trimmed;
        } else {
            trimmed = null;
            result = null;
        }
        if (result == null) {
            trimmed = "";
            result = trimmed;
        }
        try {
            // A missing "fileName" key and a JSON null both give null; malformed JSON throws and
            // is caught below, also ending as null.
            if (StringsKt.startsWith(trimmed, "{", false)) {
                JsonElement jsonElement = JsonParser.parseString(trimmed).getAsJsonObject().get("fileName");
                if (jsonElement == null) {
                    result = null;
                } else {
                    if (jsonElement.isJsonNull()) {
                        jsonElement = null;
                    }
                    if (jsonElement == null) {
                        result = null;
                    } else {
                        result = jsonElement.getAsString();
                    }
                }
            } else if (StringsKt.contains(trimmed, "://", false)) {
                URI uri = new URI(trimmed);
                String rawQuery = uri.getRawQuery();
                if (rawQuery == null) {
                    rawQuery = "";
                }
                Iterable<String> parts = StringsKt.split(rawQuery, new char[]{}, false, 0);
                ArrayList arrayList = new ArrayList();
                for (String part : parts) {
                    List keyValue = StringsKt.split(part, new char[]{}, false, 2);
                    // Query parts that do not split into exactly a key and a value are dropped,
                    // and values are URL-decoded as UTF-8. toMap keeps the last value for a
                    // repeated key.
                    Pair pair = keyValue.size() != 2 ? null : new Pair(keyValue.get(0), URLDecoder.decode((String) keyValue.get(1), "UTF-8"));
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                Map map = kotlin.collections.MapsKt.toMap(arrayList);
                String name = (String) map.get("name");
                if (name == null) {
                    name = (String) map.get("path");
                }
                result = name;
            } else if (StringsKt.isBlank(trimmed) || !StringsKt.startsWith(localPath, "baidu://", true)) {
                result = null;
            }
        } catch (Throwable th) {
            // Any exception from JSON parsing, URI syntax or decoding becomes a failure value,
            // which the next line maps to null instead of letting it propagate.
            result = kotlin.ResultKt.createFailure(th);
        }
        String resolvedName = (String) (result instanceof kotlin.Result.Failure ? null : result);
        String fallbackName = null;
        // Builds the fallback from the path: drop the query, then the scheme and the first segment
        // after it, then URL-decode. For example, "<scheme>://root/dir/A%20B.mkv?x=1" gives "dir/A
        // B.mkv", later cut to "A B.mkv".
        if (StringsKt.startsWith(localPath, "baidu://", true)) {
            String beforeQuery = StringsKt.substringBefore(localPath, '?', localPath);
            String afterScheme = StringsKt.substringAfter(StringsKt.substringAfter(beforeQuery, "://", beforeQuery), '/', "");
            if (StringsKt.isBlank(afterScheme)) {
                afterScheme = null;
            }
            if (afterScheme != null) {
                Object decoded;
                try {
                    decoded = URLDecoder.decode(afterScheme, "UTF-8");
                } catch (Throwable th2) {
                    decoded = kotlin.ResultKt.createFailure(th2);
                }
                fallbackName = (String) (decoded instanceof kotlin.Result.Failure ? null : decoded);
            }
        }
        // A name taken from the title wins over the one derived from the path.
        if (resolvedName != null) {
            fallbackName = resolvedName;
        }
        if (fallbackName != null) {
            String lastSegment = StringsKt.substringAfterLast(fallbackName, '/', fallbackName);
            String obj = StringsKt.trim((CharSequence) StringsKt.substringAfterLast(lastSegment, '\\', lastSegment)).toString();
            if (obj != null && !StringsKt.isBlank(obj)) {
                // Returns at the first non-digit character, so a name such as "12345" falls
                // through to null.
                int i = 0;
                while (i < obj.length()) {
                    if (!Character.isDigit(obj.charAt(i))) {
                        return obj;
                    }
                    i++;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * A null entity returns original unchanged. An entity with a TMDB id and a usable title
     * replaces all fields. Otherwise only the fields that are null in original are filled from the
     * entity. A title is usable when it is non-blank, has a non-digit character, has no "://", is
     * not "cloud media" in any case, and is not flagged by JunkDetector.isSeverelyJunk.
     */
    public static ParsedInfo withEntityMetadata(MediaEntity mediaEntity, ParsedInfo original) {
        Intrinsics.checkNotNullParameter(original, "original");
        if (mediaEntity == null) {
            return original;
        }
        boolean titleUsable = false;
        if (!StringsKt.isBlank(mediaEntity.getTitle())) {
            String title = mediaEntity.getTitle();
            for (int i = 0; i < title.length(); i++) {
                if (!Character.isDigit(title.charAt(i))) {
                    titleUsable = !StringsKt.contains(mediaEntity.getTitle(), "://", false) && !StringsKt.equals(mediaEntity.getTitle(), "cloud media", true) && !JunkDetector.isSeverelyJunk(mediaEntity.getTitle());
                    break;
                }
            }
        }
        if (mediaEntity.getTmdbId() != null && titleUsable) {
            // The TV flag comes from membership of the entity's media type in the two-value list;
            // the title, year, numbers and identities all come from the entity.
            return new ParsedInfo(mediaEntity.getTitle(), mediaEntity.getYear(), mediaEntity.getSeasonNumber(), mediaEntity.getEpisodeNumber(), kotlin.collections.ArraysKt.asList(new String[]{"", "episode"}).contains(mediaEntity.getMediaType()), mediaEntity.getVideoIdentity(), mediaEntity.getAudioIdentity(), mediaEntity.getHdrIdentity());
        }
        Integer year = original.year;
        if (year == null) {
            year = mediaEntity.getYear();
        }
        Integer season = original.season;
        if (season == null) {
            season = mediaEntity.getSeasonNumber();
        }
        Integer episode = original.episode;
        if (episode == null) {
            episode = mediaEntity.getEpisodeNumber();
        }
        // Combined with OR, so a true flag in original stays true.
        boolean isTvShow = original.isTvShow || kotlin.collections.ArraysKt.asList(new String[]{"", "episode"}).contains(mediaEntity.getMediaType());
        String videoIdentity = original.videoIdentity;
        if (videoIdentity == null) {
            videoIdentity = mediaEntity.getVideoIdentity();
        }
        String hdrIdentity = original.hdrIdentity;
        if (hdrIdentity == null) {
            hdrIdentity = mediaEntity.getHdrIdentity();
        }
        String audioIdentity = original.audioIdentity;
        if (audioIdentity == null) {
            audioIdentity = mediaEntity.getAudioIdentity();
        }
        // The mask 1 makes Kotlin's copy$default use original's value for the first argument, so
        // the parsed title is kept and the null passed for it is ignored.
        return ParsedInfo.copy$default(original, null, year, season, episode, isTvShow, videoIdentity, audioIdentity, hdrIdentity, 1);
    }

    /**
     * Null or blank titles give fallbackTitle. On a path starting with a cloud prefix, compared
     * case-insensitively, the title is also rejected when it is all digits, is a scheme label,
     * starts with a cloud prefix, or equals the path's first segment. Any title that survives is
     * returned untrimmed.
     */
    public static String resolveDisplayTitle(String title, String fallbackTitle, String path) {
        Intrinsics.checkNotNullParameter(fallbackTitle, "fallbackTitle");
        Intrinsics.checkNotNullParameter(path, "path");
        String trimmed;
        if (title != null) {
            trimmed = StringsKt.trim((CharSequence) title).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (StringsKt.isBlank(trimmed)) {
            return fallbackTitle;
        }
        List prefixes = CloudSchemes.cloudSchemePrefixes;
        if (prefixes == null || !prefixes.isEmpty()) {
            boolean cloudPath = false;
            Iterator it = prefixes.iterator();
            while (it.hasNext()) {
                if (StringsKt.startsWith(path, (String) it.next(), true)) {
                    cloudPath = true;
                    break;
                }
            }
            // Titles of cloud paths that are only digits, a scheme label or the path's first segment are replaced.
            if (cloudPath) {
                String cleanTitle = StringsKt.trim((CharSequence) trimmed).toString();
                if (cleanTitle == null) {
                    cleanTitle = "";
                }
                if (StringsKt.isBlank(cleanTitle)) {
                    return fallbackTitle;
                }
                // Counts leading digits; reaching the end means the whole title is digits, so
                // "2023" gives fallbackTitle.
                int firstNonDigit = 0;
                while (firstNonDigit < cleanTitle.length() && Character.isDigit(cleanTitle.charAt(firstNonDigit))) {
                    firstNonDigit++;
                }
                if (firstNonDigit >= cleanTitle.length()) {
                    return fallbackTitle;
                }
                String lowerCase = cleanTitle.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (CloudSchemes.cloudSchemeLabels.contains(lowerCase)) {
                    return fallbackTitle;
                }
                // The title is lowercased, so a title that is itself a cloud URL is caught here.
                List titlePrefixes = CloudSchemes.cloudSchemePrefixes;
                if (titlePrefixes == null || !titlePrefixes.isEmpty()) {
                    Iterator it2 = titlePrefixes.iterator();
                    while (it2.hasNext()) {
                        if (StringsKt.startsWith(lowerCase, (String) it2.next(), false)) {
                            return fallbackTitle;
                        }
                    }
                }
                String withoutScheme = StringsKt.substringAfter(path, "://", "");
                String beforeQuery = StringsKt.substringBefore(withoutScheme, "?", withoutScheme);
                String firstSegment = StringsKt.substringBefore(beforeQuery, "/", beforeQuery);
                if (!StringsKt.isBlank(firstSegment) && cleanTitle.equalsIgnoreCase(firstSegment)) {
                    return fallbackTitle;
                }
            }
        }
        // The blank check above already returned for a null title, so title is non-null here.
        Intrinsics.checkNotNull(title);
        return title;
    }

    /**
     * function1 goes to the item listener and function0 to the dismiss listener. The back button
     * has no listener, so it just closes the dialog, and closing fires the dismiss listener.
     */
    public static AlertDialog showSingleChoiceDialog(Context context, int titleRes, ArrayList items, int selected, Function0 function0, Function1 function1) {
        AlertDialog.Builder builder = new TvDialogBuilder(context);
        builder.setTitle(titleRes);
        builder.setSingleChoiceItems((CharSequence[]) items.toArray(new String[0]), selected, new DialogActionListener(1, function1));
        AlertDialog create = builder.setNegativeButton(R.string.subtitle_settings_dialog_back, null).create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        create.setOnDismissListener(new DismissCallback(2, function0));
        // Selection and focus are set after show(), so the row at selected is highlighted and
        // focused when the dialog opens.
        create.show();
        ListView listView = create.getListView();
        listView.setSelection(selected);
        listView.requestFocus();
        Timber.Forest.d("[SubtitleDialog] opened title=%s selected=%d of %d", context.getString(titleRes), Integer.valueOf(selected), Integer.valueOf(items.size()));
        return create;
    }

    /**
     * Labels follow SubtitleColor.ENTRIES order, and the same list goes to EntryChoice with
     * function1, so list positions line up with entries. The initial selection is current's index
     * in that list.
     */
    public static AlertDialog showSubtitleDialog(Context context, int titleRes, SubtitleColor current, SubtitleColor defaultColor, Function0 function0, Function1 function1) {
        String suffix;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(current, "current");
        EnumEntries entries = SubtitleColor.ENTRIES;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            SubtitleColor color = (SubtitleColor) it.next();
            String string = context.getString(SubtitleLabels.labelRes(color));
            // defaultColor is not null-checked; when it is null, no entry equals it and no label
            // gets the suffix.
            if (color == defaultColor) {
                suffix = context.getString(R.string.subtitle_settings_default_suffix);
            } else {
                suffix = "";
            }
            Intrinsics.checkNotNull(suffix);
            arrayList.add(string + suffix);
        }
        return showSingleChoiceDialog(context, titleRes, arrayList, entries.indexOf(current), function0, new EntryChoice(function1, entries));
    }
}
