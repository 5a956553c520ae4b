/*
 * Library code that stood among the kinds of BackgroundTask3.invoke, moved here whole (NOTES item 14). None of
 * it is the app's own: the project constructs BackgroundTask3 only with kinds 0, 1, 12, 15, 26 and 29 (the
 * default), and in the build the libraries run their own classes. Kept out of the build (build/excluded.txt)
 * as a copy:
 * - kind 4: lifecycle's ViewModel scope lookup (androidx.lifecycle internals)
 * - kind 7: WorkManager's pruneWork/cancel runnable on WorkManagerImpl
 * - kind 14: OkHttp's HTTP/2 connection ping (awaitPong's writer ping)
 * - kind 16: Room's in-memory database name lambda
 * - kind 21: coil-svg's SvgDecoder.decode body
 * - kind 28: Compose foundation's pointer hit tester
 */
package app.settings;

import android.graphics.Bitmap;
import android.graphics.RectF;
import app.compose.runtime.LoadFolderCoroutine;
import app.image.BitmapImageData;
import app.image.ImageData;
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
import app.lang.UnmatchedBranchException;
import app.lang.errors.Throwables;
import app.lang.internal.Checks;
import app.lang.math.MathUtils;
import app.net.http2.FrameErrorCode;
import app.net.http2.FramedConnection;
import app.ui.geometry.PackedOffset;
import app.ui.pointer.PointerTracker;
import app.util.MutablePair;
import com.caverock.androidsvg.n2_2;
import java.io.IOException;

                /**
                 * Each case casts obj to one type, passes it to a single routine and returns
                 * either that routine's result or unit. Kinds 7, 16 and 4 hand obj to androidx
                 * helper calls. Kind 14 sends a ping on a framed HTTP/2 connection. Kind 21 turns
                 * an SVG byte source into image data sized to the request, and kind 28 hit-tests a
                 * pointer tracker at its current position. Every case works only from obj and its
                 * own locals, so the kinds share no state and need no call order.
                 */
                case 7: {
                    // If obj does not match the kind, the cast throws ClassCastException before
                    // any work is done, and this holds for every case here; the work manager is
                    // handed on and unit is returned.
                    androidx.work.impl.o_2 workManager = (androidx.work.impl.o_2) obj;
                    androidx.work.impl.utils.b_2.a(workManager);
                    return unit;
                }
                case 14: {
                    FramedConnection connection = (FramedConnection) obj;
                    try {
                        // A failed write is not passed on: the connection is closed instead and
                        // unit is returned either way, so the caller cannot tell a sent ping from
                        // a failed one.
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        // The same PROTOCOL_ERROR value fills both code arguments, with the
                        // IOException passed along as the cause.
                        FrameErrorCode code = FrameErrorCode.PROTOCOL_ERROR;
                        connection.close(code, code, e);
                    }
                    return unit;
                }
                case 16:
                    /**
                     * Unlike kinds 7 and 14, this case returns whatever x yields for the
                     * ":memory:" argument rather than unit.
                     */
                    return ((androidx.room.b_2) obj).x(":memory:");
                case 21: {
                    SvgImageDecoder decoder = (SvgImageDecoder) obj;
                    ImageSource imageSource = decoder.source;
                    boolean renderToBitmap = decoder.renderToBitmap;
                    ImageOptions options = decoder.options;
                    // The byte source is opened here, once per call, and the labelled block below
                    // closes it exactly once on every path.
                    ByteSource byteSource = imageSource.source();
                    SvgParser.Reader reader = decoder.reader;
                    MutablePair parsed;
                    Throwable failure;
                    // The block works like try-with-resources. A parse error stays the primary
                    // failure, with any close error attached to it as suppressed. A close error
                    // after a successful parse becomes the failure on its own.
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
                            // parsed is null only on this path, and failure is then set, so the
                            // throw below fires before parsed is read.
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
                        // The stored Throwable is rethrown unchanged, so callers see the parser's
                        // or the close call's own exception type.
                        throw failure;
                    }
                    com.caverock.androidsvg.u1_2 document = (com.caverock.androidsvg.u1_2) parsed.first;
                    // document and svg are the same parsed.first object under two names.
                    com.caverock.androidsvg.u1_2 svg = (com.caverock.androidsvg.u1_2) parsed.first;
                    com.caverock.androidsvg.g1_2 root = document.a;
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
                    // bounds copies viewBoxRect's four edges; both stay null when the root's o
                    // field is null.
                    SvgBounds bounds = null;
                    if (viewBoxRect != null) {
                        bounds = new SvgBounds(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom);
                    }
                    float svgWidth;
                    float svgHeight;
                    // The intrinsic size comes from the bounds' extent only when the decoder asks
                    // for it and bounds exist. Otherwise it is read from svg.a(), whose d and e
                    // values may be zero or negative.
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
                    // Density applies only to an ORIGINAL request and only to positive sides. A
                    // side that is zero or negative stays that way and takes the 512 fallback
                    // below. For example, a width of 24 at density 2.5 becomes 60.
                    if (Checks.areEqual(size, ImageSize.ORIGINAL)) {
                        float density = ((Number) decoder.densityResolver.invoke(options.context)).floatValue();
                        if (svgWidth > 0.0F) {
                            svgWidth *= density;
                        }
                        if (svgHeight > 0.0F) {
                            svgHeight *= density;
                        }
                    }
                    // A non-positive side is replaced by 512 before sizing, so a document without
                    // a usable size still decodes. The MAX_SIZE extra from the options is passed
                    // along as a further limit.
                    long dstSize = DecodeSizes.computeDstSize(svgWidth > 0.0F ? MathUtils.roundToInt(svgWidth) : 512,
                            svgHeight > 0.0F ? MathUtils.roundToInt(svgHeight) : 512, options.size, scale,
                            (ImageSize) ImageUtils.getExtra(options, ImageOptionKeys.MAX_SIZE));
                    // width is packed into the high 32 bits, height into the low 32 bits
                    int width = (int) (dstSize >> 32);
                    int height = (int) (0xffffffffL & dstSize);
                    // Rescaling keeps the aspect ratio and happens only when both intrinsic sides
                    // are positive. Example: a 100×50 SVG with a 200×200 target gives ratios 2 and
                    // 4. Ordinal 0 takes 4 and yields 400×200; ordinal 1 takes 2 and yields
                    // 200×100.
                    if (svgWidth > 0.0F && svgHeight > 0.0F) {
                        float widthRatio = width / svgWidth;
                        float heightRatio = height / svgHeight;
                        int ordinal = scale.ordinal();
                        float multiplier;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Any scale ordinal other than 0 or 1 throws
                                // UnmatchedBranchException.
                                throw new UnmatchedBranchException();
                            }
                            multiplier = Math.min(widthRatio, heightRatio);
                        } else {
                            multiplier = Math.max(widthRatio, heightRatio);
                        }
                        // The int cast truncates, so a scaled side of 99.9 becomes 99, not 100.
                        width = (int) (multiplier * svgWidth);
                        height = (int) (multiplier * svgHeight);
                        // When there are no bounds, a t_2 spanning (0, 0, svgWidth, svgHeight) is
                        // stored into the root's o field.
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
                    // Both root fields get the value of n2_2.s("100%"). Each write repeats the
                    // empty-document check because svg.a is read again.
                    rootElement.r = n2_2.s("100%");
                    com.caverock.androidsvg.v0_2 rootElement2 = svg.a;
                    if (rootElement2 == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    rootElement2.s = n2_2.s("100%");
                    // CSS is optional. Without the extra, parsed.second stays as the reader
                    // returned it and goes into SvgImageData unchanged. With it, parsed.second is
                    // replaced by a new object whose i field holds the result of parsing the CSS
                    // text.
                    String css = (String) ImageUtils.getExtra(options, SvgOptionKeys.CSS);
                    if (css != null) {
                        androidx.room.b_2 renderOptions = new androidx.room.b_2(14);
                        com.caverock.androidsvg.p_2 cssParser = new com.caverock.androidsvg.p_2(2);
                        com.caverock.androidsvg.c_2 cssInput = new com.caverock.androidsvg.c_2(css);
                        cssInput.y();
                        renderOptions.i = cssParser.e(cssInput);
                        parsed.second = renderOptions;
                    }
                    ImageData image = new SvgImageData(svg, (androidx.room.b_2) parsed.second, width, height);
                    // When renderToBitmap is set, ImageUtils.toBitmap converts the SVG data and a
                    // BitmapImageData replaces it. The same flag is also handed to DecodeResult.
                    if (renderToBitmap) {
                        Bitmap bitmap = ImageUtils.toBitmap(image);
                        image = new BitmapImageData(bitmap);
                    }
                    return new DecodeResult(image, renderToBitmap);
                }
                case 28: {
                    PointerTracker tracker = (PointerTracker) obj;
                    // Hit-testing is skipped and null returned when the position holds the
                    // unspecified marker or an infinite offset. Otherwise the packed position goes
                    // to the hit tester and its result is returned. The position's value is read
                    // afresh for each check.
                    LoadFolderCoroutine position = tracker.position;
                    // 9205357640488583168L is the packed value of an unspecified offset
                    return ((PackedOffset) position.getValue()).packedValue != 9205357640488583168L
                            && !PackedOffset.isInfinite(((PackedOffset) position.getValue()).packedValue)
                            ? tracker.hitTester.hitTest(((PackedOffset) position.getValue()).packedValue) : null;
                }
                case 4:
                    /**
                     * The helper's return value is passed straight back as this case's result.
                     */
                    return androidx.lifecycle.x0_2.i((androidx.lifecycle.i1_2) obj);
