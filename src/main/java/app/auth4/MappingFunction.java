package app.auth4;

import aj.a1_2;

import android.content.Context;
import android.support.v4.media.session.h_2;

import androidx.compose.ui.layout.c2_2;

import app.compose.runtime.i0_2;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.reflect.d_2;
import kotlin.text.a0_2;
import kotlin.text.n_2;

import app.items.TrailerItem;

import org.jellyfin.sdk.model.serializer.UUIDSerializer;
import org.json.JSONObject;

import qn.d1_2;

import rn.i_2;

import app.cards.ExtractedColors;

import u.f0_2;
import u.n0_2;
import u.s0_2;
import u.t0_2;

import app.functions.l_2;

import v.b1_2;
import v.t1_2;

import http.attributes.j_2;

import wm.z_2;

import coroutines2.k2_2;
import coroutines2.x1_2;
import coroutines2.y1_2;

import app.seasons.SeasonInfo;

import y2.b0_2;

import app.links.PlatformLink;
import kotlin.jvm.internal.Intrinsics;

/** Single-argument function whose body is selected by {@code index}. */
public final class MappingFunction implements l_2 {
    public final int index;

    /**
     * Fixed when the function is built; 0 to 28 pick a branch, and any other value runs the image
     * URL branch.
     */
    public MappingFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type it expects, so a mismatched argument fails with
        // ClassCastException.
        try {
            switch (this.index) {
                case 0:
                    // This builder also configures the json that AuthStore uses to read and write
                    // the authentication store.
                    i_2 Json = (i_2) obj;
                    Intrinsics.checkNotNullParameter(Json, "$this$Json");
                    Json.a = true;
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    HashMap polyBase = new HashMap();
                    HashMap polyDefault = new HashMap();
                    HashMap polyDeserializer = new HashMap();
                    UUIDSerializer uuidSerializer = new UUIDSerializer();
                    d_2 kClass = vj.e0_2.a.b(UUID.class);
                    tn.a_2 new2 = new tn.a_2(uuidSerializer);
                    // A different serializer already mapped to UUID makes module building throw
                    // instead of replacing it.
                    tn.c_2 oldSerializer = (tn.c_2) hashMap.get(kClass);
                    if (oldSerializer != null && !oldSerializer.equals(new2)) {
                        String msg = "Contextual serializer or serializer provider for " + kClass + " already registered in this module";
                        throw new kotlin.time.i_2(msg, 2);
                    }
                    // Maps the UUID class to the wrapped Jellyfin UUIDSerializer in the module
                    // built below.
                    hashMap.put(kClass, new2);
                    boolean hasAnyContextualOrTimeBasedDefaultSerializer = d1_2.h(kClass);
                    Json.m = new tn.d_2(hashMap, hashMap2, polyBase, polyDefault, polyDeserializer, hasAnyContextualOrTimeBasedDefaultSerializer);
                    Json.c = true;
                    return a1_2.a;
                case 1:
                    n_2 it = (n_2) obj;
                    Intrinsics.checkNotNullParameter(it, "matchResult");
                    String value = it.getValue();
                    // Locale.ROOT, not US, keeps lowercasing free of locale rules such as Turkish
                    // dotless i.
                    Locale US = Locale.ROOT;
                    String lowerCase = value.toLowerCase(US);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    return lowerCase;
                case 2:
                    String segment = (String) obj;
                    Intrinsics.checkNotNullParameter(segment, "segment");
                    // URLEncoder uses form encoding, where a space becomes "+", e.g. "a b" gives
                    // "a+b".
                    String encode = URLEncoder.encode(segment, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                    return a0_2.C0(encode, "+", "%20", false);
                case 3:
                    String it2 = (String) obj;
                    String encode2 = URLEncoder.encode(it2, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
                    return a0_2.C0(encode2, "+", "%20", false);
                case 4:
                    TrailerItem it3 = (TrailerItem) obj;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    // Unlike branch 6, a null title is passed through.
                    return it3.getTitle();
                case 5:
                    ExtractedColors Search = (ExtractedColors) obj;
                    Intrinsics.checkNotNullParameter(Search, "it");
                    return a1_2.a;
                case 6:
                    TrailerItem it4 = (TrailerItem) obj;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    String title = it4.getTitle();
                    // A missing title is shown as "Unknown".
                    return title == null ? "Unknown" : title;
                case 7:
                    b1.a1_2 DisposableEffect = (b1.a1_2) obj;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    qw.c_2.a.f("[PagePerf][Settings] retained main grid created");
                    return new t1_2(1);
                case 8:
                    b0_2 it5 = (b0_2) obj;
                    Intrinsics.checkNotNullParameter(it5, "$this$clearAndSetSemantics");
                    return a1_2.a;
                case 9:
                    // Branches 9 to 12 convert between wh.d_2 keys and String keys, in both
                    // directions.
                    Map.Entry it6 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(it6, "$this$DelegatingMutableSet");
                    String str = ((wh.d_2) it6.getKey()).a;
                    Object value2 = it6.getValue();
                    return new j_2(str, value2);
                case 10:
                    Map.Entry it7 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(it7, "$this$DelegatingMutableSet");
                    wh.d_2 key = rh.c_2.k((String) it7.getKey());
                    Object value3 = it7.getValue();
                    return new j_2(key, value3);
                case 11:
                    wh.d_2 it8 = (wh.d_2) obj;
                    Intrinsics.checkNotNullParameter(it8, "$this$DelegatingMutableSet");
                    return it8.a;
                case 12:
                    String it9 = (String) obj;
                    Intrinsics.checkNotNullParameter(it9, "$this$DelegatingMutableSet");
                    return rh.c_2.k(it9);
                case 13:
                    gj.j_2.a_2 element = (gj.j_2.a_2) obj;
                    // Anything that is not a z_2, null included, maps to null.
                    if (!(element instanceof z_2)) {
                        element = null;
                    }
                    return (z_2) element;
                case 14:
                    ((a2.d_2) obj).x1();
                    return a1_2.a;
                case 15:
                    c2_2 it10 = (c2_2) obj;
                    return a1_2.a;
                case 16:
                    long it11 = ((Long) obj).longValue();
                    return a1_2.a;
                case 17:
                    i0_2 LayerModifier = (i0_2) obj;
                    int i = x.l_2.a;
                    Context context = (Context) LayerModifier.d(androidx.compose.ui.platform.a1_2.b);
                    s3.c_2 density = (s3.c_2) LayerModifier.d(androidx.compose.ui.platform.c2_2.h);
                    x1_2 filesState = (x1_2) LayerModifier.d(y1_2.a);
                    // Without a value for y1_2.a the result is null, not an object.
                    if (filesState != null) {
                        return new x.j_2(context, density, filesState.a, filesState.b);
                    }
                    return null;
                case 18:
                    int it12 = ((Integer) obj).intValue();
                    return new k2_2(it12);
                case 19:
                    JSONObject forEachObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(forEachObject, "$this$forEachObject");
                    String string = forEachObject.getString("platform");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = forEachObject.getString("url");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    return new PlatformLink(string, string2);
                case 20:
                    i_2 jsonBuilder = (i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    jsonBuilder.c = true;
                    return a1_2.a;
                case 21:
                    u.n_2 it13 = (u.n_2) obj;
                    Intrinsics.checkNotNullParameter(it13, "$this$AnimatedContent");
                    s0_2 enterTransition = n0_2.a(v.c_2.i(1000, 6, null), 2);
                    t0_2 exitTransition = n0_2.b(new b1_2(), 2);
                    int i2 = u.i_2.b;
                    return new f0_2(enterTransition, exitTransition);
                case 22:
                    // Two lowercase hex digits, zero padded; a negative byte prints unsigned, e.g.
                    // 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 23:
                    SeasonInfo it14 = (SeasonInfo) obj;
                    Intrinsics.checkNotNullParameter(it14, "it");
                    return Integer.valueOf(it14.seasonNumber);
                case 24:
                    // True only for zero.
                    return Boolean.valueOf(((Integer) obj).intValue() == 0);
                case 25:
                    int it15 = ((Integer) obj).intValue();
                    return Integer.valueOf(it15);
                case 26:
                    MediaEntity it16 = (MediaEntity) obj;
                    Intrinsics.checkNotNullParameter(it16, "it");
                    Integer num = it16.getEpisodeNumber();
                    // An episode without a number is treated as episode 0.
                    return num == null ? 0 : num;
                case 27:
                    MediaEntity it17 = (MediaEntity) obj;
                    Intrinsics.checkNotNullParameter(it17, "it");
                    return a1_2.a;
                case 28:
                    SeasonInfo it18 = (SeasonInfo) obj;
                    Intrinsics.checkNotNullParameter(it18, "it");
                    int num2 = it18.seasonNumber;
                    Integer available = it18.collectedCount;
                    Object obj2 = it18.tmdbEpisodeCount;
                    // Only the TMDB count falls back to "-"; a null collectedCount prints as
                    // "null".
                    if (obj2 == null) {
                        obj2 = "-";
                    }
                    // Season 2 with 5 collected and no TMDB count gives "S2:5/-".
                    return "S" + num2 + ":" + available + "/" + obj2;
                default:
                    String imageUrl = (String) obj;
                    // Casts obj to String, so the argument must be the image URL.
                    return h_2.W(imageUrl);
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged so checked exceptions such as UnsupportedEncodingException can
            // leave invoke, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
