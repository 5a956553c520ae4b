/*
 * Bundles several unrelated two-argument functions in one class, with the kind field choosing
 * which body invoke runs. One kind decides whether an ExoPlayer can play a format as Dolby Vision.
 * Three others build Koin factory results from the Android context of the scope: the UI mode
 * service, the audio service and WorkManager. Two kinds only null-check their first argument, and
 * they and any kind without a case return Unit.
 */
package app.module;

import kotlin.Unit;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import app.player.dolby.DolbyVisionMetadata;
import app.player2.PlayerSurfaceRegistry;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import net.DolbyVision;

import android.app.UiModeManager;
import android.content.Context;
import android.media.AudioManager;

import androidx.work.WorkManager;






















import org.koin.core.parameter.ParametersHolder;







import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;



public final class ModuleDefinitions implements Function2 {
    /**
     * Fixed at construction and read on every invoke call; a kind with no matching case makes
     * invoke return Unit without doing anything else.
     */
    public final int kind;

    public ModuleDefinitions(int i) {
        this.kind = i;
    }

    public ModuleDefinitions(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int i = this.kind;
        // z2 starts false and serves as the kind 9 answer, so an early exit at any of the checks
        // below yields false.
        boolean z2 = false;
        Object obj2 = null;
        switch (i) {
            case 9: {
                // Both arguments are cast before the null checks, so an argument of the wrong type
                // fails with a ClassCastException rather than a null-parameter error.
                ExoPlayer exo2 = (ExoPlayer) obj;
                Format format2 = (Format) obj1;
                Intrinsics.checkNotNullParameter(exo2, "exo");
                Intrinsics.checkNotNullParameter(format2, "format");
                // The result is true only when all of these hold: isUnsupported is false, the
                // format reports Dolby Vision with a null conflict, and at least one decoder's
                // isFormatSupported(format) returns true. Every other path leaves the result false.
                if (!PlayerSurfaceRegistry.isDisplayUnsupported(exo2)) {
                    Set set = DolbyVisionMetadata.dolbyVisionCodecs;
                    DolbyVisionMetadata dolbyVisionMetadataForFormat = DolbyVision.parseDolbyVision(format2.sampleMimeType, format2.codecs);
                    // A format that is not Dolby Vision, or one with a conflict recorded, skips
                    // the decoder lookup entirely and the result stays false.
                    if (dolbyVisionMetadataForFormat.isDolbyVision && dolbyVisionMetadataForFormat.conflict == null) {
                        Object objA;
                        try {
                            // If the decoder lookup throws, or anything else in this block throws,
                            // createFailure wraps the error. A Failure result is then read as false
                            // rather than being propagated.
                            List resultScope = MediaCodecUtil.getDecoderInfos("video/dolby-vision", false, false);
                            Intrinsics.checkNotNullExpressionValue(resultScope, "getDecoderInfos(...)");
                            // True as soon as one Dolby Vision decoder reports support for the format.
                            decoderSearch: {
                                // An empty decoder list leaves z2 false without entering the loop.
                                // Example: with decoders A, B and C, where A reports false, B
                                // throws and C reports true, A gives false, B's Failure becomes
                                // false, and C gives true and ends the do-while, so z2 becomes
                                // true.
                                if (!resultScope.isEmpty()) {
                                    Iterator it = resultScope.iterator();
                                    Object objE;
                                    do {
                                        if (!it.hasNext()) {
                                            // Reached only after every decoder was tried and none
                                            // reported support; leaving the labeled block skips
                                            // the assignment of true below.
                                            break decoderSearch;
                                        }
                                        MediaCodecInfo decoderInfo = (MediaCodecInfo) it.next();
                                        try {
                                            objE = decoderInfo.isFormatSupported(format2);
                                        } catch (Throwable th) {
                                            objE = kotlin.ResultKt.createFailure(th);
                                        }
                                        // A decoder whose check throws counts as unsupported, so
                                        // the search moves on to the next decoder instead of
                                        // abandoning the whole lookup.
                                        if (objE instanceof kotlin.Result.Failure) {
                                            objE = Boolean.FALSE;
                                        }
                                    } while (!((Boolean) objE).booleanValue());
                                    z2 = true;
                                }
                            }
                            objA = Boolean.valueOf(z2);
                        } catch (Throwable th2) {
                            objA = kotlin.ResultKt.createFailure(th2);
                        }
                        if (objA instanceof kotlin.Result.Failure) {
                            objA = Boolean.FALSE;
                        }
                        // Overwrites z2 with the lookup outcome, which is false whenever the
                        // surrounding block failed.
                        z2 = ((Boolean) objA).booleanValue();
                    }
                }
                return Boolean.valueOf(z2);
            }
            case 17:
                // Kinds 17 and 18 only require a non-null String first argument; the second
                // argument is ignored and Unit is returned after the break.
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                break;
            case 18:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                break;
            case 19: {
                org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(bak, "it");
                // The service is looked up on the Android context held by the Koin scope.
                // checkNotNull throws if the platform returns null, so this factory never hands
                // out null, and the parameters holder is only null-checked.
                Object systemService = org.koin.android.ext.koin.ModuleExtKt.androidContext(single).getSystemService(UiModeManager.class);
                Intrinsics.checkNotNull(systemService);
                return (UiModeManager) systemService;
            }
            case 20: {
                org.koin.core.scope.Scope exc = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak2 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(exc, "$this$factory");
                Intrinsics.checkNotNullParameter(bak2, "it");
                // Same lookup as kind 19 but for AudioManager; each call of this factory performs
                // a fresh getSystemService lookup.
                Object systemService2 = org.koin.android.ext.koin.ModuleExtKt.androidContext(exc).getSystemService(AudioManager.class);
                Intrinsics.checkNotNull(systemService2);
                return (AudioManager) systemService2;
            }
            case 21: {
                org.koin.core.scope.Scope mgr = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak3 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(mgr, "$this$factory");
                Intrinsics.checkNotNullParameter(bak3, "it");
                // The Context is resolved from the same scope. The instance WorkManager.getInstance returns is
                // checked for null before it is returned.
                WorkManager instance = WorkManager.getInstance((Context) mgr.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            }
        }
        // Reached by kinds 17 and 18 and by any kind without a case.
        return Unit.INSTANCE;
    }
}
