/*
 * Runs one of many unrelated callbacks through a single one-argument function, with the branch
 * chosen by an integer case id fixed at construction and two captured values whose types depend on
 * that id. The cases cover row inserts on a database connection, cycling subtitle appearance
 * settings, building server and user popup menus, scope teardown, stream-proxy session creation,
 * one-shot live-data delivery, selection drawing and layout placement, styling text by interaction
 * state, diagnostics deduplication, plugin registration and HTTP pipeline setup. Each call casts
 * the captured values and the argument to the types its case needs, so a wrong pairing fails with
 * a ClassCastException. Most branches return UnitValue.INSTANCE, and a few return a built object.
 */
package app.db.query;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.text.selection.u1_2;
import androidx.compose.ui.layout.c2_2;
import androidx.compose.ui.layout.d2_2;
import androidx.media3.common.g1_2;

import app.media.internal.MediaStateHolder;
import androidx.compose.runtime.MutableState;
import app.media.internal.StateRef;
import app.media.internal.StateSnapshot;

import app.navigation.DispatchLambda;
import app.scraper.ScrapeLambda;
import app.sqlite.Connection;
import app.text.saver.AnnotatedBuilder;
import app.text.saver.AnnotatedRange;
import app.text.saver.AnnotatedText;
import app.text.saver.LayoutHolder;
import app.text.saver.LayoutState;
import app.text.saver.MultiParagraphIntrinsics;
import app.text.saver.RangeMarker;
import app.text.saver.SpanStyle;
import app.text.saver.StyleSource;
import app.text.saver.StyleSpan;
import app.ui.DeferredAction;
import app.engine.DownloadManagerStore;
import app.module2.MpvBackend;
import app.engine.MpvBackend2;
import app.engine.StreamRequest;
import app.engine.StreamSession;
import app.background.ServerSelectionViewModel;
import app.subtitle2.Adjust;
import app.subtitle2.SubtitleAdjustment;
import app.nav.SubtitleAppearanceSettings;
import app.subtitle2.SubtitleBackground;
import app.subtitle2.SubtitleColor;
import app.subtitle2.SubtitleRow;
import app.di4.CompositeDataSourceFactory;
import app.di4.RequestSnapshot;
import app.media3.PopupMenuBuilder;
import app.media3.SingleEventLiveData;
import app.playback3.DiagnosticsLog;
import app.player.dolby.DolbyVisionVideoRenderer;
import app.player.dolby.ExoPlayerOptions;
import app.playback3.PlaybackPlugin;
import app.scoped.base.PluginScope;
import app.media.support.ResponseConfig;
import app.media.support.ResponseInterceptor;
import app.media.support.ResponseLogging;
import app.media.support.ResponseTransformer;
import app.server.ServerActionContext;
import app.server.ServerMenuBinder;
import app.server.ServerUserAction;
import app.di.ScopeHolder;
import app.di.ScopeRegistration;
import app.di.ScopeState;
import app.viewmodel.ViewModelOwner;
import app.viewmodel.ViewModelState;
import app.network.NetworkRequest;
import app.network.RequestHooks;
import app.settings5.SettingsWriteAction;
import api.TaskCoroutine;
import ui.DrawScope;
import ui.OutlinePath;
import ui.SelectionContext;
import ui.preference.category.ActionBuilder;

import accounts.ServerUser;
import accounts.SignedInUser;
import accounts.UserEntry;
import accounts.UserPredicate;
import body.BodyStages;
import core.Pair2;
import core.UnitValue;
import drawing.DrawContext;
import drawing.SelectionRenderer;
import app.media.internal.Disposable;
import effects.EffectScope;
import flows.CommandFlow;
import flows.FlowUtils;
import functions.Supplier;
import functions.UnaryFunction;
import geometry.Bounds;
import handlers.ContentHandler;
import jobs.CompletionSink;
import jobs.CoroutineJob;
import jobs.JobHandle;
import lists.IndexedList;
import lists.OptionList;
import logging.AppLog;
import logging.Logger2;
import math.LazyProvider;
import app.coroutine.PanelController;
import payload.Payload;
import pipeline.Link;
import pipeline.Node;
import receive.ReceiveStages;
import runtime.BusyFlag;
import runtime.NullChecks;
import selection.RejectedEntry;
import selection.SelectionHandle;
import selection.SelectionMeasure;
import selection.SelectionResult;
import selection.SelectionSnapshot;
import selection.SelectionSource;
import selection.SelectionUtils;
import timing.Timing;
import units.PackedOffset;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.preference.EditServerScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * One-argument callback that runs the body selected by {@link #caseId} on the two captured values.
 */
public final class DispatchFunction implements UnaryFunction {
    /**
     * Chooses the switch branch in invoke; any value without its own case label, including
     * negatives, runs the default branch.
     */
    public final int caseId;
    /**
     * The first captured value; its type depends on caseId and is cast inside each case, so it
     * must match the case chosen.
     */
    public final Object capturedA;
    public final Object capturedB;

    /**
     * Stores the case id and both captured values unchecked; a mismatch only shows up as a cast
     * failure when invoke runs.
     */
    public DispatchFunction(int n, Object a, Object b) {
        this.caseId = n;
        this.capturedA = a;
        this.capturedB = b;
    }

    @Override
    public final Object invoke(Object arg) {
        // The locals declared below are shared across cases; only some cases assign them, and
        // position stays 0, so the second loop in case 21 starts at the first element.
        int n = this.caseId;
        SpanStyle pressedStyle = null;
        RejectedEntry shape = null;
        String ext = null;
        Object resolved = null;
        int position = 0;
        switch (n) {
            case 0: {
                final ProgressSyncDaoImpl progressSyncDaoImpl = (ProgressSyncDaoImpl)this.capturedA;
                final ProgressOutboxEntity progressOutboxEntity = (ProgressOutboxEntity)this.capturedB;
                // Cases 0 to 3 each write their captured entity or list on the connection passed
                // in, using the adapter or helper of the captured DAO, and each rejects a null
                // connection before binding.
                final Connection connection = (Connection)arg;
                NullChecks.checkParameter("_connection", connection);
                progressSyncDaoImpl.cloudAdapter.bind(connection, progressOutboxEntity);
                return UnitValue.INSTANCE;
            }
            case 1: {
                final ResourceLibraryScopeDaoImpl resourceLibraryScopeDaoImpl = (ResourceLibraryScopeDaoImpl)this.capturedA;
                final ResourceLibraryScopeEntity resourceLibraryScopeEntity = (ResourceLibraryScopeEntity)this.capturedB;
                final Connection connection2 = (Connection)arg;
                NullChecks.checkParameter("_connection", connection2);
                resourceLibraryScopeDaoImpl.insertionAdapter.bind(connection2, resourceLibraryScopeEntity);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final PageFetcher pageFetcher = (PageFetcher)this.capturedA;
                final List list = (List)this.capturedB;
                final Connection connection3 = (Connection)arg;
                NullChecks.checkParameter("_connection", connection3);
                // Inserts the whole captured list in one call on the given connection; an empty
                // list still reaches the helper.
                pageFetcher.helper.insertAll(connection3, list);
                return UnitValue.INSTANCE;
            }
            case 3: {
                final SemanticCacheDaoImpl semanticCacheDaoImpl = (SemanticCacheDaoImpl)this.capturedA;
                final SemanticCacheEntity semanticCacheEntity = (SemanticCacheEntity)this.capturedB;
                final Connection connection4 = (Connection)arg;
                NullChecks.checkParameter("_connection", connection4);
                semanticCacheDaoImpl.insertionAdapter.bind(connection4, semanticCacheEntity);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final SubtitleRow subtitleRow = (SubtitleRow)this.capturedA;
                final SubtitleAdjustment subtitleAdjustment = (SubtitleAdjustment)this.capturedB;
                SubtitleAppearanceSettings subtitleAppearanceSettings = (SubtitleAppearanceSettings)arg;
                NullChecks.checkParameter("it", subtitleAppearanceSettings);
                // Adjust is the only SubtitleAdjustment subtype this case accepts, and its delta
                // is the signed step applied to whichever row is chosen.
                final int delta = ((Adjust)subtitleAdjustment).delta;
                final float zeroOffset = 0.0f;
                NullChecks.checkParameter("row", subtitleRow);
                // Each row changes one field of the settings through copyWith$default, and the
                // summary string of the result is returned; any ordinal with no case, above 5,
                // throws.
                switch (subtitleRow.ordinal()) {
                    default: {
                        throw new androidx.fragment.app.e0_2();
                    }
                    case 5: {
                        // Ordinal 5 throws the current settings away and uses a freshly
                        // constructed default instance.
                        subtitleAppearanceSettings = new SubtitleAppearanceSettings();
                        break;
                    }
                    case 4: {
                        final OptionList backgrounds = SubtitleBackground.OPTIONS;
                        final int index = backgrounds.indexOf(subtitleAppearanceSettings.background);
                        final int count = backgrounds.count();
                        // floorMod wraps in both directions: with 5 options, index 0 and delta -1
                        // give floorMod(-1, 5) = 4, the last option, and index 4 with delta +1
                        // gives 0.
                        final int floorMod = Math.floorMod(delta + index, count);
                        // In the mask 47 only the bit for the fifth slot is clear, matching the
                        // one non-default argument, the new background.
                        subtitleAppearanceSettings = SubtitleAppearanceSettings.copyWith$default(subtitleAppearanceSettings, 0.0f, 0.0f, null, null, (SubtitleBackground)backgrounds.get(floorMod), 47);
                        break;
                    }
                    case 3: {
                        final OptionList colors = SubtitleColor.OPTIONS;
                        final int index2 = colors.indexOf(subtitleAppearanceSettings.outlineColor);
                        final int count2 = colors.count();
                        final int floorMod2 = Math.floorMod(delta + index2, count2);
                        // Mask 55 leaves only the fourth slot's bit clear, so only the outline
                        // colour is replaced.
                        subtitleAppearanceSettings = SubtitleAppearanceSettings.copyWith$default(subtitleAppearanceSettings, 0.0f, 0.0f, null, (SubtitleColor)colors.get(floorMod2), null, 55);
                        break;
                    }
                    case 2: {
                        final OptionList colors2 = SubtitleColor.OPTIONS;
                        final int index3 = colors2.indexOf(subtitleAppearanceSettings.textColor);
                        final int count3 = colors2.count();
                        final int floorMod3 = Math.floorMod(delta + index3, count3);
                        // Mask 59 leaves only the third slot's bit clear, so only the text colour
                        // is replaced and the other fields are kept.
                        subtitleAppearanceSettings = SubtitleAppearanceSettings.copyWith$default(subtitleAppearanceSettings, 0.0f, 0.0f, (SubtitleColor)colors2.get(floorMod3), null, null, 59);
                        break;
                    }
                    case 1: {
                        // The vertical offset is rounded to a whole percent before the step is
                        // added, so 12.4 with delta +1 becomes 13; mask 61 applies only the second
                        // slot.
                        subtitleAppearanceSettings = SubtitleAppearanceSettings.copyWith$default(subtitleAppearanceSettings, 0.0f, (float)LazyProvider.roundToInt(subtitleAppearanceSettings.verticalOffsetPercent) + delta, null, null, null, 61);
                        break;
                    }
                    case 0: {
                        // Font scale moves in steps of 1/20
                        subtitleAppearanceSettings = SubtitleAppearanceSettings.copyWith$default(subtitleAppearanceSettings, (LazyProvider.roundToInt(subtitleAppearanceSettings.fontScale * 20) + delta) / 20.0f, zeroOffset, null, null, null, 62);
                        break;
                    }
                }
                // Returns the text summary of the updated settings, not the settings object.
                return subtitleAppearanceSettings.formatSummary();
            }
            case 5: {
                final ServerMenuBinder serverMenuBinder = (ServerMenuBinder)this.capturedA;
                final ServerUser serverUser = (ServerUser)this.capturedB;
                final PopupMenuBuilder popupMenuBuilder = (PopupMenuBuilder)arg;
                NullChecks.checkParameter("$this$setPopupMenu", popupMenuBuilder);
                // Hands the popup builder and the captured server user to the binder's popup
                // builder, which adds the menu items.
                serverMenuBinder.popupBuilder.populate(popupMenuBuilder, serverUser);
                return UnitValue.INSTANCE;
            }
            case 6: {
                final ServerFragment serverFragment = (ServerFragment)this.capturedA;
                final ServerUser serverUser2 = (ServerUser)this.capturedB;
                final UserEntry userEntry = (UserEntry)arg;
                NullChecks.checkParameter("user", userEntry);
                final ServerSelectionViewModel viewModel = serverFragment.getViewModel();
                // This getClass call only dereferences the view model; it has no other effect.
                viewModel.getClass();
                // Observes the preference store for the captured server user filtered by the
                // chosen user entry, and wraps each emission in a TaskCoroutine that holds the
                // fragment, server user and entry before collecting it in a scope obtained from
                // the fragment.
                FlowUtils.collectIn(new CommandFlow(viewModel.preferenceStore.observe(serverUser2, new UserPredicate(userEntry)), new TaskCoroutine(serverFragment, serverUser2, userEntry, null, 7)), androidx.lifecycle.y0_2.h(serverFragment));
                return UnitValue.INSTANCE;
            }
            case 7: {
                final UserEntry userEntry = (UserEntry)this.capturedA;
                final ServerActionContext serverActionContext = (ServerActionContext)this.capturedB;
                final Context context = serverActionContext.context;
                final PopupMenuBuilder popupMenuBuilder2 = (PopupMenuBuilder)arg;
                NullChecks.checkParameter("$this$setPopupMenu", popupMenuBuilder2);
                final UserEntry entry = userEntry;
                // A sign-out item is added only for a signed-in user with a live session; it is
                // added before the remove item, so it appears first.
                if (entry instanceof SignedInUser && ((SignedInUser)entry).session != null) {
                    final String string2 = context.getString(R.string.lbl_sign_out);
                    NullChecks.checkExpression("getString(...)", string2);
                    // Action code 0 on ServerUserAction goes with sign out and code 1 with remove,
                    // both bound to the same context and user entry.
                    popupMenuBuilder2.addItem(string2, new ServerUserAction(serverActionContext, userEntry, 0));
                }
                // Any signed-in user gets a remove item, with or without a session, while other
                // UserEntry types get an empty menu.
                if (entry instanceof SignedInUser) {
                    final String string3 = context.getString(R.string.lbl_remove);
                    NullChecks.checkExpression("getString(...)", string3);
                    popupMenuBuilder2.addItem(string3, new ServerUserAction(serverActionContext, userEntry, 1));
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                final ScopeHolder scopeHolder = (ScopeHolder)this.capturedA;
                final ScopeState scopeState = (ScopeState)this.capturedB;
                final EffectScope effectScope = (EffectScope)arg;
                final UnitValue instance = UnitValue.INSTANCE;
                // Teardown disposes the holder's disposable and completes the state's job,
                // clearing each reference afterwards, so a second call finds both null and does
                // nothing.
                final Disposable disposable = scopeHolder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                scopeHolder.disposable = null;
                final CoroutineJob job = scopeState.job;
                if (job != null) {
                    // Completes the job normally with the unit value, not by cancelling it.
                    job.complete(instance);
                }
                scopeState.job = null;
                return instance;
            }
            case 9: {
                final ScopeRegistration scopeRegistration = (ScopeRegistration)this.capturedA;
                final Object capturedB = this.capturedB;
                final MediaStateHolder mediaStateHolder = (MediaStateHolder)arg;
                // Adds the captured value to the registration's subject and returns a
                // DeferredAction of kind 1 holding the same pair; the media state argument is not
                // used.
                scopeRegistration.subject.add(capturedB);
                return new DeferredAction(1, scopeRegistration, capturedB);
            }
            case 10: {
                final ViewModelState viewModelState = (ViewModelState)this.capturedA;
                final ViewModelOwner viewModelOwner = (ViewModelOwner)this.capturedB;
                final Map map = (Map)arg;
                // Builds a new registration from the captured view-model state and owner plus the
                // map passed in, leaving the map to the ScopeRegistration constructor.
                return new ScopeRegistration(viewModelState, map, viewModelOwner);
            }
            case 11: {
                final MpvBackend2 mpvBackend2 = (MpvBackend2)this.capturedA;
                final MpvBackend mpvBackend = (MpvBackend)this.capturedB;
                final Integer dvProfile = (Integer)arg;
                // Acts only while the captured MPV backend is still the current player, so a
                // confirmation that arrives after another engine has taken over is ignored.
                if (mpvBackend2.currentPlayer == mpvBackend) {
                    final Logger2 appLog = AppLog.INSTANCE;
                    appLog.setTag("EngineSwitch");
                    Object dvProfileLabel;
                    // A null profile is logged as "unknown", and the integer value is logged
                    // otherwise.
                    if (dvProfile == null) {
                        dvProfileLabel = "unknown";
                    }
                    else {
                        dvProfileLabel = dvProfile;
                    }
                    appLog.log("[EngineRoute] event=MPV_CONFIRM dvProfile=%s", new Object[] { dvProfileLabel });
                    // Clears the mounted subtitles before mounting external ones again, so they
                    // are not added twice.
                    mpvBackend2.mountedSubtitles.clear();
                    mpvBackend2.mountExternalSubtitles();
                    // Only Dolby Vision profiles 7 and 8 start an engine switch; for profile 8 the
                    // reason string is "CONFIRM_P8", and null or other profiles only remount
                    // subtitles.
                    if (dvProfile != null && dvProfile == 7 || (dvProfile != null && dvProfile == 8)) {
                        mpvBackend2.beginEngineSwitch("CONFIRM_P" + dvProfile, null);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                final EditServerScreen editServerScreen = (EditServerScreen)this.capturedA;
                final UUID uuid = (UUID)this.capturedB;
                final ActionBuilder actionBuilder = (ActionBuilder)arg;
                // The delegated-property array is read but not used in this case.
                final kotlin.reflect.n_2[] delegatedProperties = EditServerScreen.$$delegatedProperties;
                NullChecks.checkParameter("$this$action", actionBuilder);
                final Context context = actionBuilder.context;
                // Fills title, summary and icon from resources using the builder's own context,
                // then binds the click action to the captured screen and server id.
                actionBuilder.title = context.getString(R.string.lbl_remove_server);
                actionBuilder.summary = context.getString(R.string.lbl_remove_users);
                actionBuilder.icon = R.drawable.ic_delete;
                actionBuilder.action = new u1_2(17, editServerScreen, uuid);
                return UnitValue.INSTANCE;
            }
            case 13: {
                final DownloadManagerStore downloadManagerStore = (DownloadManagerStore)this.capturedA;
                final CompositeDataSourceFactory compositeDataSourceFactory = (CompositeDataSourceFactory)this.capturedB;
                final String url = (String)arg;
                NullChecks.checkParameter("url", url);
                final Uri parse = Uri.parse(url);
                // Uri.parse does not return null for a non-null string; this check only guards the
                // value passed on.
                NullChecks.checkNotNull(parse);
                final RequestSnapshot requestSnapshot = compositeDataSourceFactory.requestSnapshot;
                // The request captures the factory's current request snapshot at this moment, so
                // later changes to the factory do not reach a session already created.
                final StreamRequest streamRequest = new StreamRequest(compositeDataSourceFactory, parse, requestSnapshot);
                final String lastPathSegment = parse.getLastPathSegment();
                String suffix;
                if (lastPathSegment != null) {
                    // The suffix is derived from the last path segment only, so query strings and
                    // host names never supply the extension; a URI with no path segment leaves
                    // suffix null and falls back to "bin".
                    suffix = kotlin.text.t_2.r1('.', lastPathSegment, "");
                }
                else {
                    suffix = null;
                }
                // Holding the store's lock makes starting the store, drawing the random id and
                // registering the session one step with respect to other callers that lock the
                // same store.
                synchronized (downloadManagerStore) {
                    downloadManagerStore.ensureStarted();
                    // Session id from 16 random bytes
                    final byte[] idBytes = new byte[16];
                    downloadManagerStore.random.nextBytes(idBytes);
                    // The id is built from the random bytes and used both as the sessions map key
                    // and as the session's id.
                    final String sessionId = kotlin.collections.q_2.c0(idBytes, new ScrapeLambda(29), 30);
                    if (suffix != null) {
                        final String lowerCase = suffix.toLowerCase(Locale.ROOT);
                        NullChecks.checkExpression("toLowerCase(...)", lowerCase);
                        // The extension is accepted only if, once lower-cased, it is one to five
                        // ASCII letters or digits: "MKV" becomes "mkv", while "torrent" (seven
                        // letters) or "m-2" fail and become "bin".
                        final Pattern pattern = Pattern.compile("[a-z0-9]{1,5}");
                        NullChecks.checkExpression("compile(...)", pattern);
                        if (pattern.matcher(lowerCase).matches()) {
                            ext = lowerCase;
                            resolved = ext;
                        }
                        // resolved is still null here only when the pattern did not match, because
                        // it is assigned only inside the match branch.
                        if (resolved == null) {
                            ext = "bin";
                            resolved = ext;
                        }
                    }
                    else {
                        ext = "bin";
                        resolved = ext;
                    }
                    final StreamSession streamSession = new StreamSession(downloadManagerStore, sessionId, streamRequest, ext);
                    // Registers the session under its id; a repeated id would replace the earlier
                    // entry.
                    downloadManagerStore.sessions.put(sessionId, streamSession);
                    final Logger2 appLog2 = AppLog.INSTANCE;
                    appLog2.setTag("StreamProxy");
                    // Logs the upstream URL, the chosen extension and the store's port for each
                    // new session.
                    appLog2.log("[StreamProxy] event=SESSION_START upstream=%s ext=%s port=%d", new Object[] { streamRequest.upstream, resolved, downloadManagerStore.port });
                    return streamSession;
                }
            }
            case 14: {
                final JobHandle jobHandle = (JobHandle)this.capturedA;
                final CompletionSink completionSink = (CompletionSink)this.capturedB;
                final Throwable t = (Throwable)arg;
                // A null throwable means normal completion and leaves the sink as it is; either
                // way the job handle is cancelled afterwards.
                if (t != null) {
                    completionSink.completeExceptionally(t);
                }
                jobHandle.cancel();
                return UnitValue.INSTANCE;
            }
            case 15: {
                final SingleEventLiveData singleEventLiveData = (SingleEventLiveData)this.capturedA;
                final Object observer = this.capturedB;
                // compareAndSet clears the pending flag atomically, so each pending value reaches
                // at most one observer call, and a concurrent caller or a later call with no new
                // value is skipped.
                if (singleEventLiveData.pending.compareAndSet(true, false)) {
                    ((androidx.lifecycle.k0_2)observer).b(arg);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                final SelectionHandle selectionHandle = (SelectionHandle)this.capturedA;
                final SelectionContext selectionContext = (SelectionContext)this.capturedB;
                final DrawContext drawContext = (DrawContext)arg;
                // Invalidates the draw context on every call, even when the handle is neither
                // active nor visible and nothing is drawn.
                drawContext.invalidate();
                if ((Boolean)selectionHandle.active.getValue() || (Boolean)selectionHandle.visible.getValue()) {
                    // Mask 126 keeps defaults for every trailing argument, so only the draw
                    // context and selection context are passed on.
                    SelectionRenderer.draw$default(drawContext, selectionContext, 0L, 0L, 0.0f, null, 126);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                final List list2 = (List)this.capturedA;
                final SelectionSource selectionSource = (SelectionSource)this.capturedB;
                final c2_2 scope = (c2_2)arg;
                // A null placement list means no children are placed; the Supplier in each pair is
                // read at placement time, so its offset is current when the layout runs.
                final ArrayList placements = SelectionUtils.placeChildren(list2, selectionSource.children);
                if (placements != null) {
                    for (int size = placements.size(), i2 = 0; i2 < size; ++i2) {
                        final Pair2 pair2 = (Pair2)placements.get(i2);
                        final d2_2 placeable = (d2_2)pair2.first;
                        final Supplier offset = (Supplier)pair2.second;
                        // A pair without an offset supplier is placed at packed offset 0, the
                        // origin.
                        c2_2.s(scope, placeable, offset != null ? ((PackedOffset)offset.get()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                final MutableState mutableState = (MutableState)this.capturedA;
                final Payload payload = (Payload)this.capturedB;
                final MediaStateHolder mediaStateHolder2 = (MediaStateHolder)arg;
                // Returns a DeferredAction of kind 2 holding the captured state and payload; the
                // media state argument is not used.
                return new DeferredAction(2, mutableState, payload);
            }
            case 19: {
                final AnnotatedRange range = (AnnotatedRange)this.capturedA;
                final StateSnapshot state = ((SelectionSnapshot)this.capturedB).interactionState;
                final SelectionResult selectionResult = (SelectionResult)arg;
                final StyleSource styleSource = (StyleSource)range.item;
                final StyleSpan styleSpan = styleSource.styles();
                SpanStyle baseStyle;
                if (styleSpan != null) {
                    baseStyle = styleSpan.style;
                }
                else {
                    baseStyle = null;
                }
                SpanStyle focusedStyle;
                // The interaction flags are read as bits: 1 selects the focused style, 2 the
                // hovered style and 4 the pressed style.
                if ((1 & state.flags()) != 0x0) {
                    final StyleSpan styleSpan2 = styleSource.styles();
                    if (styleSpan2 != null) {
                        focusedStyle = styleSpan2.focusedStyle;
                    }
                    else {
                        focusedStyle = null;
                    }
                }
                else {
                    focusedStyle = null;
                }
                SpanStyle merged;
                if (baseStyle != null) {
                    // Styles are layered in the order base, focused, hovered, pressed, each merged
                    // onto the one before; with flags 5, only the focused and pressed styles are
                    // merged onto the base.
                    merged = baseStyle.merge(focusedStyle);
                }
                else {
                    merged = focusedStyle;
                }
                SpanStyle hoveredStyle;
                if ((state.flags() & 0x2) != 0x0) {
                    final StyleSpan styleSpan3 = styleSource.styles();
                    if (styleSpan3 != null) {
                        hoveredStyle = styleSpan3.hoveredStyle;
                    }
                    else {
                        hoveredStyle = null;
                    }
                }
                else {
                    hoveredStyle = null;
                }
                SpanStyle combined;
                if (merged != null) {
                    combined = merged.merge(hoveredStyle);
                }
                else {
                    combined = hoveredStyle;
                }
                if ((4 & state.flags()) != 0x0) {
                    final StyleSpan styleSpan4 = styleSource.styles();
                    if (styleSpan4 != null) {
                        // pressedStyle and resolved stay null unless bit 4 is set and a style span
                        // exists.
                        pressedStyle = styleSpan4.pressedStyle;
                        resolved = pressedStyle;
                    }
                }
                final Object mergedStyle;
                if (combined != null) {
                    mergedStyle = combined.merge(pressedStyle);
                }
                else {
                    // When no earlier layer produced a style, the pressed style, or null, is used
                    // on its own.
                    mergedStyle = resolved;
                }
                final BusyFlag flag = new BusyFlag(0);
                final AnnotatedText text = selectionResult.text;
                // The lambda pairs a fresh busy flag with the captured range and the merged style,
                // and is applied to each range of the text.
                final DispatchLambda dispatchLambda = new DispatchLambda(flag, range, mergedStyle, 13);
                text.getClass();
                final AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder(text);
                final ArrayList ranges = annotatedBuilder.ranges;
                for (int size2 = ranges.size(), j = 0; j < size2; ++j) {
                    // Every range of the text is passed through the lambda and written back at the
                    // same index as a new marker, so the count and order of ranges stay the same.
                    final AnnotatedRange mapped = (AnnotatedRange)dispatchLambda.invoke(((RangeMarker)ranges.get(j)).toRange(Integer.MIN_VALUE));
                    ranges.set(j, new RangeMarker(mapped.item, mapped.start, mapped.end, mapped.tag));
                }
                // Builds the styled text and stores it on the selection result instead of
                // returning it.
                selectionResult.result = annotatedBuilder.build();
                return UnitValue.INSTANCE;
            }
            case 20: {
                final SelectionMeasure selectionMeasure = (SelectionMeasure)this.capturedA;
                final AnnotatedRange annotatedRange = (AnnotatedRange)this.capturedB;
                final DrawScope drawScope = (DrawScope)arg;
                final AnnotatedText text = selectionMeasure.text;
                final StateRef layoutRef = selectionMeasure.layoutResult;
                final LayoutState layoutState = (LayoutState)layoutRef.getValue();
                AnnotatedText layoutText;
                LayoutHolder layoutInput;
                // Takes the layout's input text, or null when no layout result exists yet.
                if (layoutState != null && (layoutInput = layoutState.input) != null) {
                    layoutText = layoutInput.text;
                }
                else {
                    layoutText = null;
                }
                OutlinePath path;
                // A clip path is built only when the current layout was made from the same text,
                // so offsets from a stale layout are never used.
                if (NullChecks.areEqual(text, layoutText)) {
                    final LayoutState layoutState2 = (LayoutState)layoutRef.getValue();
                    if (layoutState2 != null) {
                        final MultiParagraphIntrinsics paragraphs = layoutState2.multiParagraph;
                        final AnnotatedRange range = SelectionMeasure.findRange(annotatedRange, layoutState2);
                        if (range != null) {
                            final int end = range.end;
                            final int start = range.start;
                            path = layoutState2.getPathForRange(start, end);
                            final Bounds startBounds = layoutState2.getBoundingBox(start);
                            // end is exclusive, so the last character is at end - 1; a range from
                            // 3 to 7 measures boxes for characters 3 and 6.
                            final int last = end - 1;
                            final Bounds endBounds = layoutState2.getBoundingBox(last);
                            // On a single line the path starts at the smaller of the two box
                            // lefts; a range that spans lines keeps left at 0 because its path can
                            // begin at the line start.
                            final float left = paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(last) ? Math.min(endBounds.left, startBounds.left) : 0.0f;
                            final float top = startBounds.top;
                            final long leftBits = Float.floatToRawIntBits(left);
                            // Packs (left, top) into one offset and flips both sign bits to move the path back to the origin
                            path.translate((Float.floatToRawIntBits(top) & 0xFFFFFFFFL | leftBits << 32) ^ 0x8000000080000000L);
                        }
                        else {
                            path = null;
                        }
                    }
                    else {
                        path = null;
                    }
                }
                else {
                    path = null;
                }
                // With no path, neither shape nor clip is set, and the scope keeps its earlier
                // values.
                if (path != null) {
                    shape = new RejectedEntry(path);
                    resolved = shape;
                }
                if (resolved != null) {
                    drawScope.setShape(shape);
                    drawScope.setClip(true);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                final List list4 = (List)this.capturedA;
                final List list5 = (List)this.capturedB;
                final c2_2 scope2 = (c2_2)arg;
                if (list4 != null) {
                    // Pairs in the first list carry a fixed packed offset and are placed directly;
                    // a null list is skipped.
                    for (int size3 = list4.size(), k = 0; k < size3; ++k) {
                        final Pair2 pair3 = (Pair2)list4.get(k);
                        c2_2.s(scope2, (d2_2)pair3.first, ((PackedOffset)pair3.second).packed);
                    }
                }
                if (list5 != null) {
                    // Pairs in the second list carry an optional offset supplier read at placement
                    // time, and a missing supplier places the item at 0.
                    for (int size4 = list5.size(), l = position; l < size4; ++l) {
                        final Pair2 pair4 = (Pair2)list5.get(l);
                        final d2_2 placeable2 = (d2_2)pair4.first;
                        final Supplier offset2 = (Supplier)pair4.second;
                        c2_2.s(scope2, placeable2, offset2 != null ? ((PackedOffset)offset2.get()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                final DolbyVisionVideoRenderer dolbyVisionVideoRenderer = (DolbyVisionVideoRenderer)this.capturedA;
                final g1_2 format = (g1_2)this.capturedB;
                final String detail = (String)arg;
                NullChecks.checkParameter("detail", detail);
                final DiagnosticsLog diagnostics = dolbyVisionVideoRenderer.diagnostics;
                // Locking the diagnostics object keeps the seen-key check, the clearing step and
                // the log write as one step for callers that lock the same object.
                synchronized (diagnostics) {
                    NullChecks.checkParameter("format", format);
                    // Each format/detail pair is logged once; the seen set is reset past 256 entries
                    if (diagnostics.seenKeys.add(format.hashCode() + ":" + detail)) {
                        // The key has already been added when the size goes over 256, so clearing
                        // drops it as well; the 257th key is still logged, and every key can be
                        // logged again after the reset.
                        if (diagnostics.seenKeys.size() > 256) {
                            diagnostics.seenKeys.clear();
                        }
                        diagnostics.log("CAPABILITY", "formatKey=" + format.hashCode() + " " + detail, false);
                    }
                    return UnitValue.INSTANCE;
                }
            }
            case 23: {
                final Context context2 = (Context)this.capturedA;
                final ExoPlayerOptions exoPlayerOptions = (ExoPlayerOptions)this.capturedB;
                final PluginScope.Builder builder = (PluginScope.Builder)arg;
                NullChecks.checkParameter("$this$playbackPlugin", builder);
                // Registers one playback plugin built from the captured context and player options
                // on the plugin scope builder.
                builder.add(new PlaybackPlugin(context2, exoPlayerOptions));
                return UnitValue.INSTANCE;
            }
            case 24: {
                final SettingsWriteAction writeAction = (SettingsWriteAction)this.capturedA;
                final IndexedList list6 = (IndexedList)this.capturedB;
                final Integer n4 = (Integer)arg;
                // Cases 24 to 27 treat the argument as an index into the captured list and pass
                // the element to the captured action; a null index or one outside the list fails
                // in the lookup before the action runs.
                writeAction.invoke(list6.get(n4));
                return UnitValue.INSTANCE;
            }
            case 25: {
                final UnaryFunction function = (UnaryFunction)this.capturedA;
                final IndexedList list7 = (IndexedList)this.capturedB;
                final Integer n5 = (Integer)arg;
                // Passes the element to a general function and ignores its return value.
                function.invoke(list7.get(n5));
                return UnitValue.INSTANCE;
            }
            case 26: {
                final SettingsWriteAction writeAction2 = (SettingsWriteAction)this.capturedA;
                final ArrayList list8 = (ArrayList)this.capturedB;
                final Integer n6 = (Integer)arg;
                writeAction2.invoke(list8.get(n6));
                return UnitValue.INSTANCE;
            }
            case 27: {
                final SettingsWriteAction writeAction3 = (SettingsWriteAction)this.capturedA;
                final ArrayList list9 = (ArrayList)this.capturedB;
                final Integer n7 = (Integer)arg;
                writeAction3.invoke(list9.get(n7));
                return UnitValue.INSTANCE;
            }
            case 28: {
                final androidx.appcompat.app.b1_2 startupTimer = (androidx.appcompat.app.b1_2)this.capturedA;
                final ResponseConfig responseConfig = (ResponseConfig)this.capturedB;
                final NetworkRequest networkRequest = (NetworkRequest)arg;
                NullChecks.checkParameter("it", networkRequest);
                final Node receivePipeline = networkRequest.receivePipeline;
                final Node responsePipeline = networkRequest.responsePipeline;
                // The timestamp is recorded only while the captured flag is false; once set, later
                // requests leave it unchanged.
                if (!startupTimer.a) {
                    final int value = Timing.VALUE;
                    startupTimer.b = System.currentTimeMillis();
                }
                // Merges the configuration's receive and response pipelines into the request's own
                // pipelines before adding interceptors, so stages from the configuration come
                // first.
                receivePipeline.merge(responseConfig.receivePipeline);
                responsePipeline.merge(responseConfig.responsePipeline);
                final Logger logger = ResponseLogging.LOGGER;
                final Link responseStage = ReceiveStages.RESPONSE_STAGE;
                receivePipeline.intercept(responseStage, new ContentHandler(3, null));
                final Link link = new Link("AfterTransform");
                // The new phase is inserted right after the response stage before anything
                // intercepts it, so its transformer runs after the response stage's content
                // handler.
                receivePipeline.insertPhaseAfter(responseStage, link);
                receivePipeline.intercept(link, new ResponseTransformer(3, null, 3));
                final Link bodyStage = BodyStages.BODY_STAGE;
                responsePipeline.intercept(bodyStage, new ResponseTransformer(3, null, 2));
                // Registers an interceptor on each of the three request hooks, each built with a
                // different final argument (0, 1, 2).
                networkRequest.intercept(RequestHooks.HOOK_ONE, new ResponseInterceptor(3, null, 0));
                networkRequest.intercept(RequestHooks.HOOK_TWO, new ResponseInterceptor(3, null, 1));
                networkRequest.intercept(RequestHooks.HOOK_THREE, new ResponseInterceptor(3, null, 2));
                final Link link2 = new Link("BodyTransformationCheckPostRender");
                // A second custom phase follows the body stage in the response pipeline, and its
                // transformer runs after the one attached to the body stage itself.
                responsePipeline.insertPhaseAfter(bodyStage, link2);
                responsePipeline.intercept(link2, new ResponseTransformer(3, null, 0));
                return UnitValue.INSTANCE;
            }
            default: {
                final androidx.appcompat.app.b1_2 startupTimer2 = (androidx.appcompat.app.b1_2)this.capturedA;
                final Logger logger = (Logger)((PanelController)this.capturedB).logger;
                final NetworkRequest networkRequest2 = (NetworkRequest)arg;
                NullChecks.checkParameter("it", networkRequest2);
                final int value2 = Timing.VALUE;
                // Elapsed time is measured from the stored timestamp in milliseconds and divided
                // by 1000.0, so 2500 ms is logged as 2.5 seconds.
                final double seconds = (System.currentTimeMillis() - startupTimer2.b) / 1000.0;
                // While the captured flag is set, the message reports a start and the flag is
                // cleared, so every later call reports an auto-reload instead.
                if (startupTimer2.a) {
                    logger.info("Application started in " + seconds + " seconds.");
                    startupTimer2.a = false;
                    return UnitValue.INSTANCE;
                }
                logger.info("Application auto-reloaded in " + seconds + " seconds.");
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Fixes the case id at 19 with the range and selection snapshot as captured values; the
     * SelectionMeasure argument is not stored.
     */
    public DispatchFunction(SelectionMeasure selectionMeasure, AnnotatedRange range, SelectionSnapshot snapshot) {
        this.caseId = 19;
        this.capturedA = range;
        this.capturedB = snapshot;
    }
}
