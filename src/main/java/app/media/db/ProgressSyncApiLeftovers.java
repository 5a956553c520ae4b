/*
 * Cases of app/media/db/ProgressSyncApi that no project file builds (the project builds kinds 13, 14 and 24 only), moved
 * here verbatim with the imports only they use (NOTES 22): the Room insert blocks of kinds 0-3 (the DAO
 * implementations run the blocks in DaoLambdas.kt instead), the cloud scraper's in-flight key release (4), the server
 * menu rows and actions of kinds 8-12 (on app.server2, LinkTarget, ServerEntry and other classes the tree lacks), the
 * list-item callbacks of kinds 27, 28 and the former default (on
 * app.dispatch.DispatchCallbackTarget, which the tree lacks). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.media.db;

import app.settings.BackgroundTask2;
import app.settings.DispatchCallback;
import app.nav.Adjustment;
import app.nav.NavRow;
import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import app.nav.SubtitleEffect;
import app.prefs.ActionBuilder;
import app.scrape.CloudScraper;
import app.server2.ServerActionContext;
import app.server2.ServerActionListener;
import app.server2.ServerMenuController;
import app.server3.LinkTarget;
import app.server3.Server;
import app.server3.ServerEntry;
import app.server3.UserFilter;
import app.startup.StartupComponent;
import app.media5.MenuItemAdder;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import java.util.List;
import java.util.UUID;
import wm.j2_2;
import app.dispatch.DispatchCallbackTarget;
import java.util.ArrayList;

// cases of the switch in invoke
            case 0:
                /**
                 * Kinds 0 to 3 share one shape: the payload holds what is written, the input is
                 * the connection the write runs on, and the target is the DAO or service whose
                 * adapter does the write. Each returns Unit once the adapter call returns.
                 */
                ProgressOutboxEntity entity = (ProgressOutboxEntity) this.payload;
                p6.b_2 connection = (p6.b_2) input;
                /**
                 * The null check throws before any write if the connection is null, so the adapter
                 * is never handed a null connection.
                 */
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
                /**
                 * Unlike kinds 0, 1 and 3, the payload here is a whole List, handed in one call to
                 * the adapter's z method rather than A.
                 */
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
                /**
                 * Kind 8 steps one subtitle setting by the adjustment's delta. The row ordinal
                 * picks the field, the input settings are copied with only that field replaced,
                 * and normalized() is applied to the copy before it is returned.
                 */
                NavRow row = (NavRow) this.target;
                SubtitleEffect subtitleEffect = (SubtitleEffect) this.payload;
                SubtitleAppearanceSettings it = (SubtitleAppearanceSettings) input;
                Intrinsics.checkNotNullParameter(it, "it");
                /**
                 * The same increment feeds every row except row 5, which ignores it.
                 */
                int increment = ((Adjustment) subtitleEffect).delta;
                Intrinsics.checkNotNullParameter(row, "row");
                switch (row.ordinal()) {
                    case 0:
                        // Font scale is handled in twentieths: fontScale times 20 goes through t0,
                        // the increment is added, and the sum is divided by 20. For scale 1.0 and
                        // increment 1 this gives (t0(20.0f) + 1) / 20, which is 1.05 when t0
                        // yields 20.
                        return SubtitleAppearanceSettings.copy$default(it, (xj.b_2.t0(it.fontScale * 20) + increment) / 20.0f, 0.0f, null, null, null, 62).normalized();
                    case 1:
                        // Offset goes through t0 and then gets the increment added as a whole
                        // step, with no scaling.
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, (float) xj.b_2.t0(it.offset) + increment, null, null, null, 61).normalized();
                    case 2:
                        jj.b_2 entries = SubtitleColor.ENTRIES;
                        // floorMod keeps the index from going negative for a positive c(). From
                        // index 0 with increment -1 it yields c() - 1, so stepping back past the
                        // first color lands on the last. If the current color is not in the
                        // entries, indexOf gives -1 and the step starts from there.
                        SubtitleColor textColor = (SubtitleColor) entries.get(Math.floorMod(entries.indexOf(it.textColor) + increment, entries.c()));
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, textColor, null, null, 59).normalized();
                    case 3:
                        jj.b_2 entries2 = SubtitleColor.ENTRIES;
                        SubtitleColor borderColor = (SubtitleColor) entries2.get(Math.floorMod(entries2.indexOf(it.borderColor) + increment, entries2.c()));
                        // Border color cycles through the same color entries as text color,
                        // independently of it.
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, null, borderColor, null, 55).normalized();
                    case 4:
                        jj.b_2 entries3 = SubtitleBackground.ENTRIES;
                        // Background cycles through its own entries with the same wrap-around.
                        SubtitleBackground background = (SubtitleBackground) entries3.get(Math.floorMod(entries3.indexOf(it.background) + increment, entries3.c()));
                        return SubtitleAppearanceSettings.copy$default(it, 0.0f, 0.0f, null, null, background, 47).normalized();
                    case 5:
                        // Row 5 discards the input entirely and returns fresh default settings,
                        // normalized.
                        return new SubtitleAppearanceSettings().normalized();
                    default:
                        // Any ordinal past 5 throws instead of returning the settings unchanged.
                        throw new aj.s_2();
                }
            case 9:
                /**
                 * Kind 9 fills a popup menu. The target controller's menuBuilder adds the items
                 * for the payload server into the adder passed as input.
                 */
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
                /**
                 * Kind 10 observes the repository for the payload server, filtered to the chosen
                 * user. The observed value is wrapped with a BackgroundTask2 bound to fragment,
                 * server and user, then handed with a scope obtained from the fragment to
                 * zm.m_2.s.
                 */
                StartupComponent startupComponent = serverFragment.getStartupComponent();
                /**
                 * getClass() only dereferences the component, so a null component fails here,
                 * before repo is read.
                 */
                startupComponent.getClass();
                zm.g_2 observe = startupComponent.repo.observe(server, new UserFilter(user));
                BackgroundTask2 backgroundTask2 = new BackgroundTask2(serverFragment, server, user, null, 8);
                zm.m_2.s(new zm.r_2(observe, backgroundTask2), androidx.lifecycle.x0_2.h(serverFragment));
                return Unit.INSTANCE;
            case 11:
                /**
                 * Kind 11 builds the popup for a server entry. A LinkTarget with a token gets
                 * sign-out then remove; a LinkTarget without a token gets only remove; any other
                 * entry gets no items.
                 */
                ServerEntry entry = (ServerEntry) this.target;
                ServerActionContext context = (ServerActionContext) this.payload;
                Context ctx = context.context;
                MenuItemAdder setPopupMenu2 = (MenuItemAdder) input;
                Intrinsics.checkNotNullParameter(setPopupMenu2, "$this$setPopupMenu");
                if (entry instanceof LinkTarget) {
                    LinkTarget linkTarget = (LinkTarget) entry;
                    if (linkTarget.token != null) {
                        String string = ctx.getString(com.garretec.tv.R.string.lbl_sign_out);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Listener kind 0 is attached to sign-out and kind 1 to removal; both
                        // carry the same context and entry.
                        setPopupMenu2.addItem(string, new ServerActionListener(context, entry, 0));
                    }
                }
                /**
                 * The instanceof check is repeated so that remove shows for linked entries with or
                 * without a token, and always after sign-out when both show.
                 */
                if (entry instanceof LinkTarget) {
                    String string2 = ctx.getString(com.garretec.tv.R.string.lbl_remove);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    setPopupMenu2.addItem(string2, new ServerActionListener(context, entry, 1));
                }
                return Unit.INSTANCE;
            case 12:
                /**
                 * Kind 12 fills a remove-server action. Title, subtitle and the delete icon come
                 * from resources through the builder's own context, and the action is a
                 * DispatchCallback of kind 23 holding the screen and the payload id.
                 */
                final EditServerScreen editServerScreen = (EditServerScreen) this.target;
                UUID id = (UUID) this.payload;
                ActionBuilder action = (ActionBuilder) input;
                Intrinsics.checkNotNullParameter(action, "$this$action");
                action.title = action.context.getString(com.garretec.tv.R.string.lbl_remove_server);
                action.subtitle = action.context.getString(com.garretec.tv.R.string.lbl_remove_users);
                action.icon = com.garretec.tv.R.drawable.ic_delete;
                action.action = new DispatchCallback(23, editServerScreen, id);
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
