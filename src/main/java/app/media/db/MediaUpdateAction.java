/*
 * Packs unrelated actions behind one Function1 selected by kind. Kinds 0 to 2 each run a single
 * UPDATE on the connection they receive and return how many rows changed. Any other kind takes
 * extracted image colors and animates the lighting of the home hero background. The (long, String,
 * String) constructor always builds kind 0, the HeroImageController constructor builds kind 3, and
 * the four-argument constructor takes kind from its caller. target and qualifier hold strings for
 * the SQL kinds and the controller and backdrop spec for the color kind, and stamp holds a
 * timestamp or a view generation.
 */
package app.media.db;

import app.cards.ExtractedColors;
import app.home2.HeroImageController;
import app.home2.HomeHeroBackdropSpec;
import app.home2.HomeHeroBackgroundView;
import app.home2.HomeHeroLighting;
import app.home2.HomeHeroState;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.ranges.RangesKt;
import timber.log.Timber;

public final class MediaUpdateAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object qualifier;
    public final long stamp;

    /**
     * For kinds 1 and 2, path is bound as the sourceId, str as the scopeId and j as the cutoff
     * time.
     */
    public MediaUpdateAction(int kind, String path, String str, long j) {
        this.kind = kind;
        this.target = path;
        this.qualifier = str;
        this.stamp = j;
    }

    /**
     * Builds kind 0: localPath and str select the row by localPath and sourceId, and
     * lastScrapeDate is written as its new scrape date.
     */
    public MediaUpdateAction(long lastScrapeDate, String localPath, String str) {
        this.kind = 0;
        this.stamp = lastScrapeDate;
        this.target = localPath;
        this.qualifier = str;
    }

    /**
     * Builds kind 3. j is compared with the controller's viewGeneration when the colors arrive, so
     * colors for an older generation are dropped.
     */
    public MediaUpdateAction(HeroImageController heroImageController, long j, HomeHeroBackdropSpec heroSceneFilter) {
        this.kind = 3;
        this.target = heroImageController;
        this.stamp = j;
        this.qualifier = heroSceneFilter;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            int changes;
            int changes2;
            int changes3;
            switch (this.kind) {
                case 0:
                    long j = this.stamp;
                    String str = (String) this.target;
                    String str2 = (String) this.qualifier;
                    SQLiteConnection _connection2 = (SQLiteConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection2, "_connection");
                    // Marks the matching row FAILED and stamps lastScrapeDate; the returned count
                    // is 0 when no row has that localPath and sourceId.
                    SQLiteStatement prepare = _connection2.prepare("\n        UPDATE media SET\n            scrapeStatus = 'FAILED',\n            lastScrapeDate = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                    try {
                        prepare.bindLong(1, j);
                        prepare.bindText(2, str);
                        prepare.bindText(3, str2);
                        prepare.step();
                        // The changed-row count describes the last statement on this connection,
                        // so it is read right after step, before any other write.
                        changes = SQLiteConnectionUtil.getTotalChangedRows(_connection2);
                        return Integer.valueOf(changes);
                    } finally {
                        prepare.close();
                    }
                case 1:
                    String str3 = (String) this.target;
                    String str4 = (String) this.qualifier;
                    long j2 = this.stamp;
                    SQLiteConnection _connection3 = (SQLiteConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection3, "_connection");
                    // Adds one miss to each visible row in the source and scope whose lastScanned
                    // is older than the cutoff. A row scanned exactly at the cutoff is left alone
                    // because the test is strict; this is the complement of MediaRowsQuery's
                    // lastScanned >= filter.
                    SQLiteStatement prepare2 = _connection3.prepare("\n        UPDATE media SET missingCount = missingCount + 1\n        WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned < ?\n    ");
                    try {
                        prepare2.bindText(1, str3);
                        prepare2.bindText(2, str4);
                        prepare2.bindLong(3, j2);
                        prepare2.step();
                        changes2 = SQLiteConnectionUtil.getTotalChangedRows(_connection3);
                        return Integer.valueOf(changes2);
                    } finally {
                        prepare2.close();
                    }
                case 2:
                    String str5 = (String) this.target;
                    String str6 = (String) this.qualifier;
                    long j3 = this.stamp;
                    SQLiteConnection _connection4 = (SQLiteConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection4, "_connection");
                    // The same counting step for scope memberships, keyed on lastSeenAt instead of
                    // lastScanned and with no isHidden filter.
                    SQLiteStatement prepare3 = _connection4.prepare("\n        UPDATE media_scope_memberships SET missingCount = missingCount + 1\n        WHERE sourceId = ? AND scopeId = ? AND lastSeenAt < ?\n    ");
                    try {
                        prepare3.bindText(1, str5);
                        prepare3.bindText(2, str6);
                        prepare3.bindLong(3, j3);
                        prepare3.step();
                        changes3 = SQLiteConnectionUtil.getTotalChangedRows(_connection4);
                        return Integer.valueOf(changes3);
                    } finally {
                        prepare3.close();
                    }
                default:
                    HeroImageController heroImageController = (HeroImageController) this.target;
                    HomeHeroBackdropSpec heroSceneFilter = (HomeHeroBackdropSpec) this.qualifier;
                    // In this branch the argument is the extracted color set, not a database
                    // connection.
                    ExtractedColors extractedColors = (ExtractedColors) _connection;
                    Intrinsics.checkNotNullParameter(extractedColors, "colors");
                    // Nothing is applied unless all four checks hold: the controller is not
                    // released, the generation still matches, the hero page is visible, and the
                    // background still shows the same location as the spec.
                    if (!heroImageController.released && this.stamp == heroImageController.viewGeneration && ((HomeHeroState) heroImageController.model.heroState.getValue()).selection.pageVisible && heroSceneFilter.isSameLocation(heroImageController.background.getSceneSpec())) {
                        // The primary color tries vibrant, then vibrantDark, then dominant, which
                        // is a plain int and so always present.
                        Integer num = extractedColors.vibrant;
                        if (num == null) {
                            num = extractedColors.vibrantDark;
                            if (num == null) {
                                num = Integer.valueOf(extractedColors.dominant);
                            }
                        }
                        int intValue = num.intValue();
                        // The secondary color tries muted, then mutedDark, then dominant.
                        Integer num2 = extractedColors.muted;
                        if (num2 == null) {
                            Integer num3 = extractedColors.mutedDark;
                            num2 = num3 != null ? num3 : null;
                            if (num2 == null) {
                                num2 = Integer.valueOf(extractedColors.dominant);
                            }
                        }
                        int intValue2 = num2.intValue();
                        Float f = extractedColors.zoneLuminanceP90;
                        // Brighter image zones get a stronger scrim, clamped to [0.45, 0.8]
                        float zoneLuminance = 0.45f;
                        float maxScrim = Math.max(0.45f, 0.8f);
                        // Worked example: f = 0.5 gives 0.2125/0.5 = 0.425, which raised to 1/2.2
                        // is about 0.678, so (1 - 0.678)/0.57 is about 0.565, inside the range. f
                        // = 1.0 gives about 0.89, clamped to 0.8. A null f, or any f at or below
                        // 0.2125, keeps 0.45.
                        if (f != null && !(f <= 0.0f) && !(f <= 0.21249999f)) {
                            zoneLuminance = RangesKt.coerceIn((1.0f - (float) Math.pow(0.21249999f / f, 0.45454544f)) / 0.57f, 0.45f, maxScrim);
                        }
                        Timber.Forest.i("[HomeHeroBg] colors primary=%08x secondary=%08x zoneL90=%s -> scrimPeak=%.2f approx=%s", Integer.valueOf(intValue), Integer.valueOf(intValue2), f != null ? String.format("%.3f", Arrays.copyOf(new Object[]{f}, 1)) : null, Float.valueOf(zoneLuminance), Boolean.FALSE);
                        // ORing with -16777216 (0xFF000000) sets full alpha, so both colors are
                        // opaque; the primary fills the first and last color slots of
                        // HomeHeroLighting.
                        int opaquePrimary = intValue | (-16777216);
                        HomeHeroLighting homeHeroLighting = new HomeHeroLighting(zoneLuminance, opaquePrimary, intValue2 | (-16777216), opaquePrimary);
                        HomeHeroBackgroundView homeHeroBackground = heroImageController.background;
                        homeHeroBackground.animateLighting(homeHeroLighting, true);
                    }
                    // Returns Unit.INSTANCE whether or not the lighting was applied.
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
