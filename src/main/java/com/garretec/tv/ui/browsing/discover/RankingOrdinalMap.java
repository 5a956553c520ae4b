/*
 * Maps each DiscoverRanking constant's ordinal to a fixed case number from 1 to 15. Code can then
 * switch on table[ranking.ordinal()] with stable numbers, even if the constants are reordered. For
 * example, TRENDING_ALL_DAY always yields 1 and MOVIE_UPCOMING yields 15, whatever their ordinals
 * are. Each assignment has its own NoSuchFieldError catch, so a constant missing at runtime leaves
 * its slot at 0 instead of failing class initialization.
 */
package com.garretec.tv.ui.browsing.discover;

public abstract class RankingOrdinalMap {
    public static final int[] $SwitchMap$com$garretec$tv$ui$browsing$discover$DiscoverRanking;

    static {
        // The array is sized to every constant, so any constant not listed below keeps the default
        // 0, meaning none of the numbered cases apply.
        int[] iArr = new int[DiscoverRanking.values().length];
        try {
            iArr[DiscoverRanking.TRENDING_ALL_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DiscoverRanking.LATEST_MOVIES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DiscoverRanking.LATEST_TV.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DiscoverRanking.TRENDING_MOVIE_WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DiscoverRanking.TRENDING_TV_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DiscoverRanking.MOVIE_TOP_RATED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DiscoverRanking.TV_TOP_RATED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[DiscoverRanking.DOCUMENTARY_TOP_RATED.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[DiscoverRanking.CHINESE_MOVIE_POPULAR.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[DiscoverRanking.CHINESE_TV_POPULAR.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[DiscoverRanking.JAPANESE_MOVIE_POPULAR.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[DiscoverRanking.KOREAN_MOVIE_POPULAR.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[DiscoverRanking.MOVIE_NOW_PLAYING.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[DiscoverRanking.TV_ON_THE_AIR.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[DiscoverRanking.MOVIE_UPCOMING.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        // This is set once during static initialization, after all fifteen slots have been filled.
        $SwitchMap$com$garretec$tv$ui$browsing$discover$DiscoverRanking = iArr;
    }
}
