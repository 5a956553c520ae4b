package androidx.work.impl;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e4_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.u1_2;
import androidx.work.impl.model.Preference;

import capture.ContentCaptureChecker;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.AllGenresActivity;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.itemdetail.mitenex.MiteNexWebViewFactory$Bridge;

import core.Event;
import core.EventSink;
import diagnostics.VideoOutputDiagnostics;
import dispatch.DispatcherHolder;
import dispatchers.IoDispatcher;
import app.engine.DownloadManagerStore;
import app.engine.MpvBackend;
import app.engine.ProxyRequest;
import app.engine.StreamSession;
import app.episodes.EpisodeGroup;
import app.episodes.GalleryViewer;
import app.files.PosterViewHolder;
import fonts.FontHolder;
import app.acra.FutureAtomicHelper;
import logging.AppLog;
import logging.AppLogger;
import app.player.ui2.EpisodePanel;
import refs.Holder;
import rows.RowHolder;
import app.tasks.FocusBinder;
import toast.ToastHolder;
import app.tvui.CardSpec;
import app.di2.AppUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import zi.y0_2;

/**
 * Runs one of several small tasks, chosen by i, with A and B as its two arguments; any i not
 * listed below falls to the default branch.
 */
public final class d_2 implements Runnable {

    public final int i;

    public final Object A;

    public final Object B;

    /**
     * A and B must have the types the chosen case casts them to, or run() throws
     * ClassCastException.
     */
    public d_2(int i, Object a, Object b) {
        this.i = i;
        A = a;
        B = b;
    }

    @Override
    public final void run() {
        // Every Throwable, checked ones from the socket cases included, leaves run() through
        // sneakyThrow with its type unchanged.
        try {
            switch (this.i) {
                case 0:
                    e_2 processor = (e_2) this.A;
                    androidx.work.impl.model.j_2 workSpecId = (androidx.work.impl.model.j_2) this.B;
                    // Listeners in processor.j are called while processor.k is held, each with the
                    // same id and false.
                    synchronized (processor.k) {
                        Iterator listenerIterator = ((ArrayList) processor.j).iterator();
                        while (listenerIterator.hasNext()) {
                            ((a_2) listenerIterator.next()).b(workSpecId, false);
                        }
                    }
                    return;
                case 1:
                    List listeners = (List) this.A;
                    androidx.work.impl.constraints.trackers.e_2 tracker = (androidx.work.impl.constraints.trackers.e_2) this.B;
                    Iterator constraintIterator = listeners.iterator();
                    // Each listener gets tracker.e, read once per listener, in list order.
                    while (constraintIterator.hasNext()) {
                        ((androidx.work.impl.constraints.a_2) constraintIterator.next()).a(tracker.e);
                    }
                    return;
                case 2:
                    androidx.work.impl.utils.h_2.a((y_2) this.A, ((UUID) this.B).toString());
                    return;
                case 3:
                    WorkDatabase workDatabase = (WorkDatabase) this.A;
                    y_2 workerWrapper = (y_2) this.B;
                    // Every unfinished work id goes through h_2.a first; the time is stored only
                    // if none of those calls throws.
                    Iterator workIdIterator = workDatabase.workSpecDao().getAllUnfinishedWork().iterator();
                    while (workIdIterator.hasNext()) {
                        androidx.work.impl.utils.h_2.a(workerWrapper, (String) workIdIterator.next());
                    }
                    // Throws if workerWrapper.b.d is null; the stored time itself comes from
                    // System.currentTimeMillis.
                    workerWrapper.b.d.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    Preference preference = new Preference("last_cancel_all_time_ms", Long.valueOf(currentTimeMillis));
                    workDatabase.preferenceDao().insertPreference(preference);
                    return;
                case 4:
                    e4_2 inputHost = (e4_2) this.A;
                    EditText editText = (EditText) this.B;
                    Object systemService = ((Context) inputHost.A).getSystemService("input_method");
                    // A null or unexpected service leaves the keyboard unshown; flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 1);
                        return;
                    }
                    return;
                case 5:
                    ToastHolder toastHolder = (ToastHolder) this.A;
                    Context context = (Context) toastHolder.context;
                    FutureAtomicHelper.showToast(1, context, (String) this.B);
                    return;
                case 6:
                    ((EventSink) this.A).emit((Event) this.B, y0_2.a);
                    return;
                case 7:
                    Holder holder = (Holder) this.A;
                    EpisodePanel episodePanel = (EpisodePanel) this.B;
                    View chip = (View) holder.view;
                    // A null chip is not asked for focus and logs ok=false; holder.view is read
                    // again for the log.
                    boolean chipFocused = chip != null && chip.requestFocus();
                    AppLogger panelLog = AppLog.logger;
                    StringBuilder message = new StringBuilder("[EpisodePanelFocus][L1] season chip restore selected=");
                    View selectedChip = (View) holder.view;
                    message.append(EpisodePanel.describeView(selectedChip));
                    message.append(" ok=");
                    message.append(chipFocused);
                    message.append(" childCount=");
                    message.append(((LinearLayout) episodePanel.seasonChipsContainer).getChildCount());
                    panelLog.debug(message.toString());
                    return;
                case 8:
                    DownloadManagerStore downloadManagerStore = (DownloadManagerStore) this.A;
                    ServerSocket serverSocket = (ServerSocket) this.B;
                    // Accepts until the server socket is closed; any accept failure, including one
                    // caused by closing the socket from another thread, ends the loop without
                    // logging.
                    while (!serverSocket.isClosed()) {
                        Socket clientSocket;
                        try {
                            clientSocket = serverSocket.accept();
                        } catch (IOException acceptError) {
                            return;
                        }
                        try {
                            // Each client is served by a case 9 task on the store's executor; with
                            // no executor the connection is closed at once.
                            ThreadPoolExecutor executor = downloadManagerStore.executor;
                            if (executor != null) {
                                executor.execute(new d_2(9, downloadManagerStore, clientSocket));
                            } else {
                                clientSocket.close();
                            }
                        } catch (RejectedExecutionException rejected) {
                            // A full pool drops the connection; a failure while closing goes to
                            // x6.c_2.u rather than ending the accept loop.
                            AppLogger proxyLog = AppLog.logger;
                            proxyLog.setTag("StreamProxy");
                            proxyLog.info("[StreamProxy] event=REJECTED reason=pool_full");
                            try {
                                clientSocket.close();
                            } catch (Throwable closeError) {
                                x6.c_2.u(closeError);
                            }
                        }
                    }
                    return;
                case 9:
                    DownloadManagerStore proxyStore = (DownloadManagerStore) this.A;
                    Socket socket = (Socket) this.B;
                    try {
                        // 30000 ms is 30 s; a read that stalls longer throws, so an idle client
                        // cannot hold a worker forever.
                        socket.setSoTimeout(30000);
                        ProxyRequest request = null;
                        boolean requestRead = true;
                        try {
                            request = DownloadManagerStore.parseRequest(new BufferedInputStream(socket.getInputStream()));
                        } catch (IOException readError) {
                            // An unreadable request closes the connection without a response.
                            requestRead = false;
                        }
                        if (requestRead) {
                            // Checks run in order: unparsable request 400, then unknown, missing
                            // or closed session 404, then a method other than GET or HEAD 405.
                            if (request == null) {
                                DownloadManagerStore.writeStatus(socket.getOutputStream(), 400);
                            } else {
                                String method = request.method;
                                String sessionId = request.sessionId;
                                StreamSession session = sessionId != null ? (StreamSession) proxyStore.sessions.get(sessionId) : null;
                                if (session == null || session.closed.get()) {
                                    DownloadManagerStore.writeStatus(socket.getOutputStream(), 404);
                                } else if (!method.equals("GET") && !method.equals("HEAD")) {
                                    DownloadManagerStore.writeStatus(socket.getOutputStream(), 405);
                                } else {
                                    // The socket is listed in the session only while serve runs
                                    // and is removed on both the normal and failing paths;
                                    // requestCount is never decremented here.
                                    ConcurrentHashMap.KeySetView activeSockets = session.activeSockets;
                                    activeSockets.add(socket);
                                    session.requestCount.incrementAndGet();
                                    try {
                                        DownloadManagerStore.serve(session, request, socket.getOutputStream());
                                    } catch (Throwable serveError) {
                                        session.activeSockets.remove(socket);
                                        throw serveError;
                                    }
                                    activeSockets.remove(socket);
                                }
                            }
                        }
                    } catch (Throwable connectionError) {
                        // Closes the socket while keeping the original failure.
                        AppUtils.closeWithCause(socket, connectionError);
                        // Rethrown so run() passes it on after the socket is closed.
                        throw connectionError;
                    }
                    // Reached by every path that did not throw, including the error statuses and
                    // an unreadable request.
                    socket.close();
                    return;
                case 10:
                    MpvBackend mpvBackend = (MpvBackend) this.A;
                    String errorText = (String) this.B;
                    // Errors reported after release are ignored.
                    if (!mpvBackend.released) {
                        String reason = "libplacebo:" + kotlin.text.t_2.z1(60, errorText);
                        // Only the first reason is kept and logged process-wide; later errors
                        // still end the file but leave the stored reason alone.
                        if (VideoOutputDiagnostics.videoOutputReason == null) {
                            VideoOutputDiagnostics.videoOutputReason = reason;
                            AppLogger mpvLog = AppLog.logger;
                            mpvLog.setTag("MpvBackend");
                            mpvLog.info("runtime video output unavailable reason=%s %s", reason, VideoOutputDiagnostics.describeVideoOutput());
                        }
                        // Without a current media item there is no file to end.
                        if (mpvBackend.mediaItem != null) {
                            mpvBackend.handleEndFile("vo_init");
                            return;
                        }
                        return;
                    }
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
                case 14:
                    DiscoverRankingGridActivity.GridFragment gridFragment = (DiscoverRankingGridActivity.GridFragment) this.A;
                    VerticalGridView verticalGridView = (VerticalGridView) this.B;
                    // Width in dp is pixels over density, e.g. 1920 px at density 2.0 gives 960
                    // dp.
                    float gridDensity = gridFragment.x().getDisplayMetrics().density;
                    AppLogger discoverLog = AppLog.logger;
                    // The spacing values are fixed in the message, not read from the grid.
                    Integer spacingDp = 8;
                    discoverLog.debug("[DiscoverGrid][L2] laid out grid=%dx%dpx (%.0fdp wide) hSpacing=%ddp vSpacing=%ddp paddingTop=%dpx", Integer.valueOf(verticalGridView.getWidth()), Integer.valueOf(verticalGridView.getHeight()), Float.valueOf(verticalGridView.getWidth() / gridDensity), spacingDp, spacingDp, Integer.valueOf(verticalGridView.getPaddingTop()));
                    return;
                case 15:
                    View contentView = (View) this.A;
                    DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.B;
                    int initialTab = DualTabMainActivity.initialTab;
                    // Focus binding waits for a global layout pass, when the views have sizes.
                    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new FocusBinder(contentView, dualTabMainActivity));
                    return;
                case 16:
                    androidx.media3.exoplayer.audio.d0_2.a((ContentCaptureChecker) this.A, (LongSparseArray) this.B);
                    return;
                case 17:
                    u1_2 viewHolder = (u1_2) this.A;
                    FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this.B;
                    // Poster width is the holder's width less 16 dp.
                    int width = viewHolder.i.getWidth();
                    int noFlags = FileBrowserActivity.NO_FLAGS;
                    int posterWidth = width - CardSpec.dpToPx(fileBrowserActivity, 16);
                    // A width of zero or less, as before layout, leaves the image size unchanged.
                    if (posterWidth > 0) {
                        PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
                        ViewGroup.LayoutParams layoutParams = posterViewHolder.imageView.getLayoutParams();
                        // Height is 3:2 of width with integer division rounding down, e.g. 300 px
                        // gives 450 px and 301 px gives 451 px.
                        int posterHeight = (posterWidth * 3) / 2;
                        layoutParams.height = posterHeight;
                        posterViewHolder.imageView.setLayoutParams(layoutParams);
                        AppLogger posterLog = AppLog.logger;
                        // Text size over scaledDensity reports the title size in sp.
                        posterLog.warn("[PosterGrid] picture final width=%dpx height=%dpx title=%ssp", Integer.valueOf(posterWidth), Integer.valueOf(posterHeight), Float.valueOf(posterViewHolder.nameView.getTextSize() / fileBrowserActivity.getResources().getDisplayMetrics().scaledDensity));
                        return;
                    }
                    return;
                case 18:
                    RecyclerView recyclerView = (RecyclerView) this.A;
                    f1_2 layoutManager = recyclerView.getLayoutManager();
                    // No layout manager or a null s(0) leaves result=false and logs
                    // targetTag=none.
                    View firstEntry = layoutManager != null ? layoutManager.s(0) : null;
                    boolean entryFocused = firstEntry != null && firstEntry.requestFocus();
                    AppLogger filesLog = AppLog.logger;
                    StringBuilder entryMessage = new StringBuilder("[FilesFocusPilot][L1] async default entry result=");
                    entryMessage.append(entryFocused);
                    entryMessage.append(" entry=files.main.first_source reason=");
                    entryMessage.append((String) this.B);
                    entryMessage.append(" targetTag=");
                    Object targetTag = firstEntry != null ? firstEntry.getTag() : null;
                    entryMessage.append(targetTag != null ? targetTag : "none");
                    filesLog.debug(entryMessage.toString());
                    return;
                case 19:
                    FilesFragment filesFragment = (FilesFragment) this.A;
                    MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.B;
                    View sourceList = filesFragment.fileListRecycler;
                    // Focus returns to the row tagged with the source id; a missing list or row
                    // logs restore=false.
                    View sourceView = sourceList != null ? sourceList.findViewWithTag(mediaSourceEntity.getId()) : null;
                    AppLog.logger.debug("[SourceMenuFocus] dismissed restore=%s sourceId=%s", Boolean.valueOf(sourceView != null && sourceView.requestFocus()), mediaSourceEntity.getId());
                    return;
                case 20:
                    AllGenresActivity.GenreGridFragment genreGridFragment = (AllGenresActivity.GenreGridFragment) this.A;
                    VerticalGridView genreGrid = (VerticalGridView) this.B;
                    float genreDensity = genreGridFragment.x().getDisplayMetrics().density;
                    AppLogger genresLog = AppLog.logger;
                    genresLog.setTag("AllGenresActivity");
                    Integer genreSpacingDp = 24;
                    genresLog.debug("[CardSpec] AllGenres laid out grid=%dx%dpx (%.0fdp wide) spacing=%ddp paddingTop=%dpx", Integer.valueOf(genreGrid.getWidth()), Integer.valueOf(genreGrid.getHeight()), Float.valueOf(genreGrid.getWidth() / genreDensity), genreSpacingDp, Integer.valueOf(genreGrid.getPaddingTop()));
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
                case 23:
                    View anchorView = (View) this.A;
                    EpisodeGroup episodeGroup = (EpisodeGroup) this.B;
                    int idleState = LocalDetailsActivity.STATE_IDLE;
                    Rect rect = new Rect();
                    // Throws ClassCastException if the anchor is not a TextView.
                    TextView textView = (TextView) anchorView;
                    textView.getLocalVisibleRect(rect);
                    AppLogger pickerLog = AppLog.logger;
                    Object groupLabel = episodeGroup.label;
                    int visibleWidth = textView.getWidth();
                    int visibleHeight = textView.getHeight();
                    // Fully visible only when the visible rect equals the whole bounds, e.g. a
                    // 200x40 view needs (0, 0, 200, 40).
                    boolean fullyVisible = rect.equals(new Rect(0, 0, textView.getWidth(), textView.getHeight()));
                    pickerLog.warn("[EpisodePickerFocus] group=%s size=%dx%d visible=%s fullyVisible=%s", groupLabel, Integer.valueOf(visibleWidth), Integer.valueOf(visibleHeight), rect, Boolean.valueOf(fullyVisible));
                    return;
                case 24:
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.A;
                    FrameLayout frameLayout = (FrameLayout) this.B;
                    int loadedState = LocalDetailsActivity.STATE_IDLE;
                    // Focus links are wired before focus is restored, so the restore acts on the
                    // frame just wired.
                    localDetailsActivity.wireFocusGraph(frameLayout, "episodes_loaded");
                    localDetailsActivity.restoreFocus("episodes_loaded");
                    return;
                case 25:
                    ((DispatcherHolder) this.A).setDispatcher((IoDispatcher) this.B);
                    return;
                default:
                    // Also taken for any i outside 0 to 25, negatives included.
                    MiteNexWebViewFactory$Bridge.forwardEvent((MiteNexWebViewFactory$Bridge) this.A, (String) this.B);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
