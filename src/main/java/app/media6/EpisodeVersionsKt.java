/*
 * Collapses several files of the same episode into one entry and scores each file's quality.
 * dedupeEpisodes groups entities into slots keyed by season and episode, or by path when the
 * episode number is missing. It picks one entity per slot, first through the optional mergePicker
 * and otherwise through a sort built on ResolutionComparator kind 0, which uses scoreQuality. It
 * then logs every real merge and a summary and returns the picks ordered by season.
 * dedupeDetailEpisodes is a fixed-label entry point without a picker.
 */
package app.media6;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;
import app.player2.ItemActionCallback;
import app.update.LambdaDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 把"同一剧集的多版本文件"合并为一个代表条目，避免展示层重复渲染。
 *
 * 分组键：
 *   episodeNumber 存在时：`${seasonNumber}_${episodeNumber}`
 *   episodeNumber 缺失时：`${seasonNumber}_path:${localPath}`
 *
 * seasonNumber 为空时：列表中存在第 0 季则按 0 分槽，否则按 1 分槽。
 */
public final class EpisodeVersionsKt {

    /**
     * 给单个 entity 加分，分数越高画质越好。用于"按画质选最高版本"。
     * 路径含 2160p/4k +30，含 1080p +20，有 videoIdentity +10，有 hdrIdentity +5，本地来源再 +5。
     *
     * @param entity 待评分的实体
     * @return 分数
     */
    public static final int scoreQuality(final MediaEntity entity) {
        // Lower-casing with Locale.ROOT makes matching case-insensitive regardless of device
        // locale, e.g. "Show.2160P.mkv" still matches "2160p".
        String lower = entity.getLocalPath().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");

        int score;

        // The bonus is 30 when the path has "2160p", or has "4k" without "1080p"; e.g.
        // "/tv/e01.4k.mkv" gets 30, while "/tv/4k/e01.1080p.mkv" falls through to the 1080p check.
        score = (!StringsKt.contains(lower, "2160p", false)
            && (StringsKt.contains(lower, "1080p", false)
                || !StringsKt.contains(lower, "4k", false)))
            ? 0
            : 30;

        // An explicit 2160p outranks 1080p, and 1080p outranks a "4k" elsewhere in the path, so
        // only one resolution bonus applies.
        if (score == 0 && StringsKt.contains(lower, "1080p", false)) {
            score += 20;
        }

        String videoIdentity = entity.getVideoIdentity();
        if (videoIdentity != null && !StringsKt.isBlank(videoIdentity)) {
            score += 10;
        }

        String hdrIdentity = entity.getHdrIdentity();
        if (hdrIdentity != null && !StringsKt.isBlank(hdrIdentity)) {
            score += 5;
        }

        String name = entity.getSourceType().name();

        if (Intrinsics.areEqual(name, "LOCAL")) {
            score += 5;
        }

        // Example: a LOCAL "ep.2160p.mkv" with video and HDR identities scores 30 + 10 + 5 + 5 =
        // 50; a non-local "ep.mkv" with neither identity scores 0.
        return score;
    }

    /**
     * 按 (seasonNumber, episodeNumber) 分组，每组用 [mergePicker] 选代表，结果按季号排序。
     *
     * @param episodes 输入实体列表
     * @param label 日志 caller 标签
     * @param mergePicker 可选 merge 钩子：同集多版时，优先返回该 predicate 命中的成员；
     *        `null` 或全不命中时回退到 [scoreQuality] 最高版。
     */
    public static List<MediaEntity> dedupeEpisodes(
        final List<MediaEntity> episodes,
        final String label,
        final ItemActionCallback mergePicker
    ) {
        Intrinsics.checkNotNullParameter(episodes, "episodes");

        boolean hasSeasonZero;

        // Sets hasSeasonZero as soon as any entity has season 0 and leaves the block; otherwise it
        // falls through to false, including for an empty list.
        search:
        {
            if (!episodes.isEmpty()) {
                for (MediaEntity episode : episodes) {
                    Integer seasonNumber = episode.getSeasonNumber();

                    if (seasonNumber != null && seasonNumber.intValue() == 0) {
                        hasSeasonZero = true;

                        break search;
                    }
                }
            }

            hasSeasonZero = false;
        }

        // A missing season joins season 0 only when a real season 0 exists, otherwise season 1;
        // e.g. with seasons {1, 2}, a null-season episode 3 shares the key "1_3" with season 1
        // episode 3.
        int fallbackSeasonFor0 = hasSeasonZero ? 0 : 1;
        // LinkedHashMap keeps slots in the order their first entity appeared, which fixes the
        // order of merged entries before the season sort.
        LinkedHashMap<String, List<MediaEntity>> near = new LinkedHashMap<>();

        for (MediaEntity episode : episodes) {
            String key;

            Integer episodeNumber = episode.getEpisodeNumber();

            if (episodeNumber == null) {
                Integer seasonNumber = episode.getSeasonNumber();
                int season = (seasonNumber != null) ? seasonNumber.intValue() : fallbackSeasonFor0;

                // Without an episode number each distinct path is its own slot, e.g.
                // "2_path:/media/extra.mkv", so only files with the same path merge.
                key = season + "_path:" + episode.getLocalPath();
            } else {
                Integer seasonNumber = episode.getSeasonNumber();
                int season = (seasonNumber != null) ? seasonNumber.intValue() : fallbackSeasonFor0;

                key = season + "_" + episodeNumber;
            }

            List<MediaEntity> group = near.get(key);

            if (group == null) {
                group = new ArrayList<>();
                near.put(key, group);
            }

            // A group is only created when an entity is added to it, so no group is empty and the
            // first() call below always has an element.
            group.add(episode);
        }

        ArrayList<MediaEntity> merged = new ArrayList<>(near.size());

        for (Map.Entry<String, List<MediaEntity>> entry : near.entrySet()) {
            String k = entry.getKey();
            List<MediaEntity> versions = entry.getValue();

            Iterator<MediaEntity> iterator = versions.iterator();
            MediaEntity match;

            // Takes the first version, in input order, that the picker accepts; with no picker or
            // no acceptance, match stays null.
            pick:
            while (true) {
                if (iterator.hasNext()) {
                    MediaEntity candidate = iterator.next();

                    if (mergePicker == null || !((Boolean) mergePicker.invoke(candidate)).booleanValue()) {
                        continue;
                    }

                    match = candidate;

                    break;
                }
                match = null;

                break pick;
            }

            MediaEntity best = match;

            if (best == null) {
                ResolutionComparator byQuality = new ResolutionComparator(0);

                best = (MediaEntity) CollectionsKt.first(
                    CollectionsKt.sortedWith(versions, new com.google.android.material.button.ThenByComparator(29, byQuality))
                );
            }

            if (versions.size() > 1) {
                Timber.Forest logger = Timber.Forest;
                Integer fileCount = versions.size();
                String chosenPath = best.getLocalPath();
                String chosenSourceId = best.getSourceId();
                // This reads false whenever the pick fell back to the quality sort, because the
                // picker then accepted no version.
                Boolean preferred = mergePicker != null && (Boolean) mergePicker.invoke(best);
                ArrayList<MediaEntity> others = new ArrayList<>();
                for (MediaEntity version : versions) {
                    // Excludes the chosen entity by reference, so the log lists only the other
                    // files.
                    if (version != best) {
                        others.add(version);
                    }
                }
                Object[] args = {
                    label, k, fileCount, chosenPath, chosenSourceId, preferred,
                    CollectionsKt.joinToString(others, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new LambdaDispatcher(27))
                };

                logger.d("[EpisodeVersions] %s slot=%s files=%d chosen=%s sourceId=%s preferred=%s others=%s", args);
            }

            merged.add(best);
        }

        // The constructor takes the default first and the kind second, so this is a kind-0 season
        // comparator where null seasons count as the fallback slot.
        SeasonNumberComparator bySeason = new SeasonNumberComparator(fallbackSeasonFor0, 0);

        // sortedWith returns a new list with a stable sort, so entries that compare equal keep
        // their slot order.
        List<MediaEntity> sorted = CollectionsKt.sortedWith(merged, new com.google.android.material.button.ThenByComparator(28, bySeason));
        Timber.Forest logger = Timber.Forest;

        // removed counts the input files dropped by merging; e.g. 12 files in 10 slots logs
        // removed=2.
        Object[] summary = {
            label, episodes.size(), sorted.size(), (episodes.size() - sorted.size())
        };

        logger.d("[EpisodeVersions] %s dedup files=%d episodes=%d removed=%d", summary);

        return sorted;
    }

    /**
     * 详情页剧集列表入口，行为同 [dedupeEpisodes]，label 固定为 detail.episodeList，不传 mergePicker。
     */
    public static List<MediaEntity> dedupeDetailEpisodes(final List<MediaEntity> episodes) {
        return dedupeEpisodes(episodes, "detail.episodeList", null);
    }
}
