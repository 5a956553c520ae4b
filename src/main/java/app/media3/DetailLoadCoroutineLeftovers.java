/*
 * A coroutine's stored fields and switching_field decide what create copies into a new
 * DetailLoadCoroutine and what invokeSuspend applies once resumed. Every branch first hands result
 * to AppUtils.throwIfFailed, then reads first, second, third, fourth, tmdb and generation under
 * its own casts. Branches 2, 3 and the default compare generation with the target's current
 * counter (loadGeneration, or the renderer's generation). When they differ, those branches only
 * log, so a result from an older load never replaces newer state. Branch 1 has no such check; it
 * always applies its row and logs.
 */
package app.media3;

import overlay.MathUtils;
import app.auth4.MappingFunction;
import app.compose.runtime.BooleanState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeLoadResult;
import app.episodes.OnlineEpisodeBundle;
import app.episodes.OnlineSeason;
import app.episodes.RatingsRenderer;
import app.episodes.SeasonInfo;
import app.home2.HomeRowBuilder;
import app.home2.ItemIdRangeFilter;
import app.log.Logger2;
import app.log.Loggers;
import app.nav.SwitchLambda;
import app.settings.SettingsEffectHandler;
import app.util2.AppUtils;
import lang.KeyValuePair;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.z3_2;
import androidx.recyclerview.widget.RecyclerView;
import grouping.LoadEpisodesContinuation;
import kotlin.coroutines.Continuation;
import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.d0_2;
import kotlin.collections.e0_2;
import kotlin.collections.r_2;
import kotlin.collections.s_2;
import kotlin.collections.x_2;
import ordering.ChannelCopier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.compose.pipeline.Strings;

/**
 * Leftover (kept out): the bodies of DetailLoadCoroutine kinds 1 to 4 (a home row applied to its leanback adapter, the
 * online episode and season loads of EpisodeBrowser, the ratings row of a detail page) and the kind-1 constructor,
 * moved out verbatim. No project file builds those kinds: the only caller, app/carousel/ItemDetailsContent, builds
 * kind 0 (the player overlay's focus effect), and they stand on classes the tree lacks.
 */
final class DetailLoadCoroutineLeftovers {
    /**
     * Each case copies this coroutine's fields into a fresh instance for the given continuation,
     * in the order its constructor expects. Case 1 uses the seven-argument constructor that sets
     * its own kind, and the others pass 2, 3 or 4 last. Any switching_field outside 1 to 3 yields
     * a kind-4 copy.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.switching_field) {
            case 1:
                return new DetailLoadCoroutine((androidx.leanback.widget.b_2) this.first, (ArrayList) this.second, (HomeRowBuilder) this.third, this.generation, (String) this.fourth, (List) this.tmdb, continuation);
            case 2:
                return new DetailLoadCoroutine(this.generation, (EpisodeBrowser) this.first, (OnlineEpisodeBundle) this.second, (RecyclerView) this.third, (SwitchLambda) this.fourth, (SettingsEffectHandler) this.tmdb, continuation, 2);
            case 3:
                return new DetailLoadCoroutine(this.generation, (EpisodeBrowser) this.first, (Integer) this.second, (OnlineEpisodeBundle) this.third, (Function1) this.fourth, (Function1) this.tmdb, continuation, 3);
            default:
                return new DetailLoadCoroutine(this.generation, (RatingsRenderer) this.first, (String) this.second, (Context) this.third, (LinearLayout) this.fourth, (MediaEntity) this.tmdb, continuation, 4);
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (this.switching_field) {
            case 1: {
                int viewAllIndex = -1;
                AppUtils.throwIfFailed(result);
                androidx.leanback.widget.b_2 adapter = (androidx.leanback.widget.b_2) this.first;
                // The new items in second and the builder's diffCallback go to the adapter's t
                // before the log line. That means totalItems is read from adapter.A after the
                // update.
                adapter.t((ArrayList) this.second, ((HomeRowBuilder) this.third).diffCallback);
                Logger2 logger2 = Loggers.NOP;
                long j = this.generation;
                Long l = new Long(j);
                String str = (String) this.fourth;
                List list = (List) this.tmdb;
                int size = list.size();
                Integer contentItems = new Integer(size);
                Boolean appended = ItemIdRangeFilter.isAllowedId(j);
                // viewAllIndex stays -1 unless the header id passes isAllowedId. When it passes,
                // viewAllIndex becomes the content size: with 12 items it is 12, the position just
                // past them. The size1 < 0 guard only clamps to 0.
                if (ItemIdRangeFilter.isAllowedId(j)) {
                    int size1 = list.size();
                    viewAllIndex = size1 < 0 ? 0 : size1;
                }
                Object[] objArr = new Object[6];
                objArr[0] = l;
                objArr[1] = str;
                objArr[2] = contentItems;
                objArr[3] = appended;
                objArr[4] = new Integer(viewAllIndex);
                int totalItems = adapter.A.size();
                objArr[5] = new Integer(totalItems);
                logger2.log("[Home][ViewAll][RowSync] headerId=%d title=%s contentItems=%d appended=%s viewAllIndex=%d totalItems=%d", objArr);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = 0;
                AppUtils.throwIfFailed(result);
                long j3 = this.generation;
                EpisodeBrowser episodeBrowser2 = (EpisodeBrowser) this.first;
                // The whole apply runs only if no newer load has bumped loadGeneration since this
                // coroutine was made. Otherwise it returns Unit with no change.
                if (j3 == episodeBrowser2.loadGeneration) {
                    OnlineEpisodeBundle onlineEpisodeBundle = (OnlineEpisodeBundle) this.second;
                    RecyclerView recyclerView = (RecyclerView) this.third;
                    SwitchLambda switchLambda = (SwitchLambda) this.fourth;
                    SettingsEffectHandler settingsEffectHandler = (SettingsEffectHandler) this.tmdb;
                    // isLoading is read before it is set to true below. So it is false on the
                    // first apply for a load and true on later ones, and is logged and reported as
                    // the incremental flag.
                    boolean z = episodeBrowser2.isLoading;
                    // The old selected season number is captured before seasons is replaced. This
                    // lets the incremental path find the same season in the new list. num is null
                    // when the lookup yields null.
                    SeasonInfo seasonInfo = (SeasonInfo) r_2.X(episodeBrowser2.selectedSeasonIndex, (List) episodeBrowser2.seasons);
                    Integer num;
                    if (seasonInfo != null) {
                        num = seasonInfo.seasonNumber;
                    } else {
                        num = null;
                    }
                    // The old episode list is kept so the rebinding check further down can compare
                    // it with the new one.
                    List list2 = episodeBrowser2.currentEpisodes;
                    episodeBrowser2.allEpisodes = onlineEpisodeBundle.episodes;
                    ArrayList list3 = onlineEpisodeBundle.seasons;
                    ArrayList arrayList = new ArrayList<>(s_2.A(list3, 10));
                    for (OnlineSeason onlineSeason : (ArrayList<OnlineSeason>) list3) {
                        Integer declared;
                        // The third field is the online episodeCount, the fourth is fixed at 0,
                        // and the fifth falls back to episodeCount when declaredEpisodeCount is
                        // null. For example, null and 10 give (…, 10, 0, 10).
                        arrayList.add(new SeasonInfo(onlineSeason.seasonNumber, onlineSeason.name, onlineSeason.episodeCount, Integer.valueOf(0),
                                Integer.valueOf((declared = onlineSeason.declaredEpisodeCount) != null ? declared.intValue() : onlineSeason.episodeCount)));
                    }
                    episodeBrowser2.seasons = arrayList;
                    episodeBrowser2.airDates = onlineEpisodeBundle.airDates;
                    episodeBrowser2.loadingSeasons = r_2.F0(onlineEpisodeBundle.pendingSeasons);
                    episodeBrowser2.failedSeasons = r_2.F0(onlineEpisodeBundle.failedSeasons);
                    // Incremental loads keep the current season; first loads restore the saved one
                    // or fall back to the first season that has loaded.
                    seasonLookup: {
                        int i2;
                        // Incremental path: i becomes the position of the season whose number
                        // equals num. If num is null or no season matches, the labelled break
                        // leaves i at 0. For example, old season 3 with new seasons [1, 2, 3]
                        // gives i = 2.
                        if (z) {
                            Iterator it = ((List) episodeBrowser2.seasons).iterator();
                            i2 = 0;
                            while (true) {
                                if (it.hasNext()) {
                                    int seasonNumber = ((SeasonInfo) it.next()).seasonNumber;
                                    if (num == null || seasonNumber != num.intValue()) {
                                        i2++;
                                        continue;
                                    }
                                } else {
                                    i2 = -1;
                                }
                                if (i2 < 0) {
                                    break seasonLookup;
                                }
                                break;
                            }
                            i = i2;
                        } else {
                            // First-load path: the saved season number is read under seriesKey +
                            // "_season", defaulting to -1, and i is that season's position. If
                            // nothing matches, i is the first season present in loadedSeasons,
                            // else 0. For example, nothing saved, loadedSeasons {1} and seasons
                            // [0, 1, 2] give i = 1.
                            SharedPreferences preferences = episodeBrowser2.getPreferences();
                            String key = episodeBrowser2.seriesKey + "_season";
                            i2 = -1;
                            int i4 = preferences.getInt(key, -1);
                            Iterator it2 = ((List) episodeBrowser2.seasons).iterator();
                            int i5 = 0;
                            while (true) {
                                if (!it2.hasNext()) {
                                    i5 = -1;
                                    break;
                                }
                                if (((SeasonInfo) it2.next()).seasonNumber == i4) {
                                    break;
                                }
                                i5++;
                            }
                            Integer savedIndex = i5;
                            if (i5 < 0) {
                                savedIndex = null;
                            }
                            if (savedIndex != null) {
                                i = savedIndex;
                            } else {
                                Iterator it3 = ((List) episodeBrowser2.seasons).iterator();
                                int i6 = 0;
                                while (it3.hasNext()) {
                                    SeasonInfo candidate = (SeasonInfo) it3.next();
                                    if (onlineEpisodeBundle.loadedSeasons.contains(candidate.seasonNumber)) {
                                        i2 = i6;
                                        break;
                                    }
                                    i6++;
                                }
                                if (i2 >= 0) {
                                    i = i2;
                                }
                            }
                        }
                    }
                    // The chosen index is stored as selectedSeasonIndex, and the current episodes
                    // are recomputed for it from allEpisodes and the new seasons.
                    List list4 = episodeBrowser2.currentEpisodes = EpisodeBrowser.episodesForSeason(episodeBrowser2.selectedSeasonIndex = i, episodeBrowser2.allEpisodes, (List) episodeBrowser2.seasons);
                    episodeBrowser2.onEpisodeClick = switchLambda;
                    x_2 progressMap = (x_2) (episodeBrowser2.progressMap = x_2.i);
                    // The adapter is rebound on a first apply, or when an incremental apply
                    // changed the visible episodes; an unchanged incremental apply skips it. Saved
                    // focus is restored only on the first apply.
                    if (!z || !Intrinsics.areEqual(list2, list4)) {
                        episodeBrowser2.bindEpisodeAdapter(recyclerView, episodeBrowser2.currentEpisodes, switchLambda, progressMap);
                        if (!z) {
                            episodeBrowser2.restoreSavedFocus();
                        }
                    }
                    // After this line the next apply for the same browser takes the incremental
                    // path.
                    episodeBrowser2.isLoading = true;
                    Logger2 logger22 = Loggers.NOP;
                    Boolean boolA = z;
                    SeasonInfo seasonInfo2 = (SeasonInfo) r_2.X(episodeBrowser2.selectedSeasonIndex, (List) episodeBrowser2.seasons);
                    logger22.log("[DetailLoad][Episodes] UI apply incremental=%s currentSeason=%s currentEpisodes=%d total=%d pending=%s",
                            boolA, seasonInfo2 != null ? Integer.valueOf(seasonInfo2.seasonNumber) : null, episodeBrowser2.currentEpisodes.size(), episodeBrowser2.allEpisodes.size(), episodeBrowser2.loadingSeasons);
                    List list7;
                    // allEpisodes fills both of the first two list slots. The error text is set
                    // only when no episode is left and at least one season failed, and is null
                    // otherwise. The pending flag is true while any season is still loading.
                    settingsEffectHandler.invoke(new EpisodeLoadResult(list7 = episodeBrowser2.allEpisodes, list7, null, ((List) episodeBrowser2.seasons).size(), episodeBrowser2.allEpisodes.size(), (List) episodeBrowser2.seasons, null,
                            true, !((Collection) episodeBrowser2.loadingSeasons).isEmpty(), z,
                            episodeBrowser2.allEpisodes.isEmpty() && !((Collection) episodeBrowser2.failedSeasons).isEmpty()
                            ? "剧集加载失败，请返回后重试"
                            : null, 64));
                    episodeBrowser2.updateLoadStatus();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AppUtils.throwIfFailed(result);
                long j4 = this.generation;
                EpisodeBrowser episodeBrowser3 = (EpisodeBrowser) this.first;
                // A batch from an older generation is logged with the tmdb id held in second and
                // then dropped, leaving the browser unchanged.
                if (j4 != episodeBrowser3.loadGeneration) {
                    Logger2 logger = Loggers.NOP;
                    Object[] objArr = new Object[3];
                    objArr[0] = (Integer) this.second;
                    objArr[1] = new Long(j4);
                    long current = episodeBrowser3.loadGeneration;
                    objArr[2] = new Long(current);
                    logger.log("[EpisodeSlots] stale merge batch dropped tmdbId=%d generation=%d current=%d", objArr);
                } else {
                    OnlineEpisodeBundle onlineEpisodeBundle2 = (OnlineEpisodeBundle) this.third;
                    Function1 function1 = (Function1) this.fourth;
                    Function1 function12 = (Function1) this.tmdb;
                    ArrayList listFilterNonTmdb = EpisodeBrowser.filterNonTmdb(episodeBrowser3.allEpisodes);
                    int defaultSeason = EpisodeBrowser.hasNoSpecialSeason(listFilterNonTmdb);
                    ArrayList arrayList2 = new ArrayList<>();
                    // Local (season, episode) keys are built from the local episodes that have an
                    // episode number; others are skipped. A missing season number takes
                    // defaultSeason from hasNoSpecialSeason.
                    for (MediaEntity mediaEntity : (ArrayList<MediaEntity>) listFilterNonTmdb) {
                        Number number = mediaEntity.getEpisodeNumber();
                        KeyValuePair keyValuePair;
                        if (number != null) {
                            int episode = number.intValue();
                            Integer seasonNumber = mediaEntity.getSeasonNumber();
                            Integer season = seasonNumber != null ? seasonNumber.intValue() : defaultSeason;
                            Integer episodeValue = episode;
                            keyValuePair = new KeyValuePair(season, episodeValue);
                        } else {
                            keyValuePair = null;
                        }
                        if (keyValuePair != null) {
                            arrayList2.add(keyValuePair);
                        }
                    }
                    Set setF0 = r_2.F0(arrayList2);
                    Iterable list9 = onlineEpisodeBundle2.episodes;
                    ArrayList arrayList3 = new ArrayList<>();
                    // Only online episodes with a season number above 0 and a key not already
                    // present locally are added. A missing episode number is keyed as -1. For
                    // example, local S1E1 and S1E2 with online S0E1, S1E1 and S1E3 add only S1E3.
                    for (Object obj2 : list9) {
                        MediaEntity mediaEntity = (MediaEntity) obj2;
                        Integer seasonNumber = mediaEntity.getSeasonNumber();
                        if (seasonNumber != null && seasonNumber.intValue() > 0) {
                            Integer episodeNumber = mediaEntity.getEpisodeNumber();
                            Integer episode = episodeNumber != null ? episodeNumber.intValue() : -1;
                            if (!setF0.contains(new KeyValuePair(seasonNumber, episode))) {
                                arrayList3.add(obj2);
                            }
                        }
                    }
                    // Air dates and the pending and failed season sets are taken from the new
                    // bundle before the merge, replacing the previous ones.
                    episodeBrowser3.airDates = onlineEpisodeBundle2.airDates;
                    episodeBrowser3.loadingSeasons = r_2.F0(onlineEpisodeBundle2.pendingSeasons);
                    episodeBrowser3.failedSeasons = r_2.F0(onlineEpisodeBundle2.failedSeasons);
                    if (onlineEpisodeBundle2.truncated) {
                        Loggers.NOP.warn("[EpisodeSlots] tmdb seasons truncated to 30 tmdbId=%s requested=%d", episodeBrowser3.tmdbId,
                                onlineEpisodeBundle2.requestedSeasonCount);
                    }
                    ArrayList list10 = r_2.l0(listFilterNonTmdb, arrayList3);
                    ArrayList list11 = onlineEpisodeBundle2.seasons;
                    int fallbackSeason = EpisodeBrowser.hasNoSpecialSeason(listFilterNonTmdb);
                    LoadEpisodesContinuation loadEpisodesContinuation = new LoadEpisodesContinuation();
                    loadEpisodesContinuation.items = listFilterNonTmdb;
                    loadEpisodesContinuation.defaultSeason = fallbackSeason;
                    // Episode counts per season number from the local episodes.
                    Map map = d0_2.j(loadEpisodesContinuation);
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Object obj3 : list11) {
                        // Online seasons numbered 0 or below are dropped, matching the filter on
                        // online episodes above.
                        if (((OnlineSeason) obj3).seasonNumber > 0) {
                            arrayList4.add(obj3);
                        }
                    }
                    int iC = e0_2.C(s_2.A(arrayList4, 10));
                    // The map is sized from e0_2.C applied to the count, but never below 16.
                    int capacity = iC < 16 ? 16 : iC;
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                    for (Object obj4 : arrayList4) {
                        linkedHashMap.put(((OnlineSeason) obj4).seasonNumber, obj4);
                    }
                    // The season numbers known locally and online are combined through r_2.O and
                    // ordered by the comparator built from the two MappingFunctions. Each number
                    // then yields one SeasonInfo.
                    Iterable iterableF0 = r_2.w0(r_2.O(d0_2.t(map.keySet(),
                            (Iterable) linkedHashMap.keySet())), ChannelCopier.compareBy(new MappingFunction(24), new MappingFunction(25)));
                    ArrayList arrayList5 = new ArrayList<>(s_2.A(iterableF0, 10));
                    for (Number number : (Iterable<Number>) iterableF0) {
                        int iIntValue = number.intValue();
                        // The local count defaults to 0, and the online count is
                        // declaredEpisodeCount or episodeCount, or null when the season is local
                        // only. For example, local 5 with online 8 gives (n, label, 8, 5, 8),
                        // while local-only 3 gives (n, label, 3, 3, null). Season 0 gets its own
                        // fixed label; the others are labelled through Strings.surround.
                        OnlineSeason onlineSeason2 = (OnlineSeason) linkedHashMap.get(iIntValue);
                        Integer num3 = (Integer) map.get(iIntValue);
                        int iIntValue2;
                        if (num3 != null) {
                            iIntValue2 = num3;
                        } else {
                            iIntValue2 = 0;
                        }
                        Integer num4;
                        if (onlineSeason2 != null) {
                            Integer declared = onlineSeason2.declaredEpisodeCount;
                            num4 = declared != null ? declared.intValue() : onlineSeason2.episodeCount;
                        } else {
                            num4 = null;
                        }
                        arrayList5.add(new SeasonInfo(iIntValue,
                                iIntValue == 0 ? "\u7279\u522b\u7bc7" : Strings.surround(iIntValue, "\u7b2c ", " \u5b63"),
                                num4 != null ? num4.intValue() : iIntValue2, Integer.valueOf(iIntValue2),
                                num4));
                    }
                    // The combined episodes and rebuilt seasons go to mergeEpisodes with the two
                    // callbacks and the source tag "batch".
                    episodeBrowser3.mergeEpisodes(list10, arrayList5, function1, function12, "batch");
                }
                return Unit.INSTANCE;
            }
            default: {
                AppUtils.throwIfFailed(result);
                long j5 = this.generation;
                RatingsRenderer ratingsRenderer = (RatingsRenderer) this.first;
                // Ratings are drawn only if the renderer is still on this generation and still
                // shows the media key held in second. Otherwise a warning records both generations
                // and nothing is drawn.
                if (j5 == ratingsRenderer.generation && Intrinsics.areEqual(ratingsRenderer.mediaKey, (String) this.second)) {
                    ((RatingsRenderer) this.first).displayRatings((Context) this.third, (LinearLayout) this.fourth, (MediaEntity) this.tmdb);
                    Logger2 logger23 = Loggers.NOP;
                    Object[] objArr = new Object[2];
                    objArr[0] = (String) this.second;
                    long j6 = this.generation;
                    objArr[1] = new Long(j6);
                    logger23.log("[DetailLoad][Ratings] applied media=%s generation=%d", objArr);
                } else {
                    Logger2 logger24 = Loggers.NOP;
                    Object[] objArr = new Object[3];
                    objArr[0] = (String) this.second;
                    long j7 = this.generation;
                    objArr[1] = new Long(j7);
                    long current = ((RatingsRenderer) this.first).generation;
                    objArr[2] = new Long(current);
                    logger24.warn("[DetailLoad][Ratings] discarded stale media=%s generation=%d current=%d", objArr);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * super(2, continuation) gives the suspend lambda two parameters. The fields are filled in the
     * order that case 1 of create and of invokeSuspend read back: the list of content items goes
     * into tmdb and the title into fourth.
     */
    public DetailLoadCoroutine(androidx.leanback.widget.b_2 adapter, ArrayList list, HomeRowBuilder homeRowBuilder, long j, String str, List list1, Continuation continuation) {
        super(2, continuation);
        this.switching_field = 1;
        this.first = adapter;
        this.second = list;
        this.third = homeRowBuilder;
        this.generation = j;
        this.fourth = str;
        this.tmdb = list1;
    }
}
