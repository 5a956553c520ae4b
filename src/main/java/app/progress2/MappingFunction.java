/*
 * Packs many small, unrelated conversions into one Mapper class, and the index fixed at
 * construction picks which branch invoke runs on its argument. Each branch casts the argument to
 * the type it expects, so an index paired with the wrong kind of argument fails with
 * ClassCastException. Indexes 0 to 28 have their own branches, and any other value falls to the
 * default, which returns the length of a pair's first string. The results range from Unit for
 * side-effect branches to strings, pairs, views and helper objects.
 */
package app.progress2;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.d2_2;

import app.animation2.AnimationSpecs;
import app.animation2.FixedSpec;
import app.episodes.SeasonInfo;
import app.media.internal.ScopeProps;
import app.media.support.MediaUtils;
import app.playback4.MediaItemStatus;
import app.playback4.MediaStreamInfo;
import app.playback4.MediaVersion;
import app.tasks2.ScheduleKey;
import app.tasks2.TaskConstants;
import app.tasks2.TaskLimit;
import app.tasks2.TaskRunner;
import app.tasks2.TaskSchedule;
import app.transitions.AnimatedScope;
import app.transitions.AnimationDefaults;
import app.transitions.EnterAnimation;
import app.transitions.ExitAnimation;
import app.transitions.TransitionPair;
import app.transitions.Transitions;

import cloud.norriren.Labels;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import core.Tuple2;
import core.UnitValue;

import functions.Mapper;

import httpclient.ClientConfig;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;

import json.JsonOptions;

import org.json.JSONObject;

import params.ParamNode;

import runtime.Checks;

import social.PlatformLink;

import tmdb.model.TmdbItem;

import typenames.TypeNames;

import uinode.NodeHandle;

import units.ScreenDensity;

public final class MappingFunction implements Mapper {
    /**
     * Set once per instance and never changed, so one instance always applies the same branch.
     */
    public final int index;

    public MappingFunction(int i) {
        super();
        this.index = i;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.index) {
            case 0:
                // Sets ignoreUnknownKeys on the options object and returns Unit.
                Checks.checkParam("$this$Json", (JsonOptions) object);
                ((JsonOptions) object).ignoreUnknownKeys = true;
                return UnitValue.INSTANCE;
            case 1: {
                Checks.checkParam("$this$AnimatedContent", (AnimatedScope) object);
                // The enter side uses AnimationSpecs.tween(1000, 6, null) and the exit side uses a
                // new FixedSpec; the two are returned as one pair for an AnimatedContent scope.
                EnterAnimation enter = Transitions.enter(AnimationSpecs.tween(1000, 6, null), 2);
                ExitAnimation exit = Transitions.exit(new FixedSpec(), 2);
                // Static read kept for its class-initialization side effect.
                int stability = AnimationDefaults.stability;
                return new TransitionPair(enter, exit);
            }
            case 2:
                // Renders one byte as two lowercase hex digits. Formatter adds 256 to negative
                // bytes, so (byte) 10 gives "0a" and (byte) -1 gives "ff". The one-element array
                // is the varargs list.
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte)(Byte)object}, 1));
            case 3:
                Checks.checkParam("it", (SeasonInfo) object);
                return Integer.valueOf(((SeasonInfo) object).seasonNumber);
            case 4:
                // True only for zero; a null argument fails on unboxing.
                return ((Integer)object).intValue() == 0;
            case 5:
                // Unboxes and reboxes, so the result equals the input Integer.
                return ((Integer)object).intValue();
            case 6: {
                Checks.checkParam("it", (MediaEntity) object);
                Integer episodeNumber = ((MediaEntity) object).getEpisodeNumber();
                // Entities without an episode number map to 0, so in the result they cannot be
                // told apart from an episode numbered 0.
                if(episodeNumber == null) {
                    return 0;
                }
                return episodeNumber;
            }
            case 7:
                Checks.checkParam("it", (MediaEntity) object);
                // Reads nothing from the entity and returns Unit.
                return UnitValue.INSTANCE;
            case 8: {
                Checks.checkParam("it", (SeasonInfo) object);
                Object tmdbCount = ((SeasonInfo) object).tmdbEpisodeCount;
                // Builds a short label such as "S2:5/10", or "S2:5/-" when tmdbEpisodeCount is
                // null.
                return "S" + ((SeasonInfo) object).seasonNumber + ":" + ((SeasonInfo) object).ownedEpisodeCount + "/" + (tmdbCount == null ? "-" : tmdbCount);
            }
            case 9:
                return MediaUtils.normalizeImageUrl(((String) object));
            case 10: {
                // Static read kept for its class-initialization side effect.
                int stability = LocalDetailsActivity.stability;
                MediaEntity ep2 = (MediaEntity)object;
                Checks.checkParam("ep", ep2);
                String decoded;
                try {
                    decoded = URLDecoder.decode(kotlin.text.t_2.e1(ep2.getLocalPath(),
                            "file://"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is required on every Java platform, so this branch is not expected to
                    // run; if it did, the exception would leave unchanged.
                    throw sneakyThrow(e);
                }
                // Only the last name segment is returned, so "/shows/s1/ep 1.mkv" gives "ep
                // 1.mkv".
                String name = new File(decoded).getName();
                Checks.checkValue("getName(...)", name);
                return name;
            }
            case 11:
                Checks.checkParam("it", (TmdbItem) object);
                return ((TmdbItem) object).key();
            case 12: {
                Checks.checkParam("it", (MediaVersion) object);
                String s = Labels.format(((MediaVersion) object).container);
                String l = ((MediaVersion) object).videoCodec;
                String m = ((MediaVersion) object).audioCodec;
                MediaItemStatus MI = ((MediaVersion) object).status;
                MediaStreamInfo MSI = ((MediaVersion) object).streamInfo;
                Integer integer = MSI != null ?
                        Integer.valueOf(MSI.height()) :
                        null;
                // Joins container label, video codec, audio codec, status and height with '|'.
                // String concatenation prints any null as "null", which includes the height when
                // streamInfo is absent.
                return s + "|" + l + "|" + m + "|" + MI + "|" + integer;
            }
            case 13:
                Checks.checkParam("it", (ClientConfig) object);
                // Ignores the config and returns a new a_2.
                return new io.ktor.util.internal.a_2();
            case 14: {
                Checks.checkParam("it", (ParamNode)object);
                androidx.work.impl.a0_2 parent = ((ParamNode)object).parent;
                // Any parent that is not a ParamNode, including null, yields null.
                ParamNode node = parent instanceof ParamNode ? (ParamNode)parent : null;
                return node;
            }
            case 15: {
                Checks.checkParam("it", (ParamNode)object);
                String name = ((ParamNode)object).name;
                // Gives "name=value"; a null value prints as "null".
                return name + "=" + ((ParamNode)object).value;
            }
            // Invalidates the node handle as a side effect and returns Unit.
            case 16:
                ((NodeHandle)object).invalidate();
                return UnitValue.INSTANCE;
            case 17:
                // No-op that returns Unit for any argument.
                return UnitValue.INSTANCE;
            // The unboxing still runs, so a null or non-Long argument throws before Unit is
            // returned.
            case 18:
                ((Long)object).longValue();
                return UnitValue.INSTANCE;
            case 19: {
                // Static read kept for its class-initialization side effect.
                int stability = TaskConstants.stability;
                // Reads the context, screen density and task schedule from the scope properties by
                // their keys.
                Context context = (Context)((ScopeProps)object).get(a1_2.b);
                ScreenDensity density = (ScreenDensity)((ScopeProps)object).get(d2_2.h);
                TaskSchedule schedule = (TaskSchedule)((ScopeProps)object).get(ScheduleKey.KEY);
                // A missing schedule yields null. Otherwise the runner takes the schedule's color
                // and padding.
                if(schedule == null) {
                    return null;
                }
                return new TaskRunner(context,
                        density,
                        schedule.color,
                        schedule.padding);
            }
            case 20:
                // Unboxes the int into a new TaskLimit.
                return new TaskLimit(((Integer)object).intValue());
            case 21: {
                Checks.checkParam("$this$forEachObject", (JSONObject)object);
                // JSONObject.getString throws JSONException when the key is absent, so an entry
                // missing platform or url throws here instead of giving a link.
                String string = ((JSONObject)object).getString("platform");
                Checks.checkValue("getString(...)", string);
                String string1 = ((JSONObject)object).getString("url");
                Checks.checkValue("getString(...)", string1);
                return new PlatformLink(string, string1);
            }
            case 22: {
                Checks.checkParam("ctx", (Context)object);
                TextView tv = new TextView(((Context)object));
                // -1 is 0xFFFFFFFF, opaque white in ARGB. The size is in sp, because
                // setTextSize(float) uses scaled pixels.
                tv.setTextColor(-1);
                tv.setTextSize(14.0f);
                tv.setVerticalScrollBarEnabled(true);
                // LinkMovementMethod makes link spans clickable and lets the text scroll. The
                // focus flags let key and D-pad navigation reach the view.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setFocusable(true);
                tv.setFocusableInTouchMode(true);
                return tv;
            }
            case 23: {
                Checks.checkParam("it", (kotlin.text.n_2)object);
                // Values 2 and 4 come from b().h(...), and each one falls back to an empty string
                // when h returns null.
                kotlin.text.k group2 = ((kotlin.text.n_2)object).b().h(2);
                String first = group2 != null ?
                        group2.a :
                        "";
                kotlin.text.k group4 = ((kotlin.text.n_2)object).b().h(4);
                String second = group4 != null ?
                        group4.a :
                        "";
                return new Tuple2(first, second);
            }
            case 24:
                Checks.checkParam("it", (Tuple2)object);
                // Returns the negation of a0_2.H0 on the pair's first string and "$", with the
                // flag false.
                return !kotlin.text.a0_2.H0((String) ((Tuple2)object).first,
                        "$",
                        false);
            case 25: {
                Checks.checkParam("cookie", (Tuple2)object);
                String value = (String) ((Tuple2)object).second;
                // When a0_2.H0 and a0_2.z0 both hold for the value with a double quote, a new pair
                // gets t_2.h1(value) as its second element. Otherwise the same pair object comes
                // back.
                if(kotlin.text.a0_2.H0(value, "\"", false) && kotlin.text.a0_2
                        .z0(value, "\"", false)) {
                    object = new Tuple2(((Tuple2)object).first, kotlin.text.t_2.h1(value));
                    return object;
                }
                return object;
            }
            case 26:
                Checks.checkParam("it", (kotlin.reflect.d_2)object);
                return TypeNames.of(((kotlin.reflect.d_2)object));
            case 27:
                Checks.checkParam("it", (Throwable)object);
                // Returns null for a Throwable without a cause.
                return ((Throwable)object).getCause();
            case 28:
                Checks.checkParam("it", (CharSequence)object);
                return ((CharSequence)object).toString();
            default:
                // Reached for index 29 and any other value outside 0 to 28; returns the boxed
                // length of the pair's first string.
                Checks.checkParam("it", (Tuple2)object);
                return ((String) ((Tuple2)object).first).length();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exception is thrown as it is and no value is
        // ever returned. Callers write throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
