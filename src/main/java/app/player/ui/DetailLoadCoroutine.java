/*
 * Holds five coroutine bodies in one class. classId 0 to 4 picks the body, and each instance keeps
 * up to five untyped argument slots plus one long, casting the slots back when it runs. Case 0
 * shows the player overlay when the boolean from a4_2 changes. Case 1 pushes a home row into a b_2
 * adapter and logs the row state. Case 2 applies a full online episode bundle to an
 * EpisodeBrowser, and case 3 merges a batch of online episodes into the browser's local ones. The
 * default case draws ratings. Cases 2, 3 and the default compare the stored long with a generation
 * counter on their target and skip stale work.
 */
package app.player.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.a4_2;
import androidx.leanback.widget.b_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.coroutines.Continuation;

import core.Pair;
import kotlin.Unit;

import app.coroutine2.SuspendLambdaBase;

import app.media.support.CallbackDispatcher;

import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeLoadResult;
import app.episodes.OnlineEpisodeBundle;
import app.episodes.OnlineSeason;
import app.episodes.RatingsDisplay;
import app.episodes.SeasonInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import grouping.EpisodeGroup;

import app.home2.HomeRowBuilder;
import app.home2.HomeSourceTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jvm.Checks;

import kotlin.collections.e0_2;
import kotlin.collections.s_2;
import kotlin.collections.t_2;
import kotlin.collections.y_2;

import logging.AppLog;
import logging.Logger2;

import app.media.MediaUtilsKt;

import playback.PlaybackContext;

import kotlin.ResultKt;

import app.progress2.MappingFunction;

import androidx.compose.runtime.MutableState;

import app.util.SharedUtils;

/**
 * classId picks the invokeSuspend branch. generation holds the one long each variant needs: a
 * generation counter for cases 2, 3 and the default, a header id for case 1, and the value passed
 * to showOverlay for case 0. The type of each argument slot depends on classId, as the casts in
 * create show.
 */
public final class DetailLoadCoroutine extends SuspendLambdaBase implements Function2 {
	public final int classId;
	public final long generation;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Object fourthArg;
	public final Object fifthArg;

	/**
	 * General constructor used by cases 2, 3 and the default, with classId passed in and the slots
	 * kept in argument order.
	 */
	public DetailLoadCoroutine(long generation, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Continuation continuation, int classId) {
		super(2, continuation);
		this.classId = classId;
		this.generation = generation;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.fourthArg = fourthArg;
		this.fifthArg = fifthArg;
	}

	/**
	 * Every branch does the same work: it builds a new instance bound to the given continuation
	 * through create, runs its body at once and returns Unit.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		Continuation continuation = (Continuation) completion;
		switch (this.classId) {
			case 0: {
				DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
				coroutine.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 1: {
				DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
				coroutine.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 2: {
				DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
				coroutine.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 3: {
				DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
				coroutine.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			default: {
				DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
				coroutine.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Rebuilds an instance with the same classId and arguments for a new continuation. Cases 0 and
	 * 1 go through their own constructors, so these casts must follow those parameter orders; for
	 * example, case 0 reads the scope from fifthArg.
	 */
	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (this.classId) {
			case 0:
				return new DetailLoadCoroutine((a4_2) this.firstArg, (MutableState) this.secondArg, (CoroutineScope) this.fifthArg, (MutableState) this.thirdArg, (MutableState) this.fourthArg, this.generation, continuation);

			case 1:
				return new DetailLoadCoroutine((b_2) this.firstArg, (ArrayList) this.secondArg, (HomeRowBuilder) this.thirdArg, this.generation, (String) this.fourthArg, (List) this.fifthArg, continuation);

			case 2:
				return new DetailLoadCoroutine(this.generation, (EpisodeBrowser) this.firstArg, (OnlineEpisodeBundle) this.secondArg, (RecyclerView) this.thirdArg, (CallbackDispatcher) this.fourthArg, (PlaybackContext) this.fifthArg, continuation, 2);

			case 3:
				return new DetailLoadCoroutine(this.generation, (EpisodeBrowser) this.firstArg, (Integer) this.secondArg, (OnlineEpisodeBundle) this.thirdArg, (Function1) this.fourthArg, (Function1) this.fifthArg, continuation, 3);

			default:
				return new DetailLoadCoroutine(this.generation, (RatingsDisplay) this.firstArg, (String) this.secondArg, (Context) this.thirdArg, (LinearLayout) this.fourthArg, (MediaEntity) this.fifthArg, continuation, 4);
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Unit unit = Unit.INSTANCE;
		switch (this.classId) {
			case 0: {
				// throwOnFailure rethrows when the resumed value is a failure result, so nothing
				// below runs on a failed resume.
				ResultKt.throwOnFailure(obj);
				a4_2 platformState = (a4_2) this.firstArg;
				boolean current = platformState.a();
				MutableState previousState = (MutableState) this.secondArg;
				// The overlay is shown only when the current boolean differs from the last one
				// seen: previous false and current true triggers it, while true and true does not.
				if (current != ((Boolean) previousState.getValue()).booleanValue()) {
					SharedUtils.showOverlay((MutableState) this.thirdArg, (MutableState) this.fourthArg, (CoroutineScope) this.fifthArg, this.generation);
				}
				// Stores the value read again from platformState, not current, so the next run
				// compares against it.
				previousState.setValue(Boolean.valueOf(platformState.a()));
				return unit;
			}

			case 1: {
				ResultKt.throwOnFailure(obj);
				b_2 adapter = (b_2) this.firstArg;
				// The adapter is updated before logging, so totalItems reports the adapter size
				// after the row's items and the builder's imageCache are applied.
				adapter.s((ArrayList) this.secondArg, ((HomeRowBuilder) this.thirdArg).imageCache);
				Logger2 logger = AppLog.INSTANCE;
				Long headerId = new Long(this.generation);
				String title = (String) this.fourthArg;
				List contentItems = (List) this.fifthArg;
				Integer contentCount = new Integer(contentItems.size());
				Boolean appended = HomeSourceTypes.isAllowedType(this.generation);
				int viewAllIndex = -1;
				// When isAllowedType is true for the header id, viewAllIndex becomes the content
				// count (5 items gives 5). Otherwise it stays -1 and appended logs false.
				if (HomeSourceTypes.isAllowedType(this.generation)) {
					int size = contentItems.size();
					viewAllIndex = size < 0 ? 0 : size;
				}
				logger.info("[Home][ViewAll][RowSync] headerId=%d title=%s contentItems=%d appended=%s viewAllIndex=%d totalItems=%d", headerId, title, contentCount, appended, new Integer(viewAllIndex), new Integer(adapter.B.size()));
				return unit;
			}

			case 2: {
				ResultKt.throwOnFailure(obj);
				EpisodeBrowser episodeBrowser = (EpisodeBrowser) this.firstArg;
				// Only the load matching the browser's current loadGeneration is applied; an older
				// result is dropped without a log.
				if (this.generation == episodeBrowser.loadGeneration) {
					OnlineEpisodeBundle onlineEpisodeBundle = (OnlineEpisodeBundle) this.secondArg;
					RecyclerView recyclerView = (RecyclerView) this.thirdArg;
					CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.fourthArg;
					PlaybackContext playbackContext = (PlaybackContext) this.fifthArg;

					// loadInProgress is read before it is set true further down, so the first
					// applied bundle takes the non-incremental path and later ones take the
					// incremental path.
					boolean incremental = episodeBrowser.loadInProgress;
					// The selected season number and the shown episodes are captured before being
					// replaced, so the selection can be kept and a needless rebind skipped.
					SeasonInfo currentSeason = (SeasonInfo) s_2.X(episodeBrowser.selectedSeasonIndex, (List) episodeBrowser.seasons);
					Integer currentSeasonNumber = currentSeason != null ? Integer.valueOf(currentSeason.seasonNumber) : null;
					List previousEpisodes = episodeBrowser.seasonEpisodes;
					episodeBrowser.allEpisodes = onlineEpisodeBundle.episodes;
					ArrayList onlineSeasons = onlineEpisodeBundle.seasons;
					ArrayList seasons = new ArrayList<>(t_2.A(onlineSeasons, 10));
					for (OnlineSeason onlineSeason : (ArrayList<OnlineSeason>) onlineSeasons) {
						Integer declared = onlineSeason.declaredEpisodeCount;
						// The last value is the declared episode count, or episodeCount when none
						// is declared; the fourth value is always 0.
						seasons.add(new SeasonInfo(onlineSeason.seasonNumber, onlineSeason.name, onlineSeason.episodeCount, Integer.valueOf(0),
								Integer.valueOf(declared != null ? declared.intValue() : onlineSeason.episodeCount)));
					}
					episodeBrowser.seasons = seasons;
					episodeBrowser.airDateMap = onlineEpisodeBundle.airDates;
					// loadingSeasons and failedSeasons are replaced wholesale from the bundle on
					// each apply.
					episodeBrowser.loadingSeasons = s_2.F0(onlineEpisodeBundle.pendingSeasons);
					episodeBrowser.failedSeasons = s_2.F0(onlineEpisodeBundle.failedSeasons);

					// Keep the current season on incremental loads; otherwise prefer the saved season,
					// then the first season that is already loaded, falling back to the first season.
					int seasonIndex = 0;
					if (incremental) {
						Iterator iterator = ((List) episodeBrowser.seasons).iterator();
						int position = 0;
						int found = -1;
						while (iterator.hasNext()) {
							int number = ((SeasonInfo) iterator.next()).seasonNumber;
							if (currentSeasonNumber != null && number == currentSeasonNumber.intValue()) {
								found = position;
								break;
							}
							position++;
						}
						// If the previous season number is null or no longer listed, an
						// incremental load falls back to index 0.
						if (found >= 0) {
							seasonIndex = found;
						}
					} else {
						SharedPreferences prefs = episodeBrowser.getPrefs();
						String key = episodeBrowser.seriesKeyHash + "_season";
						// The saved season number is read under seriesKeyHash plus "_season", with
						// -1 when absent. For seasons numbered 1, 2, 3, a saved 2 gives index 1.
						int savedSeason = prefs.getInt(key, -1);
						Iterator iterator = ((List) episodeBrowser.seasons).iterator();
						int savedIndex = 0;
						while (true) {
							if (!iterator.hasNext()) {
								savedIndex = -1;
								break;
							}
							if (((SeasonInfo) iterator.next()).seasonNumber == savedSeason) {
								break;
							}
							savedIndex++;
						}
						Integer savedPosition = savedIndex;
						if (savedIndex < 0) {
							savedPosition = null;
						}
						if (savedPosition != null) {
							seasonIndex = savedPosition;
						} else {
							// With no saved match, the first season listed in loadedSeasons wins;
							// if none is loaded, the index stays 0.
							Iterator loadedIterator = ((List) episodeBrowser.seasons).iterator();
							int position = 0;
							int loadedIndex = -1;
							while (loadedIterator.hasNext()) {
								SeasonInfo season = (SeasonInfo) loadedIterator.next();
								if (onlineEpisodeBundle.loadedSeasons.contains(season.seasonNumber)) {
									loadedIndex = position;
									break;
								}
								position++;
							}
							if (loadedIndex >= 0) {
								seasonIndex = loadedIndex;
							}
						}
					}
					episodeBrowser.selectedSeasonIndex = seasonIndex;
					// seasonEpisodes is derived from the chosen index, so it must come after the
					// index is stored.
					List seasonEpisodes = EpisodeBrowser.episodesForSeasonIndex(seasonIndex, episodeBrowser.allEpisodes, (List) episodeBrowser.seasons);
					episodeBrowser.seasonEpisodes = seasonEpisodes;
					episodeBrowser.onEpisodeClick = callbackDispatcher;
					// progressMap is replaced with y_2.i, and the same value is handed to the
					// adapter.
					y_2 emptyProgress = y_2.i;
					episodeBrowser.progressMap = emptyProgress;
					// An incremental load whose episode list is unchanged skips the rebind. Saved
					// focus is restored only on the non-incremental apply.
					if (!incremental || !Checks.areEqual(previousEpisodes, seasonEpisodes)) {
						episodeBrowser.bindEpisodeAdapter(recyclerView, episodeBrowser.seasonEpisodes, callbackDispatcher, emptyProgress);
						if (!incremental) {
							episodeBrowser.restoreSavedEpisodeFocus();
						}
					}
					episodeBrowser.loadInProgress = true;
					Logger2 logger = AppLog.INSTANCE;
					Boolean incrementalValue = incremental;
					SeasonInfo appliedSeason = (SeasonInfo) s_2.X(episodeBrowser.selectedSeasonIndex, (List) episodeBrowser.seasons);
					logger.info("[DetailLoad][Episodes] UI apply incremental=%s currentSeason=%s currentEpisodes=%d total=%d pending=%s",
							incrementalValue, appliedSeason != null ? Integer.valueOf(appliedSeason.seasonNumber) : null, episodeBrowser.seasonEpisodes.size(), episodeBrowser.allEpisodes.size(), episodeBrowser.loadingSeasons);
					List allEpisodes = episodeBrowser.allEpisodes;
					// The pending flag is true while any season is still loading. The fixed error
					// message is set only when there are no episodes at all and at least one
					// season failed.
					playbackContext.invoke(new EpisodeLoadResult(allEpisodes, allEpisodes, null, ((List) episodeBrowser.seasons).size(), episodeBrowser.allEpisodes.size(), (List) episodeBrowser.seasons, null,
							true, !((Collection) episodeBrowser.loadingSeasons).isEmpty(), incremental,
							episodeBrowser.allEpisodes.isEmpty() && !((Collection) episodeBrowser.failedSeasons).isEmpty()
									? "剧集加载失败，请返回后重试"
									: null, 64));
					// Runs last, after every list and set on the browser has been updated.
					episodeBrowser.updateLoadStatus();
				}
				return unit;
			}

			case 3: {
				ResultKt.throwOnFailure(obj);
				EpisodeBrowser episodeBrowser = (EpisodeBrowser) this.firstArg;
				// Unlike case 2, a stale merge batch is logged with its id and both generations
				// before being dropped.
				if (this.generation != episodeBrowser.loadGeneration) {
					AppLog.INSTANCE.info("[EpisodeSlots] stale merge batch dropped tmdbId=%d generation=%d current=%d", (Integer) this.secondArg, new Long(this.generation), new Long(episodeBrowser.loadGeneration));
				} else {
					OnlineEpisodeBundle onlineEpisodeBundle = (OnlineEpisodeBundle) this.thirdArg;
					Function1 onEpisodeClick = (Function1) this.fourthArg;
					Function1 onProgress = (Function1) this.fifthArg;

					ArrayList localEpisodes = EpisodeBrowser.withoutTmdbPlaceholders(episodeBrowser.allEpisodes);
					// The returned int is the season number given to local episodes that have none
					// when their keys are built.
					int defaultSeason = EpisodeBrowser.hasNoSpecials(localEpisodes);

					// (season, episode) keys of the episodes already present locally
					ArrayList localKeys = new ArrayList<>();
					// Local episodes without an episode number produce no key, so they never keep
					// an online episode out.
					for (MediaEntity mediaEntity : (ArrayList<MediaEntity>) localEpisodes) {
						Integer episodeNumber = mediaEntity.getEpisodeNumber();
						Pair key;
						if (episodeNumber != null) {
							int episode = episodeNumber.intValue();
							Integer seasonNumber = mediaEntity.getSeasonNumber();
							Integer season = seasonNumber != null ? Integer.valueOf(seasonNumber.intValue()) : Integer.valueOf(defaultSeason);
							key = new Pair(season, Integer.valueOf(episode));
						} else {
							key = null;
						}
						if (key != null) {
							localKeys.add(key);
						}
					}
					Set localKeySet = s_2.F0(localKeys);

					// Online episodes of regular seasons that are not yet known locally
					ArrayList newEpisodes = new ArrayList<>();
					// Only online episodes with a season above 0 count, and a missing episode
					// number is looked up as -1. For example, with local keys (1,1) and (1,2),
					// online (1,2), (1,3) and (0,1) add only (1,3).
					for (Object item : onlineEpisodeBundle.episodes) {
						MediaEntity mediaEntity = (MediaEntity) item;
						Integer seasonNumber = mediaEntity.getSeasonNumber();
						if (seasonNumber != null && seasonNumber.intValue() > 0) {
							Integer episodeNumber = mediaEntity.getEpisodeNumber();
							Integer episode = episodeNumber != null ? Integer.valueOf(episodeNumber.intValue()) : Integer.valueOf(-1);
							if (!localKeySet.contains(new Pair(seasonNumber, episode))) {
								newEpisodes.add(item);
							}
						}
					}

					episodeBrowser.airDateMap = onlineEpisodeBundle.airDates;
					episodeBrowser.loadingSeasons = s_2.F0(onlineEpisodeBundle.pendingSeasons);
					episodeBrowser.failedSeasons = s_2.F0(onlineEpisodeBundle.failedSeasons);
					// Truncation is only logged; the bundle's seasons are used as given.
					if (onlineEpisodeBundle.truncated) {
						AppLog.INSTANCE.warn("[EpisodeSlots] tmdb seasons truncated to 30 tmdbId=%s requested=%d", episodeBrowser.seriesTmdbId,
								onlineEpisodeBundle.requestedSeasonCount);
					}

					// mergedEpisodes holds the local episodes followed by the new online ones.
					ArrayList mergedEpisodes = s_2.l0(localEpisodes, newEpisodes);

					ArrayList onlineSeasons = onlineEpisodeBundle.seasons;
					int groupDefaultSeason = EpisodeBrowser.hasNoSpecials(localEpisodes);

					// localCounts is keyed by season number and built from the local episodes,
					// with the same default season used for the keys above.
					EpisodeGroup episodeGroup = new EpisodeGroup();
					episodeGroup.episodes = localEpisodes;
					episodeGroup.specialCount = groupDefaultSeason;

					Map localCounts = e0_2.j(episodeGroup);
					ArrayList regularSeasons = new ArrayList<>();
					// Online season 0 is dropped here, so the entry for season 0 can come only
					// from localCounts.
					for (Object item : onlineSeasons) {
						if (((OnlineSeason) item).seasonNumber > 0) {
							regularSeasons.add(item);
						}
					}
					int capacity = kotlin.collections.f0_2.C(t_2.A(regularSeasons, 10));
					// Maps season number to online season; if a number repeats, the later season
					// overwrites the earlier one.
					LinkedHashMap onlineByNumber = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
					for (Object item : regularSeasons) {
						onlineByNumber.put(((OnlineSeason) item).seasonNumber, item);
					}

					// Both key sets feed the season list. The loop below copes with a number
					// missing on either side, giving a null online season or a local count of 0.
					Iterable seasonNumbers = s_2.w0(s_2.O(e0_2.t(localCounts.keySet(), (Iterable) onlineByNumber.keySet())),
							MediaUtilsKt.combine(new MappingFunction(4), new MappingFunction(5)));
					ArrayList mergedSeasons = new ArrayList<>(t_2.A(seasonNumbers, 10));
					for (Number number : (Iterable<Number>) seasonNumbers) {
						int seasonNumber = number.intValue();
						OnlineSeason onlineSeason = (OnlineSeason) onlineByNumber.get(seasonNumber);
						Integer localCount = (Integer) localCounts.get(seasonNumber);
						int localEpisodeCount = localCount != null ? localCount : 0;
						Integer declaredCount;
						if (onlineSeason != null) {
							Integer declared = onlineSeason.declaredEpisodeCount;
							declaredCount = Integer.valueOf(declared != null ? declared.intValue() : onlineSeason.episodeCount);
						} else {
							declaredCount = null;
						}
						// Season 0 gets a fixed label and others one formatted from the number.
						// Season 2 with 4 local episodes and an online episodeCount of 10 (nothing
						// declared) yields total 10, local 4, declared 10. A season with 5
						// episodes known only locally yields total 5, local 5, declared null.
						mergedSeasons.add(new SeasonInfo(seasonNumber,
								seasonNumber == 0 ? "特别篇"
										: androidx.work.impl.background.systemjob.c_2.f(seasonNumber, "第 ", " 季"),
								declaredCount != null ? declaredCount.intValue() : localEpisodeCount, Integer.valueOf(localEpisodeCount),
								declaredCount));
					}
					episodeBrowser.applyMergedEpisodes(mergedEpisodes, mergedSeasons, onEpisodeClick, onProgress, "batch");
				}
				return unit;
			}

			default: {
				ResultKt.throwOnFailure(obj);
				RatingsDisplay ratingsDisplay = (RatingsDisplay) this.firstArg;
				// Ratings are drawn only if both the generation and the media key still match; a
				// different media key is discarded even at the same generation.
				if (this.generation == ratingsDisplay.generation && Checks.areEqual(ratingsDisplay.currentMediaKey, (String) this.secondArg)) {
					((RatingsDisplay) this.firstArg).displayRatings((Context) this.thirdArg, (LinearLayout) this.fourthArg, (MediaEntity) this.fifthArg);
					AppLog.INSTANCE.info("[DetailLoad][Ratings] applied media=%s generation=%d", (String) this.secondArg, new Long(this.generation));
				} else {
					AppLog.INSTANCE.warn("[DetailLoad][Ratings] discarded stale media=%s generation=%d current=%d", (String) this.secondArg, new Long(this.generation), new Long(((RatingsDisplay) this.firstArg).generation));
				}
				return unit;
			}
		}
	}

	/**
	 * Case 0 constructor. The scope goes into fifthArg, the visible and job states into thirdArg
	 * and fourthArg, and the long named delay into generation; invokeSuspend and create rely on
	 * this layout.
	 */
	public DetailLoadCoroutine(a4_2 platformState, MutableState previousState, CoroutineScope scope, MutableState visibleState, MutableState jobState, long delay, Continuation continuation) {
		super(2, continuation);
		this.classId = 0;
		this.firstArg = platformState;
		this.secondArg = previousState;
		this.fifthArg = scope;
		this.thirdArg = visibleState;
		this.fourthArg = jobState;
		this.generation = delay;
	}

	/**
	 * Case 1 constructor: headerId goes into generation, title into fourthArg and contentItems
	 * into fifthArg.
	 */
	public DetailLoadCoroutine(b_2 adapter, ArrayList items, HomeRowBuilder rowBuilder, long headerId, String title, List contentItems, Continuation continuation) {
		super(2, continuation);
		this.classId = 1;
		this.firstArg = adapter;
		this.secondArg = items;
		this.thirdArg = rowBuilder;
		this.generation = headerId;
		this.fourthArg = title;
		this.fifthArg = contentItems;
	}
}
