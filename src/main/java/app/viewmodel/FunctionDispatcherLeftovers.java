/*
 * Project bodies that stood in FunctionDispatcher as its kinds 0-11, 14, 20 and 24-28, moved here verbatim
 * (NOTES items 14 and 22), with the imports only they used. No built or tangle project file constructs
 * FunctionDispatcher with these kinds (the built kinds are 15, 21, 22 and 23; kinds 12, 13, 16 and 17 came later, see below; the default
 * branch, the LabeledOption/SeriesTimerInfoDto row-item factory, also came here with its local); their callers are in renderings the tree lacks, and several stand on classes it lacks
 * (RemoteFavorites, MapHolder, ListItem, ItemCard, ...). Kept out of the build (build/excluded.txt) as a leftover.
 * Below: the imports, then the cases of invoke.
 */
package app.viewmodel;

import app.listeners.LabeledOption;
import app.providers.BaseRowItem;
import app.rows.LabeledOptionRowItem;
import app.di.factories.SeriesTimerRowItem;
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;
import app.collections.CollectionUtils;
import app.items.ListItem;
import app.providers.ItemCard;
import app.screens.ScreenContent;
import com.garretec.tv.data.database.entity.MediaEntity;
import java.util.Map;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.json.JSONException;
import org.json.JSONObject;
import s.g0_2;
import u.f0_2;
import u.j1_2;
import u.n0_2;
import u.t0_2;
import app.tasks2.k2_2;
import y1.c1_2;

/**
 * Holds the bodies of invoke, one per kind, each taking the two arguments obj and obj2 and
 * returning one result object; every case casts its arguments first, so a value of the wrong type
 * throws ClassCastException before any work is done.
 */
final class FunctionDispatcherLeftovers {
    // invoke
            case 0:
                /**
                 * Kind 0 rewrites mapHolder.map from mapHolder.table: keys come from table.b,
                 * Resource values from table.c, and table.a holds one control word per group of
                 * eight slots.
                 */
                RemoteFavorites remoteFavorites = (RemoteFavorites) obj;
                MapHolder mapHolder = (MapHolder) obj2;
                Map map = mapHolder.map;
                g0_2 table = mapHolder.table;
                Object[] objArr = table.b;
                Object[] objArr2 = table.c;
                long[] jArr = table.a;
                /**
                 * length is the index of the last group that is scanned; with fewer than two
                 * control words it is negative, the scan is skipped, and the map is only checked
                 * for emptiness below.
                 */
                int length = jArr.length - 2;
                // Walks the table's control bytes eight slots at a time and visits each occupied slot.
                if (length >= 0) {
                    for (int i = 0; i <= length; i++) {
                        long j = jArr[i];
                        // A word that passes this bit test is skipped as a whole group; any other
                        // word is scanned byte by byte below.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i2 is the number of slots scanned in this group: 8 for every group
                            // before the last and 7 for the last; for example, with length 3 and i
                            // = 3, i - length is 0, ~0 >>> 31 is 1, and i2 is 7, while i = 2 gives
                            // ~(-1) = 0 and i2 = 8.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A low byte below 128 marks a filled slot, and the shift at the
                                // end of the loop brings the next slot's byte into the low
                                // position.
                                if ((j & 255) < 128) {
                                    // Group i holds slots i*8 to i*8+7, so group 2, byte 3 reads
                                    // index 19 in both arrays.
                                    Object obj3 = objArr[(i << 3) + i3];
                                    Resource resource = (Resource) objArr2[(i << 3) + i3];
                                    Map map2 = resource.toMap();
                                    // A Resource whose toMap is empty deletes its key from the
                                    // target map instead of storing an empty entry, so the map
                                    // only gains or keeps non-empty entries.
                                    if (map2.isEmpty()) {
                                        map.remove(obj3);
                                    } else {
                                        map.put(obj3, map2);
                                    }
                                }
                                j >>= 8;
                            }
                            // Only the last group has i2 below 8, so this ends the walk once that
                            // group is done.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                    }
                }
                /**
                 * An empty result is reported as null rather than as an empty map.
                 */
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            case 1:
                /**
                 * Kind 1 ignores the cast obj and returns obj2 unchanged.
                 */
                RemoteFavorites remoteFavorites2 = (RemoteFavorites) obj;
                return obj2;
            case 2:
                /**
                 * Kinds 2 to 5 share one shape: bit 0 of the integer and whether its low two bits
                 * differ from 2 go to composer.F; when F returns true the content is shown,
                 * otherwise y is called; both paths return Unit.
                 */
                v_2 composer = (v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    MediaUtils.showPreview(0, composer);
                    return Unit.INSTANCE;
                }
                composer.y();
                return Unit.INSTANCE;
            case 3:
                v_2 composer2 = (v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MediaUtils.showPreview(0, composer2);
                    return Unit.INSTANCE;
                }
                composer2.y();
                return Unit.INSTANCE;
            case 4:
                v_2 composer3 = (v_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.F(intValue3 & 1, (intValue3 & 3) != 2)) {
                    CollectionUtils.show(false, composer3, 0);
                    return Unit.INSTANCE;
                }
                composer3.y();
                return Unit.INSTANCE;
            case 5:
                v_2 composer4 = (v_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.F(intValue4 & 1, (intValue4 & 3) != 2)) {
                    ScreenContent.show(0, composer4);
                    return Unit.INSTANCE;
                }
                composer4.y();
                return Unit.INSTANCE;
            case 6:
                /**
                 * Kinds 6 and 7 report whether old equals new, using old's equals; a null for
                 * either argument throws from the check before the comparison.
                 */
                Intrinsics.checkNotNullParameter(obj, "old");
                Intrinsics.checkNotNullParameter(obj2, "new");
                return Boolean.valueOf(obj.equals(obj2));
            case 7:
                Intrinsics.checkNotNullParameter(obj, "old");
                Intrinsics.checkNotNullParameter(obj2, "new");
                return Boolean.valueOf(obj.equals(obj2));
            case 8:
                /**
                 * Kinds 8 to 11 throw if either argument is null and otherwise always answer true,
                 * whatever the two items hold.
                 */
                Intrinsics.checkNotNullParameter((ListItem) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((ListItem) obj2, "<unused var>");
                return Boolean.TRUE;
            case 9:
                Intrinsics.checkNotNullParameter((ListItem) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((ListItem) obj2, "<unused var>");
                return Boolean.TRUE;
            case 10:
                Intrinsics.checkNotNullParameter((ListItem) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((ListItem) obj2, "<unused var>");
                return Boolean.TRUE;
            case 11:
                Intrinsics.checkNotNullParameter((ListItem) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((ListItem) obj2, "<unused var>");
                return Boolean.TRUE;
            case 14:
                /**
                 * Kind 14 adds the two integers, so 3 and 4 give 7; a sum past Integer.MAX_VALUE
                 * wraps around to a negative value under Java int arithmetic.
                 */
                Integer num = (Integer) obj;
                return Integer.valueOf(((Integer) obj2).intValue() + num.intValue());
            case 20:
                u.n_2 scope = (u.n_2) obj;
                ((Integer) obj2).intValue();
                /**
                 * Kind 20 builds its result from fixed arguments only, so each call returns a new
                 * object that does not depend on scope or on the integer.
                 */
                return new f0_2(n0_2.a(v.c_2.h(1600.0f, 4, null), 2), new t0_2(new j1_2(null, null, null, new u.d1_2(0.7f, c1_2.b, v.c_2.h(400.0f, 5, null)), null, 119)));
            case 24:
                MediaEntity mediaEntity = (MediaEntity) obj;
                MediaEntity mediaEntity2 = (MediaEntity) obj2;
                /**
                 * Kind 24 holds two entities the same when all nine listed fields are equal; a
                 * null entity counts as having all nine fields null, so two nulls match, and a
                 * null also matches an entity whose nine fields are all null.
                 */
                return Boolean.valueOf(Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getTmdbId() : null, mediaEntity2 != null ? mediaEntity2.getTmdbId() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getOverview() : null, mediaEntity2 != null ? mediaEntity2.getOverview() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getBackdropPath() : null, mediaEntity2 != null ? mediaEntity2.getBackdropPath() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getLogoPath() : null, mediaEntity2 != null ? mediaEntity2.getLogoPath() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getPosterPath() : null, mediaEntity2 != null ? mediaEntity2.getPosterPath() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getGenres() : null, mediaEntity2 != null ? mediaEntity2.getGenres() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getVideoIdentity() : null, mediaEntity2 != null ? mediaEntity2.getVideoIdentity() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getHdrIdentity() : null, mediaEntity2 != null ? mediaEntity2.getHdrIdentity() : null) && Intrinsics.areEqual(mediaEntity != null ? mediaEntity.getAudioIdentity() : null, mediaEntity2 != null ? mediaEntity2.getAudioIdentity() : null));
            case 25:
                v_2 composer12 = (v_2) obj;
                ((Integer) obj2).intValue();
                /**
                 * Kind 25 always shows the screen content with the same first argument and returns
                 * Unit.
                 */
                ScreenContent.show(b1.m_2.v(1), composer12);
                return Unit.INSTANCE;
            case 26:
                RemoteFavorites remoteFavorites3 = (RemoteFavorites) obj;
                /**
                 * Kind 26 returns the result of g on field a of obj2.
                 */
                return ((k2_2) obj2).a.g();
            case 27:
                JSONObject jSONObject = (JSONObject) obj;
                String str2 = (String) obj2;
                /**
                 * Kind 27 turns one JSON object into a wa.m_2, with the key it was found under
                 * stored as the last field.
                 */
                Intrinsics.checkNotNullParameter(jSONObject, "$this$forEachObject");
                Intrinsics.checkNotNullParameter(str2, "key");
                String string2;
                try {
                    // The name is required: a missing name raises JSONException, which is passed
                    // through rethrow and thrown from here, so the object yields no result.
                    string2 = jSONObject.getString("name");
                } catch (JSONException e) {
                    throw rethrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                /**
                 * These four fields are optional; org.json's optString gives an empty string for
                 * any that is absent.
                 */
                return new wa.m_2(string2, jSONObject.optString("url"), jSONObject.optString("year"), jSONObject.optString("spdxId"), jSONObject.optString("content"), str2);
            case 28:
                BaseItemDto baseItemDto = (BaseItemDto) obj;
                ((Integer) obj2).intValue();
                /**
                 * Kind 28 wraps the item in an ItemCard with the same fixed flags and count for
                 * every item, whatever its position.
                 */
                return new ItemCard(baseItemDto, false, false, 30);
            // the former default branch
        BaseRowItem rowItem;
            default:
                ((Integer) obj2).intValue();
                /**
                 * The default branch picks the row item by the runtime type of obj, checking
                 * LabeledOption first and then SeriesTimerInfoDto.
                 */
                if (obj instanceof LabeledOption) {
                    rowItem = new LabeledOptionRowItem((LabeledOption) obj);
                } else if (obj instanceof SeriesTimerInfoDto) {
                    rowItem = new SeriesTimerRowItem((SeriesTimerInfoDto) obj);
                } else {
                    // Any other type, null included since instanceof fails on null, ends here with
                    // an exception instead of a row item.
                    throw new IllegalStateException("Unknown type for item");
                }
                return rowItem;
}

            // Kinds 12, 13, 16 and 17 (moved later): built only by app/files/ScopeFlowCaches (12, 13), itself a leftover
            // that nothing reads, or by nothing (16, 17); they call MediaUtils.showPreview, which the tree lacks.
            case 12:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                /**
                 * Kinds 12, 13, 16 and 17 pass whether the low two bits differ from 2 and bit 0 to
                 * shouldExecute; when it returns false, skipToGroupEnd keeps the group's earlier
                 * output instead of showing the preview again.
                 */
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    MediaUtils.showPreview(0, composer5);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    MediaUtils.showPreview(0, composer6);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 16:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    MediaUtils.showPreview(0, composer8);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    MediaUtils.showPreview(0, composer9);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
