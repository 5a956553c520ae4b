/*
 * Library code that stood among the variants of CoroutineBlock, moved here whole (NOTES item 14). None of it is
 * the app's own, no project file constructs CoroutineBlock with these variants, and in the build the libraries
 * run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - variant 1: Compose foundation text selection's cached layout lookup
 * - variant 16: coil's disk LRU cache cleanup (trim and journal rebuild)
 * - variant 17: androidx.palette's Palette generation from a bitmap
 * - variant 2: coil's ViewTargetRequestManager disposing its current request (built only by the not-yet coil copy
 *   app/viewtarget/ViewTargetRequestManager)
 * - variant 12: WorkManager's constraint-change log (built only by the not-yet app/coroutines3/ConstraintTrackingHelper,
 *   WorkManager's constraint tracking)
 * The cases of create come first, then those of invokeSuspend.
 */
package app.settings;

import androidx.work.impl.model.WorkSpec;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import java.io.IOException;

            /**
             * Each create case casts captured to the type that its body reads and rebuilds the
             * block with the same continuation and variant.
             */
            case 1:
                return new CoroutineBlock((androidx.compose.foundation.text.selection.v_2) captured, continuation, i);
            case 16:
                return new CoroutineBlock((t7.e_2) captured, continuation, i);
            case 17:
                return new CoroutineBlock((Bitmap) captured, continuation, i);
            case 2:
                return new CoroutineBlock((f8.u_2) captured, continuation, i);
            case 12:
                return new CoroutineBlock((WorkSpec) captured, continuation, i);
            /**
             * Variant 1 stores the result of e1_2.a(b, c) in field f and returns that same value.
             */
            case 1:
                ResultKt.throwOnFailure(result);
                androidx.compose.foundation.text.selection.v_2 selectionHolder = (androidx.compose.foundation.text.selection.v_2) captured;
                return selectionHolder.f = androidx.compose.foundation.text.selection.e1_2.a(selectionHolder.b, selectionHolder.c);
            /**
             * Variant 16 does all its work under a lock on F, and only when K is set and L is not.
             * Otherwise it returns Unit and changes nothing.
             */
            case 16:
                ResultKt.throwOnFailure(result);
                t7.e_2 diskCache = (t7.e_2) captured;
                synchronized (diskCache.F) {
                    if (diskCache.K) {
                        if (!diskCache.L) {
                            try {
                                // A failure in O() only sets M. The second step below still runs.
                                diskCache.O();
                            } catch (IOException e3) {
                                diskCache.M = true;
                            }
                            try {
                                boolean rebuildNeeded = diskCache.H >= 2000;
                                if (rebuildNeeded) {
                                    diskCache.X();
                                }
                            } catch (IOException e4) {
                                diskCache.N = true;
                                diskCache.I = po.b_2.b(new po.e_2());
                            }
                        }
                    }
                }
                return unit;
            case 17:
                ResultKt.throwOnFailure(result);
                Bitmap bitmap = (Bitmap) captured;
                ArrayList targets = new ArrayList<>();
                ArrayList filters = new ArrayList<>();
                /**
                 * A recycled bitmap is rejected before any target is set up or any pixel is read.
                 */
                if (bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
                /**
                 * One filter and six targets are registered. The loop further down picks a swatch
                 * for each target in this order.
                 */
                filters.add(z5.g_2.e);
                targets.add(z5.h_2.d);
                targets.add(z5.h_2.e);
                targets.add(z5.h_2.f);
                targets.add(z5.h_2.g);
                targets.add(z5.h_2.h);
                targets.add(z5.h_2.i);
                int bitmapWidth = bitmap.getWidth();
                int bitmapArea = bitmap.getHeight() * bitmapWidth;
                double scaleRatio;
                // Large bitmaps are scaled down to about 12544 pixels before quantizing
                if (bitmapArea > 12544) {
                    // Example: a 200 by 200 bitmap has area 40000, so the ratio is
                    // sqrt(12544/40000), about 0.56, and the bitmap is scaled to about 112 by 112.
                    // An area of 12544 or less gives -1, and the bitmap is used as it is.
                    scaleRatio = Math.sqrt((double) 12544 / bitmapArea);
                } else {
                    scaleRatio = -1.0;
                }
                Bitmap scaledBitmap;
                if (scaleRatio <= 0.0) {
                    scaledBitmap = bitmap;
                } else {
                    // Math.ceil rounds up, so each scaled side of a non-empty bitmap stays at
                    // least one pixel.
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                            (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
                }
                int scaledWidth = scaledBitmap.getWidth();
                int scaledHeight = scaledBitmap.getHeight();
                int[] bitmapPixels = new int[scaledWidth * scaledHeight];
                scaledBitmap.getPixels(bitmapPixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                /**
                 * The filter list has one entry here, so the quantizer gets a one-element array,
                 * not null.
                 */
                z5.d_2[] filterArray = filters.isEmpty() ? null : (z5.d_2[]) filters.toArray(new z5.d_2[filters.size()]);
                z5.b_2 quantizer = new z5.b_2(bitmapPixels, filterArray);
                /**
                 * Only the scaled copy is recycled, and only after its pixels were copied into
                 * bitmapPixels. The caller's bitmap stays usable.
                 */
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                ArrayList quantizedSwatches = quantizer.c;
                z5.g_2 palette = new z5.g_2(quantizedSwatches, targets);
                SparseBooleanArray usedColors = palette.c;
                int targetCount = targets.size();
                /**
                 * Targets are handled in list order. A swatch chosen for an earlier target is
                 * marked in usedColors, so later targets can't pick it.
                 */
                for (int targetIndex = 0; targetIndex < targetCount; targetIndex++) {
                    z5.h_2 target = (z5.h_2) targets.get(targetIndex);
                    float[] weights = target.c;
                    float[] saturationTargets = target.a;
                    float weightSum = 0.0F;
                    for (float weight : weights) {
                        if (weight > 0.0F) {
                            weightSum += weight;
                        }
                    }
                    // Normalize the positive weights so that they add up to one
                    if (weightSum != 0.0F) {
                        // Example: weights 1, 2 and 0 add up to 3 and become 1/3, 2/3 and 0.
                        // Non-positive weights are left as they are, and a zero sum changes
                        // nothing.
                        int weightCount = weights.length;
                        for (int weightIndex = 0; weightIndex < weightCount; weightIndex++) {
                            float weight = weights[weightIndex];
                            if (weight > 0.0F) {
                                weights[weightIndex] = weight / weightSum;
                            }
                        }
                    }
                    s.q0_2 selectedSwatches = palette.b;
                    List swatches = palette.a;
                    int swatchCount = swatches.size();
                    float bestScore = 0.0F;
                    z5.f_2 bestSwatch = null;
                    for (int swatchIndex = 0; swatchIndex < swatchCount; swatchIndex++) {
                        z5.f_2 swatch = (z5.f_2) swatches.get(swatchIndex);
                        float[] hsl = swatch.b();
                        float saturation = hsl[1];
                        float[] lightnessTargets = target.b;
                        // Indices 0 and 2 of each target array are the bounds a swatch must fall
                        // within, and index 1 is the ideal value used in scoring. A swatch outside
                        // either range, or one already used, is skipped.
                        if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                            float lightness = hsl[2];
                            if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(swatch.d)) {
                                float[] swatchHsl = swatch.b();
                                z5.f_2 dominantSwatch = palette.d;
                                // Population is scored relative to the dominant swatch's
                                // population, or to 1 when there is no dominant swatch.
                                int maxPopulation = dominantSwatch != null ? dominantSwatch.e : 1;
                                float[] scoreWeights = target.c;
                                float saturationWeight = scoreWeights[0];
                                float saturationScore = saturationWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[1] - saturationTargets[1])) * saturationWeight : 0.0F;
                                float lightnessWeight = scoreWeights[1];
                                float lightnessScore = lightnessWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[2] - lightnessTargets[1])) * lightnessWeight : 0.0F;
                                float populationWeight = scoreWeights[2];
                                // Example: weights 0.5, 0.5 and 0, with saturation 0.6 against an
                                // ideal of 0.8 and lightness 0.5 against 0.5, score 0.8 × 0.5 + 1
                                // × 0.5 = 0.9.
                                float score = saturationScore + lightnessScore + (populationWeight > 0.0F ? (float) swatch.e / maxPopulation * populationWeight : 0.0F);
                                // The first eligible swatch is always taken, even with a score of
                                // 0. Later swatches replace it only with a strictly higher score,
                                // so a tie keeps the earlier swatch.
                                if (bestSwatch == null || score > bestScore) {
                                    bestSwatch = swatch;
                                    bestScore = score;
                                }
                            }
                        }
                    }
                    if (bestSwatch != null) {
                        usedColors.append(bestSwatch.d, true);
                    }
                    // A target with no eligible swatch is still put into the map, with null.
                    selectedSwatches.put(target, bestSwatch);
                }
                /**
                 * usedColors is cleared once every target is chosen, so it is empty when the
                 * palette is returned.
                 */
                usedColors.clear();
                return palette;
            case 2:
                ResultKt.throwOnFailure(result);
                /**
                 * Variant 2 calls a() on the current request if there is one, then clears B in
                 * either case.
                 */
                f8.u_2 viewTargetRequestManager = (f8.u_2) captured;
                f8.t_2 currentRequest = viewTargetRequestManager.B;
                if (currentRequest != null) {
                    currentRequest.a();
                }
                viewTargetRequestManager.B = null;
                return unit;
            case 12:
                ResultKt.throwOnFailure(result);
                /**
                 * Variant 12 writes the WorkSpec's string form under the tag from m7.h_2 through
                 * k7.c0_2.e().
                 */
                String tag = m7.h_2.a;
                WorkSpec workSpec = (WorkSpec) captured;
                k7.c0_2.e().a(tag, "Constraints changed for " + workSpec);
                return unit;
