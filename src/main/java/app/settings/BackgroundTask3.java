package app.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import app.compose.runtime.LoadFolderCoroutine;
import app.controls.ActionTrigger;
import app.data.QueryTask;
import app.diagnostics.ErrorReporter;
import app.feed.FeedSource;
import app.feed.pager.FeedPager;
import app.image.BitmapImageData;
import app.image.ImageData;
import app.image.ImageLoaderProvider;
import app.media.image.ImageUtils;
import app.image.decode.DecodeResult;
import app.image.decode.ImageSource;
import app.image.request.ImageOptionKeys;
import app.image.request.ImageOptions;
import app.image.size.ImageScale;
import app.media.image.ImageSize;
import app.image.sizing.DecodeSizes;
import app.image.svg.SvgBounds;
import app.image.svg.SvgImageData;
import app.image.svg.SvgImageDecoder;
import app.image.svg.SvgOptionKeys;
import app.image.svg.SvgParser;
import app.io.ByteSource;
import kotlin.Unit;
import app.lang.UnmatchedBranchException;
import app.lang.errors.Throwables;
import kotlin.jvm.functions.Function0;
import app.lang.internal.Checks;
import app.lang.math.MathUtils;
import app.lifecycle.ObserverBinding;
import app.lifecycle.ScreenLifecycleOwner;
import app.logging.Logger;
import timber.log.Timber;
import app.media.sync.SubtitleAppearanceStore;
import app.media.sync.SubtitleEdit;
import app.media.sync.SubtitleVersionMarker;
import app.media.sync.TokenPrefsProvider;
import app.scrape.DetailDiskCache;
import app.metadata.DetailRepository;
import app.net.client.ApiClient;
import app.net.config.ClientConfig;
import app.net.http2.FrameErrorCode;
import app.net.http2.FramedConnection;
import app.playback.PlaybackSession;
import app.playback.PlayerHandle;
import app.prefs.SettingKeys;
import app.storage.EncryptedPrefs;
import app.time.TimerState;
import app.time.TimerTick;
import app.account.UserForm;
import app.ui.dialog.DialogController;
import app.ui.focus.FocusTarget;
import app.ui.foundation.ListScrollState;
import app.ui.foundation.Texts;
import app.ui.geometry.Bounds;
import app.ui.geometry.PackedOffset;
import app.ui.home.HomeViewModel;
import app.ui.layout.LayoutNodeHandle;
import app.ui.list.ListController;
import app.ui.list.ListStates;
import app.ui.pointer.PointerTracker;
import app.util.MutablePair;

import com.caverock.androidsvg.n2_2;
import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.startup.fragment.ConnectHelpAlertFragment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Many call sites share this one function object. kind selects the action, and target is the
 * single input, cast to the type that kind expects. A kind that doesn't match target's type fails
 * with ClassCastException, which is rethrown like any other error.
 */
public final class BackgroundTask3 implements Function0 {
    public final int kind;
    public final Object target;

    public BackgroundTask3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every throwable is rethrown unchanged through sneakyThrow, including checked ones from
        // Callable.call or the SVG reader. Callers therefore see the original exception, even
        // though invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            boolean z = true;
            int i2 = this.kind;
            Object obj = this.target;
            switch (i2) {
                case 0: {
                    FocusTarget focusTarget = (FocusTarget) obj;
                    // A focus request failure is reported and swallowed, so this kind still
                    // returns Unit.
                    try {
                        FocusTarget.request(focusTarget);
                    } catch (Throwable e) {
                        ErrorReporter.report(e);
                    }
                    return unit;
                }
                case 1: {
                    SettingsGridEntry entry = (SettingsGridEntry) obj;
                    Timber.Forest.i(Texts.concat("[SettingsGrid] activate entry=", entry.key));
                    entry.onActivate.invoke();
                    return unit;
                }
                case 2:
                    ((ActionTrigger) obj).fire();
                    return unit;
                case 3:
                    ((SubtitleAppearanceStore) obj).dispatch("reset", new SubtitleEdit(2));
                    Timber.Forest.i("[SubtitleUI] reset to default from settings screen");
                    return unit;
                case 4:
                    return androidx.lifecycle.x0_2.i((androidx.lifecycle.i1_2) obj);
                case 5:
                    ((Runnable) obj).run();
                    return unit;
                case 6:
                    return ((Callable) obj).call();
                case 7: {
                    androidx.work.impl.o_2 workManager = (androidx.work.impl.o_2) obj;
                    androidx.work.impl.utils.b_2.a(workManager);
                    return unit;
                }
                case 8: {
                    ClientConfig config = (ClientConfig) obj;
                    return new ApiClient(config);
                }
                case 9:
                    return (ListScrollState) ListStates.toScrollState(((ListController) obj).currentState());
                case 10:
                    return ((ImageLoaderProvider) obj).build();
                case 11: {
                    TokenPrefsProvider provider = (TokenPrefsProvider) obj;
                    Context context;
                    androidx.appcompat.widget.e0_2 masterKeys = new androidx.appcompat.widget.e0_2(context = provider.context);
                    masterKeys.F();
                    return EncryptedPrefs.create(context, "baidu_token_prefs", masterKeys.h());
                }
                case 12:
                    ((SubtitleVersionMarker) obj).settings.put(SettingKeys.STYLE_VERSION, "1.3.1");
                    return unit;
                case 13:
                    ((HomeViewModel) obj).refresh();
                    return unit;
                case 14: {
                    FramedConnection connection = (FramedConnection) obj;
                    // A failed ping write closes the connection with PROTOCOL_ERROR for both codes
                    // and the IOException as cause, so this kind never throws IOException.
                    try {
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        FrameErrorCode code = FrameErrorCode.PROTOCOL_ERROR;
                        connection.close(code, code, e);
                    }
                    return unit;
                }
                case 15:
                    return ((LayoutNodeHandle) obj).current().resolve();
                case 16:
                    return ((androidx.room.b_2) obj).x(":memory:");
                case 17: {
                    QueryTask task = (QueryTask) obj;
                    return task.database.execute(task.query);
                }
                case 18:
                    ((DialogController) obj).onDismiss.invoke();
                    return unit;
                case 19: {
                    FeedSource source = (FeedSource) obj;
                    return new FeedPager(source, source.config.limit, source.cursor);
                }
                case 20: {
                    DetailRepository repository = (DetailRepository) obj;
                    Object cache = null;
                    // If the disk cache can't be built, only the exception class name is logged
                    // and null is returned. Callers must accept a null cache.
                    try {
                        cache = new DetailDiskCache(new File(repository.context.getCacheDir(), "tmdb_detail_v1"));
                    } catch (Exception e) {
                        Object[] args = new Object[1];
                        Logger logger = Loggers.NOP;
                        args[0] = e.getClass().getSimpleName();
                        logger.warn("[DetailDiskCache] unavailable error=%s; retaining memory and network fallback", args);
                    }
                    return cache;
                }
                case 21: {
                    SvgImageDecoder decoder = (SvgImageDecoder) obj;
                    ImageSource imageSource = decoder.source;
                    boolean renderToBitmap = decoder.renderToBitmap;
                    ImageOptions options = decoder.options;
                    ByteSource byteSource = imageSource.source();
                    SvgParser.Reader reader = decoder.reader;
                    MutablePair parsed;
                    Throwable failure;
                    // The byte source is closed on both paths. If parse throws, a close failure is
                    // attached to the parse error as suppressed. If parse succeeds but close
                    // throws, the close error is thrown and the parsed document is dropped.
                    parse:
                    {
                        try {
                            parsed = reader.parse(byteSource);
                        } catch (Throwable th) {
                            try {
                                byteSource.close();
                            } catch (Throwable th2) {
                                Throwables.addSuppressed(th, th2);
                            }
                            failure = th;
                            parsed = null;
                            break parse;
                        }
                        try {
                            byteSource.close();
                            failure = null;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    }
                    if (failure != null) {
                        throw failure;
                    }
                    com.caverock.androidsvg.u1_2 document = (com.caverock.androidsvg.u1_2) parsed.first;
                    com.caverock.androidsvg.u1_2 svg = (com.caverock.androidsvg.u1_2) parsed.first;
                    com.caverock.androidsvg.g1_2 root = document.a;
                    // A document without a root element is rejected here, and again before each
                    // later access to the root.
                    if (root == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    com.caverock.androidsvg.t_2 viewBox = root.o;
                    RectF viewBoxRect;
                    if (viewBox == null) {
                        viewBoxRect = null;
                    } else {
                        viewBoxRect = new RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d());
                    }
                    SvgBounds bounds = null;
                    if (viewBoxRect != null) {
                        bounds = new SvgBounds(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom);
                    }
                    float svgWidth;
                    float svgHeight;
                    // The viewBox extent is the intrinsic size only when the decoder asks for it
                    // and a viewBox exists. Otherwise the size comes from the document root.
                    if (decoder.useViewBoundsAsIntrinsicSize && bounds != null) {
                        svgWidth = bounds.right - bounds.left;
                        svgHeight = bounds.bottom - bounds.top;
                    } else {
                        if (svg.a == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svgWidth = svg.a().d;
                        if (svg.a == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svgHeight = svg.a().e;
                    }
                    ImageSize size = options.size;
                    ImageScale scale = options.scale;
                    // Density applies only for ORIGINAL size and only to positive dimensions. For
                    // example, 24 wide at density 2.0 becomes 48. Zero or negative dimensions stay
                    // as they are and fall back to 512 below.
                    if (Checks.areEqual(size, ImageSize.ORIGINAL)) {
                        float density = ((Number) decoder.densityResolver.invoke(options.context)).floatValue();
                        if (svgWidth > 0.0F) {
                            svgWidth *= density;
                        }
                        if (svgHeight > 0.0F) {
                            svgHeight *= density;
                        }
                    }
                    // A non-positive intrinsic dimension is replaced by 512 before the target size
                    // is computed. The optional MAX_SIZE extra is passed along as-is.
                    long dstSize = DecodeSizes.computeDstSize(svgWidth > 0.0F ? MathUtils.roundToInt(svgWidth) : 512,
                            svgHeight > 0.0F ? MathUtils.roundToInt(svgHeight) : 512, options.size, scale,
                            (ImageSize) ImageUtils.getExtra(options, ImageOptionKeys.MAX_SIZE));
                    // width is packed into the high 32 bits, height into the low 32 bits
                    int width = (int) (dstSize >> 32);
                    int height = (int) (0xffffffffL & dstSize);
                    // When both intrinsic dimensions are known, the target is recomputed to keep
                    // the aspect ratio. Ordinal 0 takes the larger ratio and ordinal 1 the
                    // smaller, and any other ordinal throws. Example: svg 100x50 with target
                    // 200x200 gives ratios 2 and 4. Ordinal 0 yields 400x200 and ordinal 1 yields
                    // 200x100.
                    if (svgWidth > 0.0F && svgHeight > 0.0F) {
                        float widthRatio = width / svgWidth;
                        float heightRatio = height / svgHeight;
                        int ordinal = scale.ordinal();
                        float multiplier;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new UnmatchedBranchException();
                            }
                            multiplier = Math.min(widthRatio, heightRatio);
                        } else {
                            multiplier = Math.max(widthRatio, heightRatio);
                        }
                        // The int cast truncates toward zero, so 99.9 becomes 99.
                        width = (int) (multiplier * svgWidth);
                        height = (int) (multiplier * svgHeight);
                        // With no viewBox, one spanning the intrinsic size at the origin is
                        // written into the document so its content scales to the new width and
                        // height. Under ORIGINAL this size already includes density.
                        if (bounds == null) {
                            float viewBoxWidth = svgWidth - 0.0F;
                            float viewBoxHeight = svgHeight - 0.0F;
                            com.caverock.androidsvg.g1_2 svgRoot = svg.a;
                            if (svgRoot == null) {
                                throw new IllegalArgumentException("SVG document is empty");
                            }
                            svgRoot.o = new com.caverock.androidsvg.t_2(0.0F, 0.0F, viewBoxWidth, viewBoxHeight);
                        }
                    }
                    com.caverock.androidsvg.v0_2 rootElement = svg.a;
                    if (rootElement == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    // Root width and height are both set from "100%", so the root takes the size
                    // it is drawn at rather than its declared size.
                    rootElement.r = n2_2.s("100%");
                    com.caverock.androidsvg.v0_2 rootElement2 = svg.a;
                    if (rootElement2 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    rootElement2.s = n2_2.s("100%");
                    String css = (String) ImageUtils.getExtra(options, SvgOptionKeys.CSS);
                    // Only when a CSS extra is present are new render options built and stored in
                    // parsed.second, replacing what the reader put there. Otherwise parsed.second
                    // passes through unchanged.
                    if (css != null) {
                        androidx.room.b_2 renderOptions = new androidx.room.b_2(14);
                        com.caverock.androidsvg.p_2 cssParser = new com.caverock.androidsvg.p_2(2);
                        com.caverock.androidsvg.c_2 cssInput = new com.caverock.androidsvg.c_2(css);
                        cssInput.y();
                        renderOptions.i = cssParser.e(cssInput);
                        parsed.second = renderOptions;
                    }
                    ImageData image = new SvgImageData(svg, (androidx.room.b_2) parsed.second, width, height);
                    // Rasterizing happens now when requested. The same flag is recorded in the
                    // DecodeResult.
                    if (renderToBitmap) {
                        Bitmap bitmap = ImageUtils.toBitmap(image);
                        image = new BitmapImageData(bitmap);
                    }
                    return new DecodeResult(image, renderToBitmap);
                }
                case 22:
                    ((ConnectHelpAlertFragment) obj).w().U();
                    return unit;
                case 23: {
                    AmbientLightView view = (AmbientLightView) obj;
                    view.refresh(true);
                    return unit;
                }
                case 24: {
                    UserForm form = (UserForm) obj;
                    // z is always true, so this is true exactly when originalUser is set.
                    return form.originalUser == null ? false : z;
                }
                case 25: {
                    androidx.lifecycle.x_2 owner = (ScreenLifecycleOwner) obj;
                    owner.b().a(new ObserverBinding(0, owner));
                    return unit;
                }
                case 26: {
                    PlayerHandle player = ((PlaybackSession) obj).player;
                    // Null when the session has no player attached.
                    return player != null ? player.snapshot() : null;
                }
                case 27:
                    return (Bounds) obj;
                case 28: {
                    PointerTracker tracker = (PointerTracker) obj;
                    LoadFolderCoroutine position = tracker.position;
                    // 9205357640488583168L is the packed value of an unspecified offset
                    return ((PackedOffset) position.getValue()).packedValue != 9205357640488583168L
                            && !PackedOffset.isInfinite(((PackedOffset) position.getValue()).packedValue)
                            ? tracker.hitTester.hitTest(((PackedOffset) position.getValue()).packedValue) : null;
                }
                // Every kind not matched above, including negative ones, treats target as a
                // TimerState.
                default: {
                    TimerState state = (TimerState) obj;
                    return new TimerTick(((Number) state.elapsedMillis.getValue()).longValue());
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without wrapping. The
        // RuntimeException return type lets callers write "throw", but this method never returns.
        throw (T) thrown;
    }
}
