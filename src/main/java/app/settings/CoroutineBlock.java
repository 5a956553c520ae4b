/*
 * Runs one of several small coroutine bodies, chosen by the integer variant, against a single
 * captured subject. `create` builds a fresh instance with the same subject and variant, and
 * `invoke` chains `create` into `invokeSuspend`. The bodies log which settings entries are
 * visible, preload three typeface weights, clear subtitle cues, read a file's length, clear
 * backgrounds, refresh a session player, fire an action handler, or scan sampled pixels for a dark
 * top bar. None of the bodies returns the suspended marker, so each finishes in a single call.
 */
package app.settings;

import android.content.Context;


import app.ai.BackgroundService;
import app.font.FontApplier;
import app.font.FontSettings;
import app.font.InterfaceFontManager;
import app.hero.trailer.MiteNexLetterbox;
import app.mitenex.ui.Sample;
import app.mitenex.ui.SamplePixels;
import app.player2.SubtitleEngine;
import app.profile.TransformLambda;
import app.session.SessionPlayer;
import app.subtitle.LocalFileSource;
import app.task.ActionHandler;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The variant is fixed at construction and must match the runtime type of the subject, because
 * both `create` and `invokeSuspend` cast by it.
 */
public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object subject;

    public CoroutineBlock(Object subject, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.variant;
        Object captured = this.subject;
        switch (i) {
            case 0:
                return new CoroutineBlock((List) captured, continuation, i);
            case 3:
                return new CoroutineBlock((FontApplier) captured, continuation, i);
            case 5:
                return new CoroutineBlock((SubtitleEngine) captured, continuation, i);
            case 7:
                return new CoroutineBlock((LocalFileSource) captured, continuation, i);
            case 10:
                return new CoroutineBlock((BackgroundService) captured, continuation, i);
            case 13:
                return new CoroutineBlock((SessionPlayer) captured, continuation, i);
            case 15:
                return new CoroutineBlock((ActionHandler) captured, continuation, i);
            default:
                return new CoroutineBlock((SamplePixels) captured, continuation, i);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // It passes `Unit` as the resumed result, so the first `throwOnFailure` in every branch
        // sees a success and never throws.
        return ((CoroutineBlock) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Object captured = this.subject;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The emptiness check guards the search loop, so an empty list logs visible=false
                // without iterating.
                boolean isEmpty = ((List) captured).isEmpty();
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                List list = (List) captured;
                if (!isEmpty) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // The flag turns true on the first entry whose id equals "subtitle", and
                        // the search stops there.
                        if (Intrinsics.areEqual(((SettingsEntry) it.next()).id, "subtitle")) {
                            flag = true;
                            break;
                        }
                    }
                }
                logger.i("[SubtitleSettingsEntry] source=settings_main visible=%s buildType=%s", Boolean.valueOf(flag), "release");
                timber.log.Timber.Forest.i("[SettingsIcons] iOS Flex Gradient assets active entries=%s appearance=custom_palette account=brand_logo", kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", new TransformLambda(3)));
                // The hidden list comes from the shared settings keys, while the visible list is
                // the captured entries mapped through a transform lambda.
                timber.log.Timber.Forest.i("[SettingsGrid] filtered entries hidden=%s visible=%s reason=acmetv_business_settings_cleanup", kotlin.collections.CollectionsKt.joinToString(SettingsScreenKt.settingsKeys, ",", "", "", -1, "...", null), kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", new TransformLambda(4)));
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                // Weights 400, 500 and 700 are loaded in that order, each with the last argument
                // false, using the application context so the view's own context is not held.
                Iterator it2 = kotlin.collections.CollectionsKt.listOf(new Integer[]{new Integer(400), new Integer(500), new Integer(700)}).iterator();
                while (it2.hasNext()) {
                    int intValue = ((Number) it2.next()).intValue();
                    InterfaceFontManager interfaceFontManager = InterfaceFontManager.INSTANCE;
                    Context applicationContext = ((FontApplier) captured).view.getContext().getApplicationContext();
                    FontSettings font = ((FontApplier) captured).font;
                    InterfaceFontManager.INSTANCE.loadTypeface(applicationContext, font, intValue, false);
                }
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                ((SubtitleEngine) captured).subtitleView.setCues(kotlin.collections.CollectionsKt.emptyList());
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                LocalFileSource localFileSource = (LocalFileSource) captured;
                if (localFileSource.file.exists()) {
                    // The length is boxed as a Long and returned as this coroutine's result
                    // instead of `Unit`.
                    return new Long(localFileSource.file.length());
                }
                throw new IllegalStateException("File does not exist: ".concat(localFileSource.file.getAbsolutePath()));
            case 10:
                ResultKt.throwOnFailure(result);
                ((BackgroundService) captured).clearBackgrounds();
                return unit;
            case 13:
                ResultKt.throwOnFailure(result);
                ((SessionPlayer) captured).refresh();
                return unit;
            case 15:
                ResultKt.throwOnFailure(result);
                ((ActionHandler) captured).invoke(null);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                SamplePixels samplePixels = (SamplePixels) captured;
                int width = samplePixels.width;
                int[] pixelValues = samplePixels.pixels;
                ArrayList luma = new ArrayList<>(pixelValues.length);
                // Each pixel's channels are mixed with the Rec. 601 luma weights, 0.299 for red
                // (bits 16–23), 0.587 for green and 0.114 for blue, and the result is truncated to
                // an int.
                for (int pixel : pixelValues) {
                    luma.add(new Integer((int) ((pixel & 0xff) * 0.114
                            + ((pixel >> 8 & 0xff) * 0.587 + (pixel >> 16 & 0xff) * 0.299))));
                }
                int[] lumaValues = kotlin.collections.CollectionsKt.toIntArray(luma);
                int height = samplePixels.height;
                float sampleHeight = samplePixels.sampleHeight;
                float frameTop = samplePixels.frameTop;
                float frameHeight = samplePixels.frameHeight;
                MiteNexLetterbox letterbox;
                // The analysis only runs when the dimensions are positive, the frame height is
                // above zero, and the luma array covers width × height values; otherwise the
                // result is null.
                if (width > 0 && height > 0 && !(frameHeight <= 0.0F) && lumaValues.length >= width * height) {
                    // Count the dark rows at the top of the sample
                    int darkRows;
                    for (darkRows = 0; darkRows < height; darkRows++) {
                        int offset = darkRows * width;
                        int rowEnd = offset + width;
                        int rowMax = 0;
                        int rowSum = 0;
                        for (; offset < rowEnd; offset++) {
                            int value = lumaValues[offset];
                            rowSum += value;
                            rowMax = Math.max(rowMax, value);
                        }
                        // A row counts as dark only if its integer mean is at most 24 and no value
                        // exceeds 56. For example, lumas 10, 20, 30 and 40 give a mean of 25, so
                        // scanning stops at that row.
                        if (rowSum / width > 24 || rowMax > 56) {
                            break;
                        }
                    }
                    // If every row is dark, no bar edge is found and the result is null.
                    if (darkRows != height) {
                        // This maps the dark rows into frame coordinates. For example, 10 dark
                        // rows of 100, with sampleHeight 200, frameTop 0 and frameHeight 200, give
                        // (0.1 × 200 − 0) / 200 = 0.1.
                        float barRatio = ((float) darkRows / height * sampleHeight + -frameTop) / frameHeight;
                        if (barRatio < 0.0F) {
                            barRatio = 0.0F;
                        }
                        letterbox = new MiteNexLetterbox(barRatio, barRatio);
                        // Symmetric bars covering 60% or more of the frame are rejected. A ratio
                        // of 0.1 is kept, since 0.2 is below 0.6, while 0.3 is dropped.
                        if (!(barRatio * 2 < 0.6F)) {
                            letterbox = null;
                        }
                    } else {
                        letterbox = null;
                    }
                } else {
                    letterbox = null;
                }
                Sample sample;
                if (letterbox != null) {
                    int topSum = 0;
                    int topMax = 0;
                    // Rescanning row 0 tells whether the first row is dark. Given the loop above,
                    // that is true exactly when darkRows is above 0, so the flag passed on is true
                    // only when no dark row was found at the top.
                    for (int column = 0; column < width; column++) {
                        int topValue = lumaValues[column];
                        topSum += topValue;
                        topMax = Math.max(topMax, topValue);
                    }
                    boolean topDark = topSum / width <= 24 && topMax <= 56;
                    sample = new Sample(letterbox, !topDark);
                } else {
                    sample = null;
                }
                return sample;
        }
    }
}
