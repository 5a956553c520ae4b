/*
 * Bodies that stood in SettingsTaskHandler.invoke under branches that no project file constructs (the project
 * builds it with branches 4, 5, 9 and 10, the default): branch 0 (the settings grid's focus restore, with its
 * constructor), 2 (a DAO statement binding) and 6 (a set registration), with the imports only they use, moved
 * here verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a
 * leftover.
 */
package app.settings;

import database.DatabaseConnection;
import database.DatabaseCursor;
import app.settings.focus.SettingsZoneRegistry;
import app.strings.StringBuilders;
import net.CloseUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import tv2.rows.DeferredAction;

            case 0:
                // Restores focus to one grid entry. The saved entry for zone "settings.main" wins;
                // the state value is the fallback.
                ArrayList arrayList = (ArrayList) this.items;
                String str = (String) obj;
                Checks.checkNotNull("reason", str);
                SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) this.host;
                // Throws NullPointerException right away when the registry is null, before any
                // lookup.
                settingsZoneRegistry.getClass();
                MutableState booleanState = (MutableState) this.settingsState;
                String str2 = (String) settingsZoneRegistry.zoneHandlers.get("settings.main");
                if (str2 == null) {
                    str2 = (String) booleanState.getValue();
                }
                // indexOf gives -1 for an entry not in the list, including a null fallback. That
                // case is mapped to index 0, the first entry.
                Integer numValueOf = Integer.valueOf(arrayList.indexOf(str2));
                if (numValueOf.intValue() < 0) {
                    numValueOf = null;
                }
                int iIntValue = numValueOf != null ? numValueOf.intValue() : 0;
                // An empty item or focus list makes get(0) throw inside this try. It ends as a
                // logged failure that returns false, not a crash.
                try {
                    boolean zIsAccepted = BoxModifierScope.requestFocus((BoxModifierScope) ((List) this.focusState).get(iIntValue));
                    // The grid is four columns wide: index 6 logs as row 1, column 2.
                    Timber.Forest.i("[SettingsGrid] restore entry=" + arrayList.get(iIntValue) + " row=" + (iIntValue / 4) + " column=" + (iIntValue % 4) + " reason=" + str + " accepted=" + zIsAccepted);
                    obj = Boolean.valueOf(zIsAccepted);
                } catch (Throwable th) {
                    obj = AppUtils.wrapFailure(th);
                }
                // obj now holds either the Boolean from requestFocus or the wrapped failure. A
                // failure is logged and turned into false, so callers always get a Boolean.
                Throwable thExceptionOrNull = Outcome.exceptionOrNull(obj);
                if (thExceptionOrNull != null) {
                    Timber.Forest.e(thExceptionOrNull, StringBuilders.concat("[SettingsGrid] restore failed entry=", str2, " reason=", str));
                    obj = Boolean.FALSE;
                }
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 2:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                Checks.checkNotNull("_connection", databaseConnection);
                // Positional parameters are 1-based and bound in the order of the SQL: remoteUrl,
                // parentPath, localPath, sourceId. Swapping fields here writes values into the
                // wrong columns.
                DatabaseCursor databaseCursorPrepare = databaseConnection.prepare("UPDATE media SET remoteUrl = ?, parentPath = ? WHERE localPath = ? AND sourceId = ?");
                try {
                    databaseCursorPrepare.bindText(1, (String) this.host);
                    databaseCursorPrepare.bindText(2, (String) this.items);
                    databaseCursorPrepare.bindText(3, (String) this.settingsState);
                    databaseCursorPrepare.bindText(4, (String) this.focusState);
                    // Stepping the statement executes the UPDATE; it yields no rows.
                    databaseCursorPrepare.moveToNext();
                    // Returns the number of rows changed, 0 when no row matches both localPath and
                    // sourceId.
                    return Integer.valueOf(CloseUtils.changesCount(databaseConnection));
                } finally {
                    // Closes the statement on success and on a failed bind or step alike.
                    databaseCursorPrepare.close();
                }
            case 6:
                Object obj2 = this.items;
                ComposableScope composableScope = (ComposableScope) obj;
                ((Set) this.host).add(obj2);
                return new DeferredAction((Set) this.host, obj2, (Set) this.focusState, (MutableState) this.settingsState, 1);

    /**
     * Always branch 0: grid entries in items, focus targets in focusState at matching indices.
     */
    public SettingsTaskHandler(SettingsZoneRegistry settingsZoneRegistry, ArrayList arrayList, ComposableScope composableScope, MutableState booleanState, List list) {
        this.branch = 0;
        this.host = settingsZoneRegistry;
        this.items = arrayList;
        this.settingsState = booleanState;
        this.focusState = list;
    }
