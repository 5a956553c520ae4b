/*
 * Packs many small, unrelated one-argument lambdas into a single Function1: the index given at
 * construction chooses the branch that invoke runs, and each branch casts its argument to the type
 * it expects. AuthStore uses index 0 to configure its Json instance; other branches URL-encode
 * strings, read item titles, convert ktor case-insensitive map keys, build a Compose transition,
 * format bytes as hex and build season labels. An exception raised in a branch, including a
 * ClassCastException from an argument of the wrong type, leaves invoke as it is through
 * sneakyThrow. An index with no branch throws IllegalStateException.
 */
package app.auth4;

import kotlin.Unit;

import android.content.Context;



import com.garretec.tv.data.database.entity.MediaEntity;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;
import kotlin.text.MatchResult;

import app.items.UnifiedItem;

import org.jellyfin.sdk.model.serializer.UUIDSerializer;
import org.json.JSONObject;


import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModuleBuilder;
import kotlin.jvm.internal.Reflection;

import app.cards.ExtractedColors;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SnapSpec;




import app.episodes.SeasonInfo;


import com.mikepenz.aboutlibraries.entity.Funding;
import kotlin.jvm.internal.Intrinsics;

/** Single-argument function whose body is selected by {@code index}. */
public final class MappingFunction implements Function1 {
    /**
     * Not checked in the constructor, so an unusable index only shows up when invoke runs.
     */
    public final int index;

    public MappingFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0:
                    JsonBuilder Json = (JsonBuilder) obj;
                    Intrinsics.checkNotNullParameter(Json, "$this$Json");
                    // Properties equal to their declared defaults are still written out instead of
                    // being dropped from the JSON.
                    Json.setEncodeDefaults(true);
                    UUIDSerializer uuidSerializer = new UUIDSerializer();
                    SerializersModuleBuilder moduleBuilder = new SerializersModuleBuilder();
                    // Maps the UUID class to the Jellyfin UUIDSerializer in the module built here.
                    moduleBuilder.contextual(Reflection.getOrCreateKotlinClass(UUID.class), uuidSerializer);
                    Json.setSerializersModule(moduleBuilder.build());
                    // JSON carrying fields the target class lacks still decodes instead of
                    // throwing.
                    Json.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                case 1:
                    MatchResult it = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(it, "matchResult");
                    String value = it.getValue();
                    // Locale.ROOT lowercases the same way on every device, for example "TITLE" to
                    // "title" even under a Turkish locale, where default rules would give a
                    // dotless ı.
                    Locale US = Locale.ROOT;
                    String lowerCase = value.toLowerCase(US);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    return lowerCase;
                case 2:
                    String segment = (String) obj;
                    Intrinsics.checkNotNullParameter(segment, "segment");
                    // URLEncoder writes spaces as "+", so the replace below turns them into "%20":
                    // "my show" becomes "my+show" and then "my%20show".
                    String encode = URLEncoder.encode(segment, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                    return StringsKt.replace(encode, "+", "%20", false);
                case 3:
                    String it2 = (String) obj;
                    // Same encoding as index 2; a plus sign in the input is already "%2B", so "a+b
                    // c" becomes "a%2Bb+c" and then "a%2Bb%20c", and only the encoded spaces
                    // change.
                    String encode2 = URLEncoder.encode(it2, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
                    return StringsKt.replace(encode2, "+", "%20", false);
                case 4:
                    UnifiedItem it3 = (UnifiedItem) obj;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    return it3.getTitle();
                case 5:
                    ExtractedColors Search = (ExtractedColors) obj;
                    Intrinsics.checkNotNullParameter(Search, "it");
                    return Unit.INSTANCE;
                case 6:
                    UnifiedItem it4 = (UnifiedItem) obj;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    String title = it4.getTitle();
                    // A null title gives "Unknown", so this branch never returns null.
                    return title == null ? "Unknown" : title;
                case 8:
                    androidx.compose.ui.semantics.SemanticsPropertyReceiver it5 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                    // With an empty block, clearAndSetSemantics removes this element's and its
                    // children's semantics and sets none in their place.
                    Intrinsics.checkNotNullParameter(it5, "$this$clearAndSetSemantics");
                    return Unit.INSTANCE;
                case 9:
                    // Branches 9 to 12 convert between CaseInsensitiveString keys and String keys, in both
                    // directions.
                    Map.Entry it6 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(it6, "$this$DelegatingMutableSet");
                    // getContent gives back the text with its case as stored, so the entry reads
                    // as a normal String key.
                    String str = ((io.ktor.util.CaseInsensitiveString) it6.getKey()).getContent();
                    Object value2 = it6.getValue();
                    return new java.util.AbstractMap.SimpleEntry(str, value2);
                case 10:
                    Map.Entry it7 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(it7, "$this$DelegatingMutableSet");
                    // Wraps the String key, so lookups on it ignore case.
                    io.ktor.util.CaseInsensitiveString key = io.ktor.util.TextKt.caseInsensitive((String) it7.getKey());
                    Object value3 = it7.getValue();
                    return new java.util.AbstractMap.SimpleEntry(key, value3);
                case 11:
                    io.ktor.util.CaseInsensitiveString it8 = (io.ktor.util.CaseInsensitiveString) obj;
                    Intrinsics.checkNotNullParameter(it8, "$this$DelegatingMutableSet");
                    return it8.getContent();
                case 12:
                    String it9 = (String) obj;
                    Intrinsics.checkNotNullParameter(it9, "$this$DelegatingMutableSet");
                    return io.ktor.util.TextKt.caseInsensitive(it9);
                case 14:
                    ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj).drawContent();
                    return Unit.INSTANCE;
                case 16:
                    long it11 = ((Long) obj).longValue();
                    return Unit.INSTANCE;
                case 19:
                    JSONObject forEachObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(forEachObject, "$this$forEachObject");
                    // org.json's getString throws JSONException when "platform" or "url" is
                    // missing, and that exception leaves invoke unchanged.
                    String string = forEachObject.getString("platform");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = forEachObject.getString("url");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    return new Funding(string, string2);
                case 20:
                    JsonBuilder jsonBuilder = (JsonBuilder) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    jsonBuilder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                case 21:
                    AnimatedContentTransitionScope it13 = (AnimatedContentTransitionScope) obj;
                    Intrinsics.checkNotNullParameter(it13, "$this$AnimatedContent");
                    // The new content fades in over 1000 ms with no delay, starting from alpha 0
                    // and easing fast-out-slow-in.
                    EnterTransition enterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(1000, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0.0f);
                    // SnapSpec removes the old content at once; togetherWith pairs it with the
                    // fade-in above.
                    ExitTransition exitTransition = EnterExitTransitionKt.fadeOut(new SnapSpec(), 0.0f);
                    return AnimatedContentKt.togetherWith(enterTransition, exitTransition);
                case 22:
                    // Always gives two lowercase hex digits: byte 10 gives "0a", byte -1 gives
                    // "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 23:
                    SeasonInfo it14 = (SeasonInfo) obj;
                    Intrinsics.checkNotNullParameter(it14, "it");
                    return Integer.valueOf(it14.seasonNumber);
                case 24:
                    // True only for 0; every other value gives false.
                    return Boolean.valueOf(((Integer) obj).intValue() == 0);
                case 25:
                    int it15 = ((Integer) obj).intValue();
                    return Integer.valueOf(it15);
                case 26:
                    MediaEntity it16 = (MediaEntity) obj;
                    Intrinsics.checkNotNullParameter(it16, "it");
                    Integer num = it16.getEpisodeNumber();
                    // A null episode number becomes 0, so the result is never null.
                    return num == null ? 0 : num;
                case 27:
                    MediaEntity it17 = (MediaEntity) obj;
                    Intrinsics.checkNotNullParameter(it17, "it");
                    return Unit.INSTANCE;
                case 28:
                    SeasonInfo it18 = (SeasonInfo) obj;
                    Intrinsics.checkNotNullParameter(it18, "it");
                    int num2 = it18.seasonNumber;
                    Integer available = it18.collectedCount;
                    Object obj2 = it18.tmdbEpisodeCount;
                    if (obj2 == null) {
                        obj2 = "-";
                    }
                    // Season 2 with 5 collected and 10 listed gives "S2:5/10"; a null
                    // tmdbEpisodeCount gives "S2:5/-".
                    return "S" + num2 + ":" + available + "/" + obj2;
                default:
                    // Kinds 7 and 18 and the former image URL branch (which nothing builds) are in MappingFunctionLeftovers.
                    throw new IllegalStateException("MappingFunction kind " + this.index + " is not built in this app");
            }
        } catch (Throwable thrown) {
            // Passes on the same throwable unwrapped, so callers see the original exception type
            // and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time; the caller infers T as
        // RuntimeException, which lets checked exceptions through without a throws clause, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
