package app.settings;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.model.WorkSpec;

import app.ai.BackgroundService;
import app.compose.pipeline.Strings;
import app.font.FontApplier;
import app.font.FontSettings;
import app.font.InterfaceFontManager;
import app.hero.trailer.MiteNexLetterbox;
import app.mitenex.ui.Sample;
import app.mitenex.ui.SamplePixels;
import app.player.events.SwitchLambda;
import app.player2.EpisodePanel;
import app.player2.ItemActionCallback;
import app.player2.SubtitleEngine;
import app.profile.TransformLambda;
import app.server.QrConfigServer;
import app.server3.LoginRequest;
import app.server3.LoginStatus;
import app.server3.Server;
import app.session.SessionPlayer;
import app.startup.PlaybackState;
import app.subtitle.ExtractionEvent;
import app.subtitle.HashLayer;
import app.subtitle.HashTelemetry;
import app.subtitle.LocalFileSource;
import app.subtitle.OpenSubtitlesClient;
import app.task.ActionHandler;
import app.task.AddSmbViewModel;
import app.update.AppUpdateViewModel;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance runs exactly one block, chosen by variant, over subject. No branch ever suspends,
 * so every call finishes in one invokeSuspend pass.
 */
public final class CoroutineBlock extends SuspendLambda implements Function2 {
    public final int variant;
    public final Object subject;

    /**
     * Arity 2 matches Function2. Subject must already have the type that create casts it to for
     * this variant.
     */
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
            case 1:
                return new CoroutineBlock((androidx.compose.foundation.text.selection.v_2) captured, continuation, i);
            case 2:
                return new CoroutineBlock((f8.u_2) captured, continuation, i);
            case 3:
                return new CoroutineBlock((FontApplier) captured, continuation, i);
            case 4:
                return new CoroutineBlock((LocalVideoPlayerFragment) captured, continuation, i);
            case 5:
                return new CoroutineBlock((SubtitleEngine) captured, continuation, i);
            case 6:
                return new CoroutineBlock((UserLoginCredentialsFragment) captured, continuation, i);
            case 7:
                return new CoroutineBlock((LocalFileSource) captured, continuation, i);
            case 8:
                return new CoroutineBlock((OpenSubtitlesClient) captured, continuation, i);
            case 9:
                return new CoroutineBlock((FontSettings) captured, continuation, i);
            case 10:
                return new CoroutineBlock((BackgroundService) captured, continuation, i);
            case 11:
                return new CoroutineBlock((AppUpdateViewModel) captured, continuation, i);
            case 12:
                return new CoroutineBlock((WorkSpec) captured, continuation, i);
            case 13:
                return new CoroutineBlock((SessionPlayer) captured, continuation, i);
            case 14:
                return new CoroutineBlock((AddSmbViewModel) captured, continuation, i);
            case 15:
                return new CoroutineBlock((ActionHandler) captured, continuation, i);
            case 16:
                return new CoroutineBlock((t7.e_2) captured, continuation, i);
            case 17:
                return new CoroutineBlock((Bitmap) captured, continuation, i);
            default:
                return new CoroutineBlock((SamplePixels) captured, continuation, i);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The receiver only reaches create, where it is dropped. The block starts with Unit as its
        // resume value.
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
                // An empty list skips the scan and logs visible=false.
                ResultKt.throwOnFailure(result);
                boolean isEmpty = ((List) captured).isEmpty();
                qw.a_2 logger = qw.c_2.a;
                List list = (List) captured;
                if (!isEmpty) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Stops at the first entry whose type is "subtitle".
                        if (Intrinsics.areEqual(((SettingsEntry) it.next()).id, "subtitle")) {
                            flag = true;
                            break;
                        }
                    }
                }
                logger.f("[SubtitleSettingsEntry] source=settings_main visible=%s buildType=%s", Boolean.valueOf(flag), "release");
                timber.log.Timber.Forest.i("[SettingsIcons] iOS Flex Gradient assets active entries=%s appearance=custom_palette account=brand_logo", kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", new TransformLambda(3)));
                timber.log.Timber.Forest.i("[SettingsGrid] filtered entries hidden=%s visible=%s reason=acmetv_business_settings_cleanup", kotlin.collections.CollectionsKt.joinToString(SettingsScreenKt.settingsKeys, ",", "", "", -1, "...", null), kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", new TransformLambda(4)));
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                androidx.compose.foundation.text.selection.v_2 selectionHolder = (androidx.compose.foundation.text.selection.v_2) captured;
                // Stores the result in f and also returns it.
                return selectionHolder.f = androidx.compose.foundation.text.selection.e1_2.a(selectionHolder.b, selectionHolder.c);
            case 2:
                ResultKt.throwOnFailure(result);
                f8.u_2 viewTargetRequestManager = (f8.u_2) captured;
                f8.t_2 currentRequest = viewTargetRequestManager.B;
                if (currentRequest != null) {
                    currentRequest.a();
                }
                // B is cleared whether or not it held a request.
                viewTargetRequestManager.B = null;
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                // Loads the typeface once per weight, 400, 500 and 700 in that order.
                Iterator it2 = kotlin.collections.CollectionsKt.listOf(new Integer[]{new Integer(400), new Integer(500), new Integer(700)}).iterator();
                while (it2.hasNext()) {
                    int intValue = ((Number) it2.next()).intValue();
                    InterfaceFontManager interfaceFontManager = InterfaceFontManager.INSTANCE;
                    // The application context is used, so the load is not tied to the view's own
                    // context.
                    Context applicationContext = ((FontApplier) captured).view.getContext().getApplicationContext();
                    FontSettings font = ((FontApplier) captured).font;
                    InterfaceFontManager.INSTANCE.loadTypeface(applicationContext, font, intValue, false);
                }
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) captured;
                EpisodePanel episodePanel = localVideoPlayerFragment.controlsController;
                if (episodePanel != null) {
                    // Rendering is skipped when there is no controller, but the episode button is
                    // still updated.
                    episodePanel.render(localVideoPlayerFragment.pendingRequest);
                }
                LocalVideoPlayerFragment.updateEpisodeButton(localVideoPlayerFragment);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                ((SubtitleEngine) captured).subtitleView.setCues(kotlin.collections.w_2.i);
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                UserLoginCredentialsFragment userLoginCredentialsFragment = (UserLoginCredentialsFragment) captured;
                PlaybackState playbackState = (PlaybackState) ((Lazy) userLoginCredentialsFragment.stateLazy).getValue();
                androidx.compose.ui.text.android.v_2 binding = userLoginCredentialsFragment.lazyFavorites;
                // Throws NullPointerException if the binding has already been released.
                Intrinsics.checkNotNull(binding);
                String username = ((EditText) binding.D).getText().toString();
                androidx.compose.ui.text.android.v_2 binding2 = userLoginCredentialsFragment.lazyFavorites;
                Intrinsics.checkNotNull(binding2);
                String password = ((EditText) binding2.C).getText().toString();
                Server server = (Server) playbackState.serverStore.currentServer.getValue();
                // With no current server nothing happens, and loginState stays unchanged.
                if (server != null) {
                    zm.i1_2 loginState = playbackState.loginState;
                    LoginStatus loginStatus = LoginStatus.LOADING;
                    // LOADING is set before the login flow is started, so observers see it first.
                    loginState.q(null, loginStatus);
                    zm.m_2.s(new zm.r_2(playbackState.repository.login(server, new LoginRequest(username, password)), new LoadRootContinuation(playbackState, null, 9)), ViewModelKt.getViewModelScope(playbackState));
                }
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                LocalFileSource localFileSource = (LocalFileSource) captured;
                // The size is returned boxed as a Long. A missing file raises
                // IllegalStateException naming its absolute path.
                if (localFileSource.file.exists()) {
                    return new Long(localFileSource.file.length());
                }
                throw new IllegalStateException(Strings.concat("File does not exist: ", localFileSource.file.getAbsolutePath()));
            case 8:
                ResultKt.throwOnFailure(result);
                OpenSubtitlesClient openSubtitlesClient = (OpenSubtitlesClient) captured;
                // While throttled, this returns false without checking the key.
                if (openSubtitlesClient.throttle.isLimited()) {
                    HashTelemetry.logCircuitBreakerOpen("system", "login_guest");
                    return Boolean.FALSE;
                }
                try {
                    // The key only counts as configured if z1 of it is non-empty.
                    if (kotlin.text.StringsKt.trim(openSubtitlesClient.apiKeyHolder.key).toString().length() != 0) {
                        flag = true;
                    }
                    if (!flag) {
                        HashTelemetry.logFailureWithDefaults$default("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, "search_opensubtitles_error", 0L, kotlin.collections.e0_2.D(new Pair("error", "API key not configured")), 40);
                        return Boolean.FALSE;
                    }
                    HashTelemetry.logSuccessWithDefaults$default("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, 0L, kotlin.collections.e0_2.D(new Pair("auth_mode", "api_key_only")), 24);
                    // No request is made here. True only means an API key is present.
                    return Boolean.TRUE;
                } catch (Exception e) {
                    // Any exception is reported under "guest_login" and turns into false.
                    openSubtitlesClient.reportException(e, "system", "guest_login");
                    return Boolean.FALSE;
                }
            case 9:
                ResultKt.throwOnFailure(result);
                timber.log.Timber.Forest.i("[InterfaceFont] compose theme family=%s", ((FontSettings) captured).family);
                return unit;
            case 10:
                ResultKt.throwOnFailure(result);
                ((BackgroundService) captured).clearBackgrounds();
                return unit;
            case 11:
                ResultKt.throwOnFailure(result);
                // False when delete did not remove the file, including when it was already gone.
                return Boolean.valueOf(((AppUpdateViewModel) captured).partFile.delete());
            case 12:
                ResultKt.throwOnFailure(result);
                String tag = m7.h_2.a;
                WorkSpec workSpec = (WorkSpec) captured;
                k7.c0_2.e().a(tag, "Constraints changed for " + workSpec);
                return unit;
            case 13:
                ResultKt.throwOnFailure(result);
                ((SessionPlayer) captured).refresh();
                return unit;
            case 14:
                ResultKt.throwOnFailure(result);
                AddSmbViewModel addSmbViewModel = (AddSmbViewModel) captured;
                try {
                    Application application = addSmbViewModel.getApplication();
                    SwitchLambda switchLambda = new SwitchLambda(8);
                    ItemActionCallback itemActionCallback = new ItemActionCallback(26, addSmbViewModel);
                    // Start the local config server; on success its address is shown as a QR code
                    if ((addSmbViewModel.connection = new QrConfigServer(application, switchLambda, itemActionCallback, null)).start()) {
                        String localIp = AddSmbViewModel.localIpAddress(addSmbViewModel);
                        // A null local IP still builds a URL, using the host "unknown".
                        String host = localIp == null ? "unknown" : localIp;
                        QrConfigServer qrConfigServer = addSmbViewModel.connection;
                        Intrinsics.checkNotNull(qrConfigServer);
                        String url = "http://" + host + ":" + qrConfigServer.port + "/?type=smb";
                        addSmbViewModel.qrCode.g(url);
                        addSmbViewModel.ipAddress.g("等待手机扫码...");
                        addSmbViewModel.loadingState.g(AddSmbViewModel.generateQrCode(addSmbViewModel, url));
                    } else {
                        addSmbViewModel.ipAddress.g("服务器启动失败");
                        addSmbViewModel.loadingState.g(null);
                    }
                } catch (Exception e2) {
                    // Unlike the start-failure branch above, loadingState is not reset here.
                    timber.log.Timber.Forest.e(e2, "[AddSmbVM] Server start failed");
                    addSmbViewModel.ipAddress.g("启动失败: " + e2.getMessage());
                }
                return unit;
            case 15:
                ResultKt.throwOnFailure(result);
                ((ActionHandler) captured).invoke(null);
                return unit;
            case 16:
                ResultKt.throwOnFailure(result);
                t7.e_2 diskCache = (t7.e_2) captured;
                // All checks and updates happen while holding F.
                synchronized (diskCache.F) {
                    // Only runs while K is set and L is clear.
                    if (diskCache.K) {
                        if (!diskCache.L) {
                            try {
                                diskCache.O();
                            } catch (IOException e3) {
                                // An O() failure only sets M. The H check below still runs.
                                diskCache.M = true;
                            }
                            try {
                                // X() runs once H reaches 2000.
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
                // A recycled bitmap is rejected before any pixel is read.
                if (bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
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
                    scaleRatio = Math.sqrt((double) 12544 / bitmapArea);
                } else {
                    // -1 means no scaling, so the caller's bitmap is read directly.
                    scaleRatio = -1.0;
                }
                Bitmap scaledBitmap;
                if (scaleRatio <= 0.0) {
                    scaledBitmap = bitmap;
                } else {
                    // Ceil keeps each side at least one pixel.
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                            (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
                }
                int scaledWidth = scaledBitmap.getWidth();
                int scaledHeight = scaledBitmap.getHeight();
                int[] bitmapPixels = new int[scaledWidth * scaledHeight];
                scaledBitmap.getPixels(bitmapPixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                // An empty filter list is passed as null, not as an empty array.
                z5.d_2[] filterArray = filters.isEmpty() ? null : (z5.d_2[]) filters.toArray(new z5.d_2[filters.size()]);
                z5.b_2 quantizer = new z5.b_2(bitmapPixels, filterArray);
                // Only the scaled copy is recycled, after its pixels have been copied. The
                // caller's bitmap is never recycled.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                ArrayList quantizedSwatches = quantizer.c;
                z5.g_2 palette = new z5.g_2(quantizedSwatches, targets);
                SparseBooleanArray usedColors = palette.c;
                int targetCount = targets.size();
                // Targets are handled in list order. A swatch picked by an earlier target is
                // excluded from later ones, so reordering targets changes the result.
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
                        // Index 0 and index 2 are inclusive bounds. Index 1 is the value closeness
                        // is scored against.
                        if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                            float lightness = hsl[2];
                            if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(swatch.d)) {
                                float[] swatchHsl = swatch.b();
                                z5.f_2 dominantSwatch = palette.d;
                                // With no dominant swatch, population is divided by 1.
                                int maxPopulation = dominantSwatch != null ? dominantSwatch.e : 1;
                                float[] scoreWeights = target.c;
                                float saturationWeight = scoreWeights[0];
                                // Each term counts only when its weight is positive. Closeness is
                                // 1 minus the absolute distance, scaled by the weight.
                                float saturationScore = saturationWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[1] - saturationTargets[1])) * saturationWeight : 0.0F;
                                float lightnessWeight = scoreWeights[1];
                                float lightnessScore = lightnessWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[2] - lightnessTargets[1])) * lightnessWeight : 0.0F;
                                float populationWeight = scoreWeights[2];
                                float score = saturationScore + lightnessScore + (populationWeight > 0.0F ? (float) swatch.e / maxPopulation * populationWeight : 0.0F);
                                // The comparison is strict, so on a tie the earlier swatch wins.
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
                    // A target with no candidate is stored with null.
                    selectedSwatches.put(target, bestSwatch);
                }
                // Used colours are cleared so the palette does not carry exclusions out of this
                // call.
                usedColors.clear();
                return palette;
            default:
                ResultKt.throwOnFailure(result);
                SamplePixels samplePixels = (SamplePixels) captured;
                int width = samplePixels.width;
                int[] pixelValues = samplePixels.pixels;
                ArrayList luma = new ArrayList<>(pixelValues.length);
                for (int pixel : pixelValues) {
                    // Rec. 601 luma, truncated to 0..255. Alpha is ignored.
                    luma.add(new Integer((int) ((pixel & 0xff) * 0.114
                            + ((pixel >> 8 & 0xff) * 0.587 + (pixel >> 16 & 0xff) * 0.299))));
                }
                int[] lumaValues = kotlin.collections.r_2.A0(luma);
                int height = samplePixels.height;
                float sampleHeight = samplePixels.sampleHeight;
                float frameTop = samplePixels.frameTop;
                float frameHeight = samplePixels.frameHeight;
                MiteNexLetterbox letterbox;
                // Bad dimensions, a frame height of zero or less, or too few samples all give no
                // letterbox.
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
                        // Integer average. For example, a sum of 2500 over a width of 100 gives
                        // 25, which ends the dark run. A single pixel above 56 also ends it.
                        if (rowSum / width > 24 || rowMax > 56) {
                            break;
                        }
                    }
                    // A frame that is dark from top to bottom is treated as having no letterbox.
                    if (darkRows != height) {
                        // For example, 12 dark rows of 100 with sampleHeight 1000, frameTop 0 and
                        // frameHeight 1000 gives 0.12. Negative values are clamped to 0.
                        float barRatio = ((float) darkRows / height * sampleHeight + -frameTop) / frameHeight;
                        if (barRatio < 0.0F) {
                            barRatio = 0.0F;
                        }
                        // The same ratio is used for the top bar and the bottom bar.
                        letterbox = new MiteNexLetterbox(barRatio, barRatio);
                        // Kept only when both bars together cover less than 0.6. For example, 0.12
                        // × 2 = 0.24 passes.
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
                    for (int column = 0; column < width; column++) {
                        int topValue = lumaValues[column];
                        topSum += topValue;
                        topMax = Math.max(topMax, topValue);
                    }
                    // Row 0 uses the same thresholds as the scan, so this is dark exactly when at
                    // least one dark row was counted.
                    boolean topDark = topSum / width <= 24 && topMax <= 56;
                    sample = new Sample(letterbox, !topDark);
                } else {
                    sample = null;
                }
                return sample;
        }
    }
}
