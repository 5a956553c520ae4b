/*
 * Each index maps one argument to one result. Indices 0 and 1 serve player diagnostics, and
 * several return a Throwable's cause. Others extract episode numbers, describe a view, create an
 * AmbientLightView, build start messages, configure kotlinx JSON builders, format a key="value"
 * pair, list subtitle candidates, print bytes as hex or mask URL parameters. Every body casts p0
 * to the type it expects, so a mismatched argument throws ClassCastException, and most reject null
 * through checkNotNullParameter. The index is fixed at construction, so an instance always runs
 * the same body.
 */
package app.player2;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.dolby.DiagnosticsHolder;
import app.items.WebDavConfigPayload;
import app.subtitle.HashTelemetry;
import app.subtitle.SubtitleCandidate;
import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.jellyfin.sdk.model.api.ActivityLogEntryStartMessage;
import org.jellyfin.sdk.model.api.ScheduledTasksInfoStartMessage;
import org.jellyfin.sdk.model.api.SessionsStartMessage;
import org.jellyfin.sdk.model.socket.PeriodicListenerPeriod;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One function object standing in for many small lambdas; switch_field picks the body. Cases that
 * break instead of returning yield the shared Unit.INSTANCE value.
 */
public final class SwitchLambda implements kotlin.jvm.functions.Function1 {
    public final int switch_field;

    public SwitchLambda(int i) {
        this.switch_field = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.switch_field) {
            // Looks up the diagnostics holder registered for this player, holding
            // PlayerSurfaceRegistry.lock only for the map read; logging and clearing activeProbe
            // happen after the lock is released. A player with no registered holder is left alone.
            case 0:
                ExoPlayer player = (ExoPlayer) p0;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(player, "it");
                DiagnosticsHolder controller;
                synchronized (PlayerSurfaceRegistry.lock) {
                    controller = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(player);
                }
                if (controller != null) {
                    controller.diagnostics.logEvent("PROBE_CLEAR", "probe=true reason=ROUTED_TO_MPV", false);
                    controller.diagnostics.activeProbe = null;
                }
                break;
            case 1:
                ExoPlayer player2 = (ExoPlayer) p0;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper2 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(player2, "it");
                return PlayerSurfaceRegistry.isDisplayUnsupported(player2);
            // Cases 2, 3, 4, 26 and 27 share one body: return the direct cause, or null at the
            // root, so applying it repeatedly walks a cause chain until null. Example: an
            // IOException wrapped in a RuntimeException yields the IOException, then null.
            case 2:
                Throwable th = (Throwable) p0;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper3 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(th, "it");
                return th.getCause();
            case 3:
                Throwable th2 = (Throwable) p0;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper4 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(th2, "it");
                return th2.getCause();
            case 4:
                Throwable th3 = (Throwable) p0;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper5 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(th3, "it");
                return th3.getCause();
            case 5:
                // Cases 5 and 6 reduce an EpisodeItem to its seasonNumber or its episodeNumber.
                EpisodeItem episodeItem = (EpisodeItem) p0;
                Intrinsics.checkNotNullParameter(episodeItem, "it");
                return episodeItem.seasonNumber;
            case 6:
                EpisodeItem episodeItem2 = (EpisodeItem) p0;
                Intrinsics.checkNotNullParameter(episodeItem2, "it");
                return episodeItem2.episodeNumber;
            case 7:
                View view = (View) p0;
                Intrinsics.checkNotNullParameter(view, "it");
                return PlayerFocusPilot.describeView(view);
            case 8:
                // Reads nothing from the payload beyond the null check and returns Unit.
                WebDavConfigPayload serverUpdate = (WebDavConfigPayload) p0;
                Intrinsics.checkNotNullParameter(serverUpdate, "it");
                return Unit.INSTANCE;
            case 9:
                // Creates a new AmbientLightView for each Context passed; nothing is cached.
                Context context = (Context) p0;
                Intrinsics.checkNotNullParameter(context, "it");
                return new AmbientLightView(context, null);
            case 11:
                // Cases 11 to 13 build the matching start message from the period's toString(), so
                // the message carries whatever text that method gives.
                PeriodicListenerPeriod periodicListenerPeriod = (PeriodicListenerPeriod) p0;
                Intrinsics.checkNotNullParameter(periodicListenerPeriod, "period");
                return new SessionsStartMessage(periodicListenerPeriod.toString());
            case 12:
                PeriodicListenerPeriod periodicListenerPeriod2 = (PeriodicListenerPeriod) p0;
                Intrinsics.checkNotNullParameter(periodicListenerPeriod2, "period");
                return new ActivityLogEntryStartMessage(periodicListenerPeriod2.toString());
            case 13:
                PeriodicListenerPeriod periodicListenerPeriod3 = (PeriodicListenerPeriod) p0;
                Intrinsics.checkNotNullParameter(periodicListenerPeriod3, "period");
                return new ScheduledTasksInfoStartMessage(periodicListenerPeriod3.toString());
            case 14:
                // Lenient reader: unknown keys are skipped, malformed but readable input such as
                // unquoted strings is accepted, and values that cannot fill a property, such as
                // null for a non-null field or an unknown enum name, fall back to the property's
                // default.
                kotlinx.serialization.json.JsonBuilder jsonBuilder2 = (kotlinx.serialization.json.JsonBuilder) p0;
                Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.setIgnoreUnknownKeys(true);
                jsonBuilder2.setLenient(true);
                jsonBuilder2.setCoerceInputValues(true);
                break;
            case 15:
                // Writer setup: properties still at their default values are encoded anyway, and
                // null properties are left out instead of being written as null.
                kotlinx.serialization.json.JsonBuilder jsonBuilder3 = (kotlinx.serialization.json.JsonBuilder) p0;
                Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                jsonBuilder3.setEncodeDefaults(true);
                jsonBuilder3.setExplicitNulls(false);
                break;
            case 16:
                // Cases 16 and 17 only let decoding skip JSON keys that have no matching property;
                // all other settings keep the library defaults.
                kotlinx.serialization.json.JsonBuilder jsonBuilder4 = (kotlinx.serialization.json.JsonBuilder) p0;
                Intrinsics.checkNotNullParameter(jsonBuilder4, "$this$Json");
                jsonBuilder4.setIgnoreUnknownKeys(true);
                break;
            case 17:
                kotlinx.serialization.json.JsonBuilder jsonBuilder5 = (kotlinx.serialization.json.JsonBuilder) p0;
                Intrinsics.checkNotNullParameter(jsonBuilder5, "$this$Json");
                jsonBuilder5.setIgnoreUnknownKeys(true);
                break;
            case 18:
                kotlin.Pair keyValuePair = (kotlin.Pair) p0;
                Intrinsics.checkNotNullParameter(keyValuePair, "<destruct>");
                String str = (String) keyValuePair.getFirst();
                String str2 = (String) keyValuePair.getSecond();
                // The key is validated, not altered: a key containing = or a comma, or starting or
                // ending with a double quote, throws IllegalArgumentException.
                if (kotlin.text.StringsKt.contains(str, '=', false)) {
                    throw new IllegalArgumentException("Key cannot contain = character");
                }
                if (kotlin.text.StringsKt.contains(str, ',', false)) {
                    throw new IllegalArgumentException("Key cannot contain , character");
                }
                if (kotlin.text.StringsKt.startsWith(str, '\"', false) || kotlin.text.StringsKt.endsWith(str, '\"', false)) {
                    throw new IllegalArgumentException("Key cannot start or end with \" character");
                }
                // The value is trimmed, then each \n and \r becomes a space, and then it is
                // URL-encoded as UTF-8, where a space becomes +. Example: the pair (name, " a\nb
                // ") trims to "a\nb", becomes "a b", encodes to "a+b" and returns name="a+b".
                String string = kotlin.text.StringsKt.trim((CharSequence) str2).toString();
                Pattern patternCompile = Pattern.compile("\\n");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                Intrinsics.checkNotNullParameter(string, "input");
                String strReplaceAll = patternCompile.matcher(string).replaceAll(" ");
                Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
                Pattern patternCompile2 = Pattern.compile("\\r");
                Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll(" ");
                Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
                String strEncode;
                try {
                    strEncode = URLEncoder.encode(strReplaceAll2, StandardCharsets.UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                    // Passed on unwrapped; UTF-8 is always supported.
                    throw rethrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(strEncode, "let(...)");
                // Encoding turns any double quote in the value into %22, so the quoted value
                // cannot end early.
                return str + "=\"" + strEncode + "\"";
            case 19:
                // Formats one indexed SubtitleCandidate as a numbered line. It holds the 1-based
                // number, the file name, the language in brackets and the format label, then the
                // labelled download count and rating in parentheses. A labelled comment follows
                // only when comment is non-null. Example: index 0 gives a line that starts with
                // "1. " and then the file name.
                IndexedValue indexedValue = (IndexedValue) p0;
                Intrinsics.checkNotNullParameter(indexedValue, "<destruct>");
                int i = indexedValue.getIndex();
                SubtitleCandidate subtitleCandidate = (SubtitleCandidate) indexedValue.getValue();
                String str3 = subtitleCandidate.fileName;
                String str4 = subtitleCandidate.language;
                String str5 = subtitleCandidate.format.label;
                int i2 = subtitleCandidate.downloadCount;
                float f = subtitleCandidate.rating;
                String str6 = subtitleCandidate.comment;
                StringBuilder sbS = new StringBuilder();
                sbS.append(i + 1);
                sbS.append(". ");
                sbS.append(str3);
                sbS.append(" [");
                sbS.append(str4);
                sbS.append("] ");
                sbS.append(str5);
                sbS.append(" (下载:");
                sbS.append(i2);
                sbS.append(" 评分:");
                sbS.append(f);
                sbS.append(")");
                sbS.append(str6 != null ? " 备注:".concat(str6) : "");
                String string2 = sbS.toString();
                return string2 == null ? "" : string2;
            case 20:
                SubtitleCandidate subtitleCandidate2 = (SubtitleCandidate) p0;
                Intrinsics.checkNotNullParameter(subtitleCandidate2, "it");
                return subtitleCandidate2.id;
            case 21:
                // Cases 21 and 25 print one byte as exactly two lowercase hex digits; a negative
                // byte prints as its unsigned value, so -1 gives ff and 10 gives 0a.
                byte bByteValue = ((Byte) p0).byteValue();
                Object[] objArr = {Byte.valueOf(bByteValue)};
                return String.format("%02x", Arrays.copyOf(objArr, objArr.length));
            case 22:
                // Renders a map entry as key=value, where the value first goes through
                // HashTelemetry.redactUrl and the key is printed by its toString.
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                Object key = entry.getKey();
                String strRedactUrl = HashTelemetry.INSTANCE.redactUrl((String) entry.getValue());
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append('=');
                sb.append(strRedactUrl);
                return sb.toString();
            case 23:
                // Masks one query-style parameter. Only the first = splits it, so a value that
                // contains = stays whole. The name is matched case-insensitively against token,
                // then key, then password, and the first hit replaces the whole value with a fixed
                // marker. Example: "API_KEY=abc" returns "API_KEY=***KEY***", "tokenKey=x" matches
                // token first and "page=2" comes back unchanged.
                String str8 = (String) p0;
                Intrinsics.checkNotNullParameter(str8, "param");
                List listI1 = kotlin.text.StringsKt.split(str8, new String[]{"="}, false, 2);
                String str9 = (String) listI1.get(0);
                String str10 = listI1.size() > 1 ? (String) listI1.get(1) : "";
                if (kotlin.text.StringsKt.contains(str9, "token", true)) {
                    return str9.concat("=***TOKEN***");
                }
                if (kotlin.text.StringsKt.contains(str9, "key", true)) {
                    return str9.concat("=***KEY***");
                }
                if (kotlin.text.StringsKt.contains(str9, "password", true)) {
                    return str9.concat("=***PASSWORD***");
                }
                return str8;
            case 24:
                // Reads nothing from the TextLayoutResult beyond the null check and returns Unit.
                Intrinsics.checkNotNullParameter((androidx.compose.ui.text.TextLayoutResult) p0, "it");
                return Unit.INSTANCE;
            case 25:
                byte bByteValue2 = ((Byte) p0).byteValue();
                Object[] objArr2 = {Byte.valueOf(bByteValue2)};
                return String.format("%02x", Arrays.copyOf(objArr2, objArr2.length));
            case 26:
                Throwable th4 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th4, "it");
                return th4.getCause();
            case 27:
                Throwable th5 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th5, "it");
                return th5.getCause();
            // Case 28 and the default ignore the Integer and return Unit. Case 28 accepts null,
            // while the default dereferences p0, so there a null argument throws
            // NullPointerException.
            case 28:
                Integer value = (Integer) p0;
                return Unit.INSTANCE;
            default:
                ((Integer) p0).getClass();
                return Unit.INSTANCE;
        }
        // Reached only from cases 0 and 14 to 17.
        return Unit.INSTANCE;
    }

    /**
     * Fixes the index at 7, the describeView body.
     */
    public SwitchLambda(PlayerFocusPilot pilot) {
        this.switch_field = 7;
    }

    /**
     * Generic rethrow: the cast to T is erased at run time, so the original checked exception
     * propagates unchanged and undeclared. The RuntimeException return type only lets callers
     * write throw rethrow(e), so the compiler treats that branch as ending. It never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
