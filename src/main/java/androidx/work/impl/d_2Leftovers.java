/*
 * Tasks of androidx/work/impl/d_2 (a merged Runnable) that no file builds, moved here whole (NOTES
 * item 22), each standing on classes or members the tree lacks: 5 (a toast), 6 (an event sink),
 * 11 (a typeface holder), 12 (a row binder), 13 (the Discover tab's refresh, which DiscoverFragment
 * lacks), 15 (the main screen's focus binding), 21 (the all-media grid's layout log), 22 (the gallery
 * viewer's focus log), 25 (a dispatcher holder) and the former default branch (the MiteNex WebView
 * bridge's event forwarding, which MiteNexWebViewFactory.Bridge does in its own lambda). Kept out as
 * a leftover. The switch around them is d_2.run().
 */
package androidx.work.impl;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import app.episodes.GalleryViewer;
import capture.ContentCaptureChecker;
import com.garretec.tv.ui.itemdetail.mitenex.MiteNexWebViewFactory$Bridge;
import core.Event;
import core.EventSink;
import dispatch.DispatcherHolder;
import dispatchers.IoDispatcher;
import fonts.FontHolder;
import app.acra.FutureAtomicHelper;
import rows.RowHolder;
import app.tasks.FocusBinder;
import toast.ToastHolder;
import zi.y0_2;

                case 5:
                    ToastHolder toastHolder = (ToastHolder) this.A;
                    Context context = (Context) toastHolder.context;
                    FutureAtomicHelper.showToast(1, context, (String) this.B);
                    return;
                case 6:
                    ((EventSink) this.A).emit((Event) this.B, y0_2.a);
                    return;
                case 11:
                    ((FontHolder) this.A).setTypeface((Typeface) this.B);
                    return;
                case 12:
                    ((RowHolder) this.A).adapter.bindRow((j_2) this.B, 3);
                    return;
                case 13:
                    DiscoverFragment discoverFragment = (DiscoverFragment) this.A;
                    // Refreshes only if the fragment still shows the view this task was posted
                    // with, so a post outliving a recreated view does nothing.
                    if (discoverFragment.rootView == ((View) this.B)) {
                        discoverFragment.refreshRows(false);
                        return;
                    }
                    return;
                case 15:
                    View contentView = (View) this.A;
                    DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.B;
                    int initialTab = DualTabMainActivity.initialTab;
                    // Focus binding waits for a global layout pass, when the views have sizes.
                    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new FocusBinder(contentView, dualTabMainActivity));
                    return;
                case 21:
                    AllMediaGridActivity.GridFragment mediaGridFragment = (AllMediaGridActivity.GridFragment) this.A;
                    VerticalGridView mediaGrid = (VerticalGridView) this.B;
                    float mediaDensity = mediaGridFragment.x().getDisplayMetrics().density;
                    AppLogger mediaLog = AppLog.logger;
                    Integer mediaSpacingDp = 8;
                    mediaLog.debug("[CardSpec] AllMediaGrid laid out grid=%dx%dpx (%.0fdp wide) screen=%.0fdp hSpacing=%ddp vSpacing=%ddp paddingTop=%dpx", Integer.valueOf(mediaGrid.getWidth()), Integer.valueOf(mediaGrid.getHeight()), Float.valueOf(mediaGrid.getWidth() / mediaDensity), Float.valueOf(mediaGridFragment.x().getDisplayMetrics().widthPixels / mediaDensity), mediaSpacingDp, mediaSpacingDp, Integer.valueOf(mediaGrid.getPaddingTop()));
                    return;
                case 22:
                    GalleryViewer galleryViewer = (GalleryViewer) this.A;
                    ViewGroup viewGroup = (ViewGroup) this.B;
                    // Both the request result and hasFocus are logged, since hasFocus is also true
                    // when a child holds focus.
                    boolean galleryFocused = galleryViewer.requestFocus();
                    AppLogger galleryLog = AppLog.logger;
                    String simpleName = viewGroup.getClass().getSimpleName();
                    galleryLog.debug("[GalleryViewer] attached parent=%s focusAcquired=%s hasFocus=%s size=%dx%d", simpleName, Boolean.valueOf(galleryFocused), Boolean.valueOf(galleryViewer.hasFocus()), Integer.valueOf(galleryViewer.getWidth()), Integer.valueOf(galleryViewer.getHeight()));
                    return;
                case 25:
                    ((DispatcherHolder) this.A).setDispatcher((IoDispatcher) this.B);
                    return;
                default:
                    // Also taken for any i outside 0 to 25, negatives included.
                    MiteNexWebViewFactory$Bridge.forwardEvent((MiteNexWebViewFactory$Bridge) this.A, (String) this.B);
                    return;
