package app.media.db;

import android.content.Context;
import android.net.Uri;


import app.auth.callback.ResultHandler;
import app.di.CompositeDataSourceFactory;
import app.settings.BackgroundTask2;
import app.settings.DispatchCallback;
import app.dispatch.DispatchCallbackTarget;
import app.module2.MpvBackend;
import app.module2.PlayerEngineSwitcher;
import app.module2.StreamProxy;
import app.module2.StreamProxySession;
import app.module2.UriMediaSource;
import app.nav.Adjustment;
import app.nav.NavRow;
import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import app.nav.SubtitleEffect;
import app.player.dolby.DolbyVisionDiagnostics;
import app.player.dolby.DolbyVisionVideoRenderer;
import app.player.dolby.ExoPlayerOptions;
import app.player.dolby.PlayerState;
import app.player2.SwitchLambda;
import app.prefs.ActionBuilder;
import app.scrape.CloudScraper;
import app.server2.ServerActionContext;
import app.server2.ServerActionListener;
import app.server2.ServerMenuController;
import app.server3.LinkTarget;
import app.server3.Server;
import app.server3.ServerEntry;
import app.server3.UserFilter;
import app.session.SessionOptions;
import app.session.SessionServiceImpl;
import app.startup.StartupComponent;
import app.media5.MenuItemAdder;
import app.media5.SingleLiveEvent;


import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.preference.EditServerScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;


import wm.j2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Lambda bodies of several call sites, selected by {@link #caseIndex}. */
public final class ProgressSyncApi implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final Object payload;
    public final Object target;

    /**
     * caseIndex selects the branch in invoke. target and payload must have the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    public ProgressSyncApi(int caseIndex, Object target, Object payload) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0:
                ProgressOutboxEntity entity = (ProgressOutboxEntity) this.payload;
                p6.b_2 connection = (p6.b_2) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                ((ProgressSyncDaoImpl) this.target).cloudInsertAdapter.A(connection, entity);
                return Unit.INSTANCE;
            case 1:
                ResourceLibraryScopeEntity entity2 = (ResourceLibraryScopeEntity) this.payload;
                p6.b_2 connection2 = (p6.b_2) input;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                ((ResourceLibraryScopeDaoImpl) this.target).insertionAdapter.A(connection2, entity2);
                return Unit.INSTANCE;
            case 2:
                List entities = (List) this.payload;
                p6.b_2 connection3 = (p6.b_2) input;
                Intrinsics.checkNotNullParameter(connection3, "_connection");
                ((ScrapeService) this.target).adapter.z(connection3, entities);
                return Unit.INSTANCE;
            case 3:
                SemanticCacheEntity entity3 = (SemanticCacheEntity) this.payload;
                p6.b_2 connection4 = (p6.b_2) input;
                Intrinsics.checkNotNullParameter(connection4, "_connection");
                ((SemanticCacheDaoImpl) this.target).insertAdapter.A(connection4, entity3);
                return Unit.INSTANCE;
            case 4:
                ((CloudScraper) this.target).inFlightKeys.remove((j2_2) this.payload);
                return Unit.INSTANCE;
            case 8:
                NavRow row = (NavRow) this.target;
                SubtitleEffect subtitleEffect = (SubtitleEffect) this.payload;
                SubtitleAppearanceSettings it = (SubtitleAppearanceSettings) input;
                Intrinsics.checkNotNullParameter(it, "it");
                int increment = ((Adjustment) subtitleEffect).delta;
                Intrinsics.checkNotNullParameter(row, "row");
                switch (row.ordinal()) {
                    case 0:
                        // The font scale moves in twentieths: 20 times the scale, passed through
                        // xj.b_2.t0, plus the step, divided by 20. If that yields 20 for a scale
                        // of 1.0, a step of 1 gives 21 / 20 = 1.05.
                        return SubtitleAppearanceSettings.copy$default(it, (xj.b_2.t0(it.fontScale * 20) + increment) / 20.0f, 0.0f, null, null, null, 62).normalized();
                    case 1:
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, (float) xj.b_2.t0(it.offset) + increment, null, null, null, 61).normalized();
                    case 2:
                        jj.b_2 entries = SubtitleColor.ENTRIES;
                        // floorMod wraps the index both ways. With 8 entries, index 0 and a step
                        // of -1 gives 7, and index 7 with +1 gives 0. A value missing from the
                        // list has index -1, so +1 lands on entry 0.
                        SubtitleColor textColor = (SubtitleColor) entries.get(Math.floorMod(entries.indexOf(it.textColor) + increment, entries.c()));
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, textColor, null, null, 59).normalized();
                    case 3:
                        jj.b_2 entries2 = SubtitleColor.ENTRIES;
                        SubtitleColor borderColor = (SubtitleColor) entries2.get(Math.floorMod(entries2.indexOf(it.borderColor) + increment, entries2.c()));
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, null, borderColor, null, 55).normalized();
                    case 4:
                        jj.b_2 entries3 = SubtitleBackground.ENTRIES;
                        SubtitleBackground background = (SubtitleBackground) entries3.get(Math.floorMod(entries3.indexOf(it.background) + increment, entries3.c()));
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, null, null, background, 47).normalized();
                    case 5:
                        return new SubtitleAppearanceSettings().normalized();
                    default:
                        throw new aj.s_2();
                }
            case 9:
                ServerMenuController menuController = (ServerMenuController) this.target;
                Server menuServer = (Server) this.payload;
                MenuItemAdder setPopupMenu = (MenuItemAdder) input;
                Intrinsics.checkNotNullParameter(setPopupMenu, "$this$setPopupMenu");
                menuController.menuBuilder.populate(setPopupMenu, menuServer);
                return Unit.INSTANCE;
            case 10:
                final ServerFragment serverFragment = (ServerFragment) this.target;
                Server server = (Server) this.payload;
                ServerEntry user = (ServerEntry) input;
                Intrinsics.checkNotNullParameter(user, "user");
                StartupComponent startupComponent = serverFragment.getStartupComponent();
                startupComponent.getClass();
                zm.g_2 observe = startupComponent.repo.observe(server, new UserFilter(user));
                BackgroundTask2 backgroundTask2 = new BackgroundTask2(serverFragment, server, user, null, 8);
                zm.m_2.s(new zm.r_2(observe, backgroundTask2), androidx.lifecycle.x0_2.h(serverFragment));
                return Unit.INSTANCE;
            case 11:
                ServerEntry entry = (ServerEntry) this.target;
                ServerActionContext context = (ServerActionContext) this.payload;
                Context ctx = context.context;
                MenuItemAdder setPopupMenu2 = (MenuItemAdder) input;
                Intrinsics.checkNotNullParameter(setPopupMenu2, "$this$setPopupMenu");
                // Sign out is offered only for a LinkTarget holding a token, and it is added above
                // Remove. Remove is offered for every LinkTarget. Any other entry gets an empty
                // menu.
                if (entry instanceof LinkTarget) {
                    LinkTarget linkTarget = (LinkTarget) entry;
                    if (linkTarget.token != null) {
                        String string = ctx.getString(com.garretec.tv.R.string.lbl_sign_out);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        setPopupMenu2.addItem(string, new ServerActionListener(context, entry, 0));
                    }
                }
                if (entry instanceof LinkTarget) {
                    String string2 = ctx.getString(com.garretec.tv.R.string.lbl_remove);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    setPopupMenu2.addItem(string2, new ServerActionListener(context, entry, 1));
                }
                return Unit.INSTANCE;
            case 12:
                final EditServerScreen editServerScreen = (EditServerScreen) this.target;
                UUID id = (UUID) this.payload;
                ActionBuilder action = (ActionBuilder) input;
                Intrinsics.checkNotNullParameter(action, "$this$action");
                action.title = action.context.getString(com.garretec.tv.R.string.lbl_remove_server);
                action.subtitle = action.context.getString(com.garretec.tv.R.string.lbl_remove_users);
                action.icon = com.garretec.tv.R.drawable.ic_delete;
                action.action = new DispatchCallback(23, editServerScreen, id);
                return Unit.INSTANCE;
            case 13:
                PlayerEngineSwitcher switcher = (PlayerEngineSwitcher) this.target;
                MpvBackend confirmedBackend = (MpvBackend) this.payload;
                Integer dvProfile = (Integer) input;
                // The confirmation is acted on only if this backend is still the current player. A
                // confirmation arriving after another switch is ignored.
                if (switcher.currentPlayer == confirmedBackend) {
                    qw.a_2 engineLog = qw.c_2.a;
                    engineLog.q("EngineSwitch");
                    engineLog.f("[EngineRoute] event=MPV_CONFIRM dvProfile=%s", dvProfile == null ? "unknown" : dvProfile);
                    // The set is cleared before remounting, so the mount step starts from no
                    // recorded ids.
                    switcher.mountedSubtitleIds.clear();
                    switcher.mountExternalSubtitles();
                    // Only Dolby Vision profiles 7 and 8 start a handoff. A null profile is logged
                    // as "unknown" and never hands off.
                    if ((dvProfile != null && dvProfile.intValue() == 7) || (dvProfile != null && dvProfile.intValue() == 8)) {
                        switcher.beginHandoff("CONFIRM_P" + dvProfile, null);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                final StreamProxy streamProxy = (StreamProxy) this.target;
                CompositeDataSourceFactory httpDataSourceConfig = (CompositeDataSourceFactory) this.payload;
                String url = (String) input;
                Intrinsics.checkNotNullParameter(url, "url");
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNull(parse);
                UriMediaSource mediaSource = new UriMediaSource(httpDataSourceConfig, parse, httpDataSourceConfig.requestSnapshot);
                String lastPathSegment = parse.getLastPathSegment();
                String extension = lastPathSegment != null ? kotlin.text.t_2.p1('.', lastPathSegment, "") : null;
                // Starting the server, drawing the random id and registering the session all
                // happen under the proxy's lock. Concurrent calls therefore never interleave these
                // steps.
                synchronized (streamProxy) {
                    streamProxy.startServer();
                    // The session id is built from 16 random bytes.
                    byte[] bytes = new byte[16];
                    streamProxy.random.nextBytes(bytes);
                    String sessionId = kotlin.collections.p_2.c0(bytes, new SwitchLambda(25), 30);
                    if (extension != null) {
                        // Locale.ROOT keeps lowercasing independent of the device language.
                        String lowerCase = extension.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The extension must be 1 to 5 lowercase letters or digits after
                        // lowercasing. "MKV" becomes "mkv", while "torrent", which has 7
                        // characters, falls back to "bin".
                        Pattern compile = Pattern.compile("[a-z0-9]{1,5}");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (!compile.matcher(lowerCase).matches()) {
                            lowerCase = "bin";
                        }
                        extension = lowerCase;
                    } else {
                        // A URL with no last path segment also gets "bin".
                        extension = "bin";
                    }
                    StreamProxySession streamProxySession = new StreamProxySession(streamProxy, sessionId, mediaSource, extension);
                    streamProxy.streams.put(sessionId, streamProxySession);
                    qw.a_2 proxyLog = qw.c_2.a;
                    proxyLog.q("StreamProxy");
                    proxyLog.f("[StreamProxy] event=SESSION_START upstream=%s ext=%s port=%d", mediaSource.protocol, extension, streamProxy.port);
                    return streamProxySession;
                }
            case 22:
                DolbyVisionVideoRenderer dolbyVisionVideoRenderer = (DolbyVisionVideoRenderer) this.target;
                androidx.media3.common.h1_2 format = (androidx.media3.common.h1_2) this.payload;
                String detail = (String) input;
                Intrinsics.checkNotNullParameter(detail, "detail");
                DolbyVisionDiagnostics diagnostics = dolbyVisionVideoRenderer.diagnostics;
                synchronized (diagnostics) {
                    Intrinsics.checkNotNullParameter(format, "format");
                    String str2 = format.hashCode() + ":" + detail;
                    // Set.add returns false for a key already seen, so each format and detail pair
                    // is logged once.
                    if (diagnostics.displayLog.add(str2)) {
                        // The cap is checked after the add, so the set is emptied whole once it
                        // passes 256 entries. Keys seen before the clear will be logged again.
                        if (diagnostics.displayLog.size() > 256) {
                            diagnostics.displayLog.clear();
                        }
                        diagnostics.logEvent("CAPABILITY", "formatKey=" + format.hashCode() + " " + detail, false);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                ResultHandler.Listener playbackPlugin = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(playbackPlugin, "$this$playbackPlugin");
                playbackPlugin.onError(new PlayerState((Context) this.target, (ExoPlayerOptions) this.payload));
                return Unit.INSTANCE;
            case 24:
                SingleLiveEvent liveEvent = (SingleLiveEvent) this.target;
                Object observer = this.payload;
                // compareAndSet lets exactly one caller consume each change. Later or concurrent
                // calls deliver nothing until changed is set to true again.
                if (liveEvent.changed.compareAndSet(true, false)) {
                    ((androidx.lifecycle.Observer) observer).onChanged(input);
                }
                return Unit.INSTANCE;
            case 26:
                ResultHandler.Listener runner = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(runner, "$this$playbackPlugin");
                runner.onCancel(new SessionServiceImpl((Context) this.target, (SessionOptions) this.payload));
                return Unit.INSTANCE;
            case 27:
                ((DispatchCallbackTarget) this.target).invoke(((jj.a_2) this.payload).get((Integer) input));
                return Unit.INSTANCE;
            case 28:
                ((kotlin.jvm.functions.Function1) this.target).invoke(((jj.a_2) this.payload).get((Integer) input));
                return Unit.INSTANCE;
            default:
                ((DispatchCallbackTarget) this.target).invoke(((ArrayList) this.payload).get((Integer) input));
                return Unit.INSTANCE;
        }
    }

}
