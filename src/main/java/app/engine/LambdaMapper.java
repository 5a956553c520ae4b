/*
 * Bundles many unrelated one-argument functions into one class, where the kind chosen at
 * construction selects the branch invoke runs. The branches cover taking an exception's cause,
 * building start messages and continuations, setting Json builder flags, formatting candidates and
 * bytes for display, masking sensitive URL parameters and quoting key/value pairs. Each branch
 * casts its argument to the type it expects, so a mismatched kind and argument fail with
 * ClassCastException. Anything thrown inside invoke propagates unchanged through sneakyThrow.
 */
package app.engine;

import androidx.media3.exoplayer.ExoPlayer;

import app.mpv.MpvBackend;
import app.player.EngineType;
import app.smb.Candidate;
import app.subtitle.HashTelemetry;

import app.text.saver.LayoutState;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jellyfin.sdk.model.api.ActivityLogEntryStartMessage;
import org.jellyfin.sdk.model.api.ScheduledTasksInfoStartMessage;
import org.jellyfin.sdk.model.api.SessionsStartMessage;
import org.jellyfin.sdk.model.socket.PeriodicListenerPeriod;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaMapper implements tj.l_2 {
    /**
     * Fixed at construction; values 0 to 28 pick a branch and every other value falls to the
     * default branch.
     */
    public final int kind;

    public LambdaMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            y0_2 unit = y0_2.a;
            switch (i) {
                case 0:
                    // Kinds 0 and 1 behave identically: each returns the cause, which is null at
                    // the end of a chain.
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    return th.getCause();
                case 1:
                    Throwable th2 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th2, "it");
                    return th2.getCause();
                case 2:
                    return unit;
                case 3:
                    ((Integer) obj).intValue();
                    return unit;
                case 4:
                    FetchItemDetailContinuation fetchItemDetailContinuation = (FetchItemDetailContinuation) obj;
                    Intrinsics.checkNotNullParameter(fetchItemDetailContinuation, "rule");
                    // Wraps the given rule in a continuation with EngineType.EXO and both boolean
                    // flags false.
                    return new FetchAllSeriesContinuation(EngineType.EXO, fetchItemDetailContinuation, false, false);
                case 5:
                    Intrinsics.checkNotNullParameter((ExoPlayer) obj, "it");
                    // Always false, whatever ExoPlayer is passed.
                    return Boolean.FALSE;
                case 6:
                    qn.i_2 jsonBuilder = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    // Turns on flags a, d, k and l and turns off e; the builder is changed in
                    // place and unit is returned.
                    jsonBuilder.a = true;
                    jsonBuilder.d = true;
                    jsonBuilder.k = true;
                    jsonBuilder.l = true;
                    jsonBuilder.e = false;
                    return unit;
                case 7:
                    PeriodicListenerPeriod period = (PeriodicListenerPeriod) obj;
                    Intrinsics.checkNotNullParameter(period, "period");
                    // Kinds 7, 8 and 9 each build their start message from the period's toString
                    // form.
                    return new SessionsStartMessage(period.toString());
                case 8:
                    PeriodicListenerPeriod period2 = (PeriodicListenerPeriod) obj;
                    Intrinsics.checkNotNullParameter(period2, "period");
                    return new ActivityLogEntryStartMessage(period2.toString());
                case 9:
                    PeriodicListenerPeriod period3 = (PeriodicListenerPeriod) obj;
                    Intrinsics.checkNotNullParameter(period3, "period");
                    return new ScheduledTasksInfoStartMessage(period3.toString());
                case 10:
                    kotlin.collections.b0_2 indexedValue = (kotlin.collections.b0_2) obj;
                    Intrinsics.checkNotNullParameter(indexedValue, "<destruct>");
                    // The index is zero-based, so one is added before printing. With index 0,
                    // title A, tag x, label MKV, 5 downloads, rating 4.5 and no note, the line
                    // starts "1. A [x] MKV (" followed by the download and rating labels with 5
                    // and 4.5 and a closing parenthesis. The note segment is appended only when
                    // note is non-null.
                    int i2 = indexedValue.a;
                    Candidate candidate = (Candidate) indexedValue.b;
                    String str = candidate.title;
                    String str2 = candidate.tag;
                    String str3 = candidate.format.label;
                    int i3 = candidate.downloads;
                    float f = candidate.rating;
                    String str4 = candidate.note;
                    String sb2 = i2 + 1 + ". " + str + " [" + str2 + "] " + str3 + " (下载:" + i3 + " 评分:" + f + ")"
                            + (str4 != null ? " 备注:" + str4 : "");
                    return sb2 == null ? "" : sb2;
                case 11:
                    Candidate candidate2 = (Candidate) obj;
                    Intrinsics.checkNotNullParameter(candidate2, "it");
                    return candidate2.id;
                case 12:
                    // Renders one byte as two lowercase hex digits: 10 gives 0a and -1 gives ff,
                    // since %x treats a negative Byte as unsigned.
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 13:
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Produces key=value with the value passed through HashTelemetry.redactUrl;
                    // the key is printed as is.
                    return entry.getKey() + "=" + HashTelemetry.INSTANCE.redactUrl((String) entry.getValue());
                case 14:
                    String str5 = (String) obj;
                    Intrinsics.checkNotNullParameter(str5, "param");
                    // Splits at the first '=' only, so "a=b=c" yields name "a" and value "b=c". A
                    // parameter with no '=' yields one element and an empty value.
                    List k1 = kotlin.text.t_2.k1(str5, new String[]{"="}, 2);
                    String str6 = (String) k1.get(0);
                    String str7 = k1.size() > 1 ? (String) k1.get(1) : "";
                    // Checks run in the order token, key, password, so a name matching more than
                    // one gets the first placeholder. On a match the original value is discarded;
                    // a non-matching parameter is returned exactly as given, not rebuilt from the
                    // split parts.
                    if (kotlin.text.t_2.L0(str6, "token", true)) {
                        return str6.concat("=***TOKEN***");
                    }
                    if (kotlin.text.t_2.L0(str6, "key", true)) {
                        return str6.concat("=***KEY***");
                    }
                    if (kotlin.text.t_2.L0(str6, "password", true)) {
                        return str6.concat("=***PASSWORD***");
                    }
                    return str5;
                case 15:
                    Intrinsics.checkNotNullParameter((LayoutState) obj, "it");
                    return unit;
                case 16:
                    y1.d0_2 layerScope = (y1.d0_2) obj;
                    Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                    layerScope.r0(1);
                    return unit;
                case 17:
                    Intrinsics.checkNotNullParameter((ih.c_2) obj, "$this$RouteScopedPluginImpl");
                    // A new rh.a_2 is created on each call.
                    return new rh.a_2();
                case 18:
                    qn.i_2 jsonBuilder2 = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                    // Kinds 18, 21 and 22 set the same single flag c; kind 19 also sets d and g.
                    jsonBuilder2.c = true;
                    return unit;
                case 19:
                    qn.i_2 jsonBuilder3 = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                    jsonBuilder3.c = true;
                    jsonBuilder3.d = true;
                    jsonBuilder3.g = true;
                    return unit;
                case 20:
                    qn.i_2 jsonBuilder4 = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder4, "$this$Json");
                    // Sets a and clears b, leaving the builder's other flags as they were.
                    jsonBuilder4.a = true;
                    jsonBuilder4.b = false;
                    return unit;
                case 21:
                    qn.i_2 jsonBuilder5 = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder5, "$this$Json");
                    jsonBuilder5.c = true;
                    return unit;
                case 22:
                    qn.i_2 jsonBuilder6 = (qn.i_2) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder6, "$this$Json");
                    jsonBuilder6.c = true;
                    return unit;
                case 23:
                    zi.b0_2 pair = (zi.b0_2) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    String str8 = (String) pair.i;
                    String str9 = (String) pair.A;
                    // Key checks run in order: '=' first, then ',', then a leading or trailing
                    // double quote. Each fails with an IllegalArgumentException whose message
                    // names the offending character.
                    if (kotlin.text.t_2.M0(str8, '=')) {
                        throw new IllegalArgumentException("Key cannot contain = character");
                    }
                    if (kotlin.text.t_2.M0(str8, ',')) {
                        throw new IllegalArgumentException("Key cannot contain , character");
                    }
                    if (kotlin.text.t_2.n1(str8, '\"') || kotlin.text.t_2.Q0(str8, '\"')) {
                        throw new IllegalArgumentException("Key cannot start or end with \" character");
                    }
                    // The value goes through kotlin.text.t_2.B1, each newline and carriage return
                    // becomes a space, and the result is URL-encoded as UTF-8 and wrapped in
                    // double quotes. For example, value "x y" under key a gives a="x+y", because
                    // URLEncoder encodes a space as plus.
                    String obj2 = kotlin.text.t_2.B1(str9).toString();
                    Intrinsics.checkNotNullParameter(obj2, "input");
                    String replaceAll = Pattern.compile("\\n").matcher(obj2).replaceAll(" ");
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    String replaceAll2 = Pattern.compile("\\r").matcher(replaceAll).replaceAll(" ");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                    String encode = URLEncoder.encode(replaceAll2, StandardCharsets.UTF_8.name());
                    Intrinsics.checkNotNullExpressionValue(encode, "let(...)");
                    return str8 + "=\"" + encode + "\"";
                case 24:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return unit;
                case 25:
                    Number number = (Number) obj;
                    number.intValue();
                    LinkedHashMap linkedHashMap = MpvBackend.baseOptions;
                    return unit;
                case 26:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return unit;
                case 27:
                    jv.f_2 item = (jv.f_2) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Kinds 27 and 28 and the default branch return fields i, A and B of the item
                    // respectively; the default also receives any kind above 28 or below 0.
                    return item.i;
                case 28:
                    jv.f_2 item2 = (jv.f_2) obj;
                    Intrinsics.checkNotNullParameter(item2, "it");
                    return item2.A;
                default:
                    jv.f_2 item3 = (jv.f_2) obj;
                    Intrinsics.checkNotNullParameter(item3, "it");
                    return item3.B;
            }
        } catch (Throwable th3) {
            // Rethrows the caught throwable itself, so callers see the original
            // ClassCastException, IllegalArgumentException or other failure rather than a wrapper.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows the original throwable unchanged, checked exceptions included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
