/*
 * Builds a table indexed by DiscoverRanking ordinal that gives each listed constant a fixed number
 * from 1 to 15, independent of declaration order. Slots for unlisted constants stay 0. Each
 * assignment has its own try, so a constant missing at runtime leaves its slot 0 instead of
 * failing class initialization.
 */
package com.garretec.tv.ui.browsing.discover;

public abstract class DiscoverRankingOrdinals {
    public static final int[] $SwitchMap$com$garretec$tv$ui$browsing$discover$DiscoverRanking;

    static {
        // Sized from the enum as it exists when this class initializes.
        int[] is = new int[DiscoverRanking.values().length];
        try {
            // TRENDING_ALL_DAY always maps to 1: if it were declared third, this would set is[2] =
            // 1.
            is[DiscoverRanking.TRENDING_ALL_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.LATEST_MOVIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.LATEST_TV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.TRENDING_MOVIE_WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.TRENDING_TV_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.MOVIE_TOP_RATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.TV_TOP_RATED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.DOCUMENTARY_TOP_RATED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.CHINESE_MOVIE_POPULAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.CHINESE_TV_POPULAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.JAPANESE_MOVIE_POPULAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.KOREAN_MOVIE_POPULAR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.MOVIE_NOW_PLAYING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.TV_ON_THE_AIR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscoverRanking.MOVIE_UPCOMING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The field is published only after every slot has been filled.
        $SwitchMap$com$garretec$tv$ui$browsing$discover$DiscoverRanking = is;
    }
}
