/*
 * Runs one small UI, logging or networking task per instance. An integer kind picks the task, and
 * two untyped arguments are cast by that case to the types it needs. Cases 8 and 9 work together
 * as a small server. Case 8 accepts connections on one thread and hands each accepted socket to
 * the proxy's executor as a new kind-9 instance. Case 9 parses one request, looks up a session by
 * its token and streams the requested range. The other cases restore view focus, show the soft
 * keyboard, size poster images, or log layout measurements and video-output failures, and any
 * Throwable leaves run() unchanged through sneakyThrow.
 */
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

import androidx.appcompat.widget.SourceDialogState;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.model.Preference;


import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.AllGenresActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import diagnostics.VideoOutputDiagnostics;
import app.module2.StreamProxy;
import app.module2.MpvBackend;
import app.module2.ProxyRequest;
import app.module2.StreamProxySession;
import app.episodes.EpisodeGroup;
import app.filebrowser.PosterViewHolder;
import timber.log.Timber;
import app.player2.EpisodePanel;
import kotlin.jvm.internal.Ref;
import app.tvui.CardSpec;
import kotlin.io.CloseableKt;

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


/**
 * Runs one of several small tasks, chosen by kind, with target and argument as its two arguments; any kind not
 * listed below falls to the default branch.
 */
public final class MergedTaskRunnable implements Runnable {

    /**
     * Selects the switch case in run(); a value without a case, for example 5, reaches the default
     * branch and throws IllegalArgumentException.
     */
    public final int kind;

    /**
     * First argument, usually the object the task acts on; its type depends on kind, for example a
     * StreamProxy for kinds 8 and 9.
     */
    public final Object target;

    /**
     * Second argument; for kind 8 a ServerSocket, for kind 9 the accepted client Socket, and for
     * kind 18 a reason String that only appears in the log.
     */
    public final Object argument;

    /**
     * target and argument must have the types the chosen case casts them to, or run() throws
     * ClassCastException.
     */
    public MergedTaskRunnable(int i, Object a, Object b) {
        // All three fields are final, so an instance repeats the same task each time it is run.
        this.kind = i;
        this.target = a;
        this.argument = b;
    }

    /**
     * Every case ends in its own return or throw, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        // One try wraps the whole switch so that checked exceptions, such as IOException from the
        // socket cases, can escape a Runnable.
        try {
            switch (this.kind) {
                case 4:
                    SourceDialogState inputHost = (SourceDialogState) this.target;
                    EditText editText = (EditText) this.argument;
                    // If the service is missing or is not an InputMethodManager, the keyboard is
                    // simply not shown.
                    Object systemService = ((Context) inputHost.context).getSystemService("input_method");
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which requests the keyboard
                        // without an explicit user request.
                        inputMethodManager.showSoftInput(editText, 1);
                        return;
                    }
                    return;
                case 7:
                    Ref.ObjectRef holder = (Ref.ObjectRef) this.target;
                    EpisodePanel episodePanel = (EpisodePanel) this.argument;
                    // holder.element is read when the task runs, not when it was built, so it is
                    // whichever chip was stored last; a null chip counts as a failed restore.
                    View chip = (View) holder.element;
                    boolean chipFocused = chip != null && chip.requestFocus();
                    Timber.Forest panelLog = Timber.Forest;
                    // Logs the chip, whether requestFocus succeeded, and how many chips the season
                    // row holds.
                    StringBuilder message = new StringBuilder("[EpisodePanelFocus][L1] season chip restore selected=");
                    View selectedChip = (View) holder.element;
                    message.append(EpisodePanel.describeView(selectedChip));
                    message.append(" ok=");
                    message.append(chipFocused);
                    message.append(" childCount=");
                    message.append(((LinearLayout) episodePanel.seasonChips).getChildCount());
                    panelLog.d(message.toString());
                    return;
                case 8:
                    StreamProxy downloadManagerStore = (StreamProxy) this.target;
                    ServerSocket serverSocket = (ServerSocket) this.argument;
                    // Accepts clients until the server socket is closed; closing it elsewhere
                    // makes accept() throw an IOException, which ends this loop without an error.
                    while (!serverSocket.isClosed()) {
                        Socket clientSocket;
                        try {
                            clientSocket = serverSocket.accept();
                        } catch (IOException acceptError) {
                            return;
                        }
                        try {
                            // The executor is read again for every connection; when it is null,
                            // the client is closed at once instead of being served.
                            ThreadPoolExecutor executor = downloadManagerStore.executor;
                            if (executor != null) {
                                // Each client is served on a pooled thread by a kind-9 task, so
                                // this loop is free to accept the next connection.
                                executor.execute(new MergedTaskRunnable(9, downloadManagerStore, clientSocket));
                            } else {
                                clientSocket.close();
                            }
                        } catch (RejectedExecutionException rejected) {
                            // A full pool drops the connection; a failure while closing goes to
                            // ResultKt.createFailure rather than ending the accept loop.
                            Timber.Forest proxyLog = Timber.Forest;
                            proxyLog.tag("StreamProxy");
                            proxyLog.i("[StreamProxy] event=REJECTED reason=pool_full");
                            try {
                                clientSocket.close();
                            } catch (Throwable closeError) {
                                kotlin.ResultKt.createFailure(closeError);
                            }
                        }
                    }
                    return;
                case 9:
                    StreamProxy proxyStore = (StreamProxy) this.target;
                    Socket socket = (Socket) this.argument;
                    try {
                        // A 30000 ms read timeout stops a silent client from holding a pool thread
                        // indefinitely; a timeout while parsing is handled like any other read
                        // error.
                        socket.setSoTimeout(30000);
                        ProxyRequest request = null;
                        // Separates a read failure, which sends no response, from a request that
                        // parsed to null, which is answered 400.
                        boolean requestRead = true;
                        try {
                            request = StreamProxy.parseRequest(new BufferedInputStream(socket.getInputStream()));
                        } catch (IOException readError) {
                            // An unreadable request closes the connection without a response.
                            requestRead = false;
                        }
                        if (requestRead) {
                            if (request == null) {
                                StreamProxy.sendStatusOnly(socket.getOutputStream(), 400);
                            } else {
                                String method = request.method;
                                String sessionId = request.token;
                                // A request with no token, an unknown token or a closed session
                                // gets 404. The session check comes before the method check, so a
                                // POST with an unknown token also gets 404, not 405.
                                StreamProxySession session = sessionId != null ? (StreamProxySession) proxyStore.streams.get(sessionId) : null;
                                if (session == null || session.closed.get()) {
                                    StreamProxy.sendStatusOnly(socket.getOutputStream(), 404);
                                } else if (!method.equals("GET") && !method.equals("HEAD")) {
                                    StreamProxy.sendStatusOnly(socket.getOutputStream(), 405);
                                } else {
                                    // The socket is added to the session's openSockets and the
                                    // request counted before serving. It is removed again on both
                                    // success and failure, so a finished request does not stay
                                    // listed.
                                    ConcurrentHashMap.KeySetView activeSockets = session.openSockets;
                                    activeSockets.add(socket);
                                    session.requestCount.incrementAndGet();
                                    try {
                                        StreamProxy.serveRange(session, request, socket.getOutputStream());
                                    } catch (Throwable serveError) {
                                        session.openSockets.remove(socket);
                                        throw serveError;
                                    }
                                    activeSockets.remove(socket);
                                }
                            }
                        }
                    } catch (Throwable connectionError) {
                        // Closes the socket while keeping the original failure.
                        CloseableKt.closeFinally(socket, connectionError);
                        throw connectionError;
                    }
                    // Reached after every handled outcome, including an unreadable request; the
                    // failure path closes the socket through closeFinally instead.
                    socket.close();
                    return;
                case 10:
                    MpvBackend mpvBackend = (MpvBackend) this.target;
                    String errorText = (String) this.argument;
                    // Once the backend is released, nothing is recorded or ended.
                    if (!mpvBackend.released) {
                        // Keeps only the first 60 characters of the error, so a 100-character
                        // message gives the 11-character prefix plus 60 characters, 71 in total.
                        String reason = "libplacebo:" + kotlin.text.StringsKt.take(errorText, 60);
                        // Only the first reason is stored and logged; later errors leave the
                        // earlier value in this static field.
                        if (VideoOutputDiagnostics.videoOutputReason == null) {
                            VideoOutputDiagnostics.videoOutputReason = reason;
                            Timber.Forest mpvLog = Timber.Forest;
                            mpvLog.tag("MpvBackend");
                            mpvLog.i("runtime video output unavailable reason=%s %s", reason, VideoOutputDiagnostics.describeVideoOutput());
                        }
                        // With a source loaded, playback ends with reason vo_init; with no source,
                        // only the diagnostics change.
                        if (mpvBackend.source != null) {
                            mpvBackend.handleEndFile("vo_init");
                            return;
                        }
                        return;
                    }
                    return;
                case 14:
                    DiscoverRankingGridActivity.GridFragment gridFragment = (DiscoverRankingGridActivity.GridFragment) this.target;
                    VerticalGridView verticalGridView = (VerticalGridView) this.argument;
                    // Width in dp is pixels divided by density, so a 1920 px grid at density 2.0
                    // logs as 960dp.
                    float gridDensity = gridFragment.getResources().getDisplayMetrics().density;
                    Timber.Forest discoverLog = Timber.Forest;
                    // The logged 8dp spacing is a fixed value used for both hSpacing and vSpacing,
                    // not read from the grid.
                    Integer spacingDp = 8;
                    discoverLog.d("[DiscoverGrid][L2] laid out grid=%dx%dpx (%.0fdp wide) hSpacing=%ddp vSpacing=%ddp paddingTop=%dpx", Integer.valueOf(verticalGridView.getWidth()), Integer.valueOf(verticalGridView.getHeight()), Float.valueOf(verticalGridView.getWidth() / gridDensity), spacingDp, spacingDp, Integer.valueOf(verticalGridView.getPaddingTop()));
                    return;
                case 17:
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                    FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this.argument;
                    int width = viewHolder.itemView.getWidth();
                    int noFlags = FileBrowserActivity.RESULT_NONE;
                    // Poster width is the item width minus 16dp; an item not yet laid out has
                    // width 0, gives a non-positive result, and nothing is resized.
                    int posterWidth = width - CardSpec.dpToPx(fileBrowserActivity, 16);
                    if (posterWidth > 0) {
                        // The holder must be a PosterViewHolder here, or the cast throws
                        // ClassCastException.
                        PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
                        ViewGroup.LayoutParams layoutParams = posterViewHolder.posterImage.getLayoutParams();
                        // Height keeps a 2:3 poster ratio with integer division, so a width of 301
                        // gives 903 / 2 = 451.
                        int posterHeight = (posterWidth * 3) / 2;
                        layoutParams.height = posterHeight;
                        posterViewHolder.posterImage.setLayoutParams(layoutParams);
                        Timber.Forest posterLog = Timber.Forest;
                        // Title size is logged in sp as the pixel text size divided by
                        // scaledDensity.
                        posterLog.w("[PosterGrid] picture final width=%dpx height=%dpx title=%ssp", Integer.valueOf(posterWidth), Integer.valueOf(posterHeight), Float.valueOf(posterViewHolder.posterName.getTextSize() / fileBrowserActivity.getResources().getDisplayMetrics().scaledDensity));
                        return;
                    }
                    return;
                case 18:
                    RecyclerView recyclerView = (RecyclerView) this.target;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Takes the view at adapter position 0, which is null when there is no layout
                    // manager or that row is not currently laid out.
                    View firstEntry = layoutManager != null ? layoutManager.findViewByPosition(0) : null;
                    boolean entryFocused = firstEntry != null && firstEntry.requestFocus();
                    Timber.Forest filesLog = Timber.Forest;
                    StringBuilder entryMessage = new StringBuilder("[FilesFocusPilot][L1] async default entry result=");
                    entryMessage.append(entryFocused);
                    entryMessage.append(" entry=files.main.first_source reason=");
                    // Here the argument is only a reason for the log and does not affect which
                    // entry gets focus.
                    entryMessage.append((String) this.argument);
                    entryMessage.append(" targetTag=");
                    Object targetTag = firstEntry != null ? firstEntry.getTag() : null;
                    // Logs "none" when there is no entry or the entry has no tag.
                    entryMessage.append(targetTag != null ? targetTag : "none");
                    filesLog.d(entryMessage.toString());
                    return;
                case 19:
                    FilesFragment filesFragment = (FilesFragment) this.target;
                    MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.argument;
                    View sourceList = filesFragment.getRecyclerView();
                    // Finds the source row by a view tag equal to the source id, so rows must
                    // carry that id as their tag for focus to return to them.
                    View sourceView = sourceList != null ? sourceList.findViewWithTag(mediaSourceEntity.getId()) : null;
                    // restore is false when the list or the row is missing, or when requestFocus
                    // fails.
                    Timber.Forest.d("[SourceMenuFocus] dismissed restore=%s sourceId=%s", Boolean.valueOf(sourceView != null && sourceView.requestFocus()), mediaSourceEntity.getId());
                    return;
                case 20:
                    AllGenresActivity.GenreGridFragment genreGridFragment = (AllGenresActivity.GenreGridFragment) this.target;
                    VerticalGridView genreGrid = (VerticalGridView) this.argument;
                    float genreDensity = genreGridFragment.getResources().getDisplayMetrics().density;
                    Timber.Forest genresLog = Timber.Forest;
                    genresLog.tag("AllGenresActivity");
                    // The 24dp spacing is a fixed value written into the log, not measured from
                    // the grid.
                    Integer genreSpacingDp = 24;
                    // At density 1.5, a 1280 px wide grid logs as 853dp, because %.0f rounds
                    // 853.33.
                    genresLog.d("[CardSpec] AllGenres laid out grid=%dx%dpx (%.0fdp wide) spacing=%ddp paddingTop=%dpx", Integer.valueOf(genreGrid.getWidth()), Integer.valueOf(genreGrid.getHeight()), Float.valueOf(genreGrid.getWidth() / genreDensity), genreSpacingDp, Integer.valueOf(genreGrid.getPaddingTop()));
                    return;
                case 23:
                    View anchorView = (View) this.target;
                    EpisodeGroup episodeGroup = (EpisodeGroup) this.argument;
                    int idleState = LocalDetailsActivity.STATE_IDLE;
                    Rect rect = new Rect();
                    // The anchor must be a TextView, or this cast throws ClassCastException.
                    TextView textView = (TextView) anchorView;
                    // getLocalVisibleRect fills rect with the on-screen part of the view, in the
                    // view's own coordinates.
                    textView.getLocalVisibleRect(rect);
                    Timber.Forest pickerLog = Timber.Forest;
                    Object groupLabel = episodeGroup.label;
                    int visibleWidth = textView.getWidth();
                    int visibleHeight = textView.getHeight();
                    // Fully visible only when that part equals the whole bounds; a 200x40 label
                    // clipped at the bottom gives (0,0,200,25) and false.
                    boolean fullyVisible = rect.equals(new Rect(0, 0, textView.getWidth(), textView.getHeight()));
                    pickerLog.w("[EpisodePickerFocus] group=%s size=%dx%d visible=%s fullyVisible=%s", groupLabel, Integer.valueOf(visibleWidth), Integer.valueOf(visibleHeight), rect, Boolean.valueOf(fullyVisible));
                    return;
                case 24:
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.target;
                    FrameLayout frameLayout = (FrameLayout) this.argument;
                    int loadedState = LocalDetailsActivity.STATE_IDLE;
                    // Wires the focus graph around the container first, then restores focus, with
                    // both calls using the reason episodes_loaded.
                    localDetailsActivity.wireFocusGraph(frameLayout, "episodes_loaded");
                    localDetailsActivity.restoreFocus("episodes_loaded");
                    return;
                default:
                    // Reached for any kind without a case; the exception passes through the outer
                    // catch and sneakyThrow unchanged.
                    throw new IllegalArgumentException("MergedTaskRunnable has no task " + this.kind);
            }
        } catch (Throwable thrown) {
            // The throw lets run() end without a return path; sneakyThrow itself never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown without
        // wrapping and without a throws clause on run().
        throw (T) thrown;
    }
}
