/*
 * A single Function1 that dispatches on kind to one of many small callbacks: key builders and
 * field extractors for TMDB model objects, regex-match cleaners, string predicates, JSON converter
 * installation, ExoPlayer pooling and probe cleanup, cause lookups, episode number lookups,
 * context-based values and byte-to-hex formatting. Each kind casts p1 to the type its branch
 * expects, so passing another type throws ClassCastException. Callers pick the behaviour by
 * constructing with the matching kind, and any kind outside 0 to 28 falls to the hex branch.
 */
package app.scraper;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.ui2.PlayerEpisodeItem;
import app.player.ui2.PlayerFocusPilot;
import app.player.ui2.PlayerSurfaceRegistry;
import app.playback3.PlaybackSession;
import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import qn.Json;
import qn.JsonBuilder;
import tb.PlayerEvent;
import kotlin.jvm.functions.Function1;
import tmdb.model.MatchCandidate;
import tmdb.model.TmdbCredit;
import tmdb.model.TmdbImage;
import tmdb.model.TmdbTitleAlias;
import tmdb.model.VideoStreamInfo;
import kotlin.jvm.internal.Intrinsics;
import xg.ContentType;
import kotlin.Unit;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class ScrapeLambda implements Function1 {
    /**
     * Selects the branch taken in invoke; fixed at construction.
     */
    public final int kind;

    public ScrapeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                MatchCandidate candidate = (MatchCandidate)p1;
                Intrinsics.checkNotNullParameter(candidate, "it");
                // Builds a colon-joined identity key, e.g. title Alpha, year 2020, id 42 and type
                // movie give Alpha:2020:42:movie.
                return candidate.getTitle() + ":" + candidate.getYear() + ":" + candidate.getTmdbId() + ":" + candidate.getMediaType();
            }
            case 1: {
                // Cases 1 and 2 are identical, each yielding the credit name.
                TmdbCredit credit = (TmdbCredit)p1;
                Intrinsics.checkNotNullParameter(credit, "it");
                return credit.getName();
            }
            case 2: {
                TmdbCredit credit = (TmdbCredit)p1;
                Intrinsics.checkNotNullParameter(credit, "it");
                return credit.getName();
            }
            case 3: {
                ScrapeTask task = (ScrapeTask)p1;
                Intrinsics.checkNotNullParameter(task, "task");
                // Joins the file name, passed through StringsKt.z1 with 30, to the time elapsed
                // since the task started; e.g. a task started at 1000 ms and read at 1250 ms ends
                // in =250ms.
                return StringsKt.z1(30, ReasoningService.extractFileName(task.path)) + "=" + (System.currentTimeMillis() - task.startTimeMs) + "ms";
            }
            case 4: {
                MatchResult match = (MatchResult)p1;
                Intrinsics.checkNotNullParameter(match, "it");
                return match.getValue();
            }
            case 5: {
                TmdbTitleAlias alias = (TmdbTitleAlias)p1;
                Intrinsics.checkNotNullParameter(alias, "it");
                // Negates StringsKt.X0 applied to the alias title and returns it as a boxed
                // Boolean.
                return !StringsKt.X0(alias.getTitle());
            }
            case 6: {
                VideoStreamInfo stream = (VideoStreamInfo)p1;
                Intrinsics.checkNotNullParameter(stream, "it");
                return ReasoningService.isWideAspectRatio(stream.getWidth(), stream.getHeight());
            }
            case 7: {
                MatchResult match = (MatchResult)p1;
                Intrinsics.checkNotNullParameter(match, "it");
                String value = match.getValue();
                // Collapses each run of whitespace, dots, underscores or hyphens into one space
                // before StringsKt.B1 is applied, e.g. The.Big__Show becomes The Big Show; the
                // pattern is compiled again on every call.
                Pattern pattern = Pattern.compile("[\\s._-]+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String replaceAll = pattern.matcher(value).replaceAll(" ");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                return StringsKt.B1(replaceAll).toString();
            }
            case 8: {
                MatchResult match = (MatchResult)p1;
                Intrinsics.checkNotNullParameter(match, "it");
                // Same as case 7 without the separator rewrite.
                return StringsKt.B1(match.getValue()).toString();
            }
            case 9: {
                String text = (String)p1;
                Intrinsics.checkNotNullParameter(text, "it");
                // Keeps only strings of two or more characters; an empty or one-character string
                // yields false.
                return text.length() >= 2;
            }
            case 10: {
                TmdbImage image = (TmdbImage)p1;
                Intrinsics.checkNotNullParameter(image, "it");
                // Cases 10 and 11 are identical, each yielding the image file path.
                return image.getFilePath();
            }
            case 11: {
                TmdbImage image = (TmdbImage)p1;
                Intrinsics.checkNotNullParameter(image, "it");
                return image.getFilePath();
            }
            case 12: {
                JsonBuilder builder = (JsonBuilder)p1;
                // Case 12 sets only flag c, while case 14 below sets both c and e.
                builder.c = true;
                return Unit.INSTANCE;
            }
            case 13: {
                rh.a_2 $this$install = (rh.a_2)p1;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                // Creates the Json encoder through a nested ScrapeLambda of kind 14, builds an
                // en.f_2 from it and an rh.f_2 from content type xg.d_2.a and that object, then
                // adds the result to the receiver's field a, so each invocation adds one more
                // entry.
                Json encoder = ng.a_2.E(new ScrapeLambda(14));
                int ignored = hh.b_2.a;
                ContentType contentType = xg.d_2.a;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                en.f_2 dynamicDelegate = new en.f_2(encoder);
                rh.f_2 converterEntry = new rh.f_2(contentType, dynamicDelegate);
                $this$install.a.add(converterEntry);
                return Unit.INSTANCE;
            }
            case 14: {
                JsonBuilder builder = (JsonBuilder)p1;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.c = true;
                builder.e = true;
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.media3.exoplayer.f2_2 instance = (androidx.media3.exoplayer.f2_2)p1;
                Intrinsics.checkNotNullParameter(instance, "it");
                // Returns the runtime simple class name of the argument rather than a fixed label.
                return instance.getClass().getSimpleName();
            }
            case 16: {
                ExoPlayer player = (ExoPlayer)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(player, "it");
                // Session lookups and the single pool slot are guarded by
                // PlayerSurfaceRegistry.lock, the same monitor case 17 uses for its lookup.
                Object object = PlayerSurfaceRegistry.lock;
                // Park the player in the empty pool slot; otherwise release it outside the lock.
                pooled: {
                    synchronized (object) {
                        // A player with no registered session skips the surface detach and the
                        // POOL_RELEASE event but still goes on to pooling or release.
                        PlaybackSession session = (PlaybackSession)PlayerSurfaceRegistry.sessions.get(player);
                        if (session != null) {
                            session.engine.setSurface(null);
                            session.engine.recordEvent("POOL_RELEASE");
                        }
                        // Only one player is held in the slot; it is stopped, put through u and
                        // K(false) and stored, and break pooled jumps past the call below so a
                        // parked player is not released here.
                        if (PlayerSurfaceRegistry.currentPlayer == null) {
                            player.stop();
                            player.u();
                            player.K(false);
                            PlayerSurfaceRegistry.currentPlayer = player;
                            break pooled;
                        }
                    }
                    // Reached only when the slot already holds a player, and only after the
                    // monitor has been left.
                    player.a();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ExoPlayer player = (ExoPlayer)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(player, "it");
                Object object = PlayerSurfaceRegistry.lock;
                PlaybackSession session2;
                // Only the map lookup happens under the lock; the engine updates below run after
                // it is released.
                synchronized (object) {
                    session2 = (PlaybackSession)PlayerSurfaceRegistry.sessions.get(player);
                }
                if (session2 != null) {
                    // Logs the probe clear with reason ROUTED_TO_MPV and drops the pending probe;
                    // a player without a session is left untouched.
                    session2.engine.recordEventDetail("PROBE_CLEAR", "probe=true reason=ROUTED_TO_MPV", false);
                    session2.engine.pendingProbe = null;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ExoPlayer player = (ExoPlayer)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(player, "it");
                return PlayerSurfaceRegistry.isUnsupported(player);
            }
            case 19: {
                Throwable error = (Throwable)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(error, "it");
                // Cases 19 to 21 are identical, each stepping one level down a cause chain; the
                // result is null when the throwable has no cause.
                return error.getCause();
            }
            case 20: {
                Throwable error = (Throwable)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(error, "it");
                return error.getCause();
            }
            case 21: {
                Throwable error = (Throwable)p1;
                bn.e_2 coroutineScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(error, "it");
                return error.getCause();
            }
            case 22: {
                PlayerEpisodeItem item = (PlayerEpisodeItem)p1;
                Intrinsics.checkNotNullParameter(item, "it");
                // Cases 22 and 23 return the season and episode numbers of a player episode item.
                return item.seasonNumber;
            }
            case 23: {
                PlayerEpisodeItem item = (PlayerEpisodeItem)p1;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.episodeNumber;
            }
            case 24: {
                View view = (View)p1;
                Intrinsics.checkNotNullParameter(view, "it");
                return PlayerFocusPilot.describeView(view);
            }
            case 25: {
                PlayerEvent event = (PlayerEvent)p1;
                Intrinsics.checkNotNullParameter(event, "it");
                // Ignores the event and returns Unit, acting as a no-op listener.
                return Unit.INSTANCE;
            }
            case 26: {
                Context context = (Context)p1;
                // Returns a fixed scale of 1.0 whatever the context; case 27 returns the real
                // display density instead, e.g. 2.0 on a screen with density 2.
                return 1.0F;
            }
            case 27: {
                Context context = (Context)p1;
                return context.getResources().getDisplayMetrics().density;
            }
            case 28: {
                Context context = (Context)p1;
                Intrinsics.checkNotNullParameter(context, "it");
                // Builds a new AmbientLightView on every call, passing null as the second
                // argument.
                return new AmbientLightView(context, null);
            }
            default: {
                byte b = ((Byte)p1).byteValue();
                // Formats a Byte as two lowercase hex digits, e.g. 10 gives 0a and -1 gives ff,
                // since the formatter treats a negative byte as unsigned.
                return String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b) }, 1));
            }
        }
    }

    /**
     * The second argument is ignored; the result behaves the same as the one-argument constructor.
     */
    public ScrapeLambda(int kind, Object ignored) {
        this.kind = kind;
    }
}
