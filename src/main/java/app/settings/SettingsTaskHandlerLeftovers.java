/*
 * Bodies that stood in SettingsTaskHandler.invoke under branches that no project file constructs (the project
 * builds it with branch 0, the settings grid's focus restore that SettingsEffectHandler registers, and branches 4,
 * 5, 9 and 10, the default): branch 2 (a DAO statement binding) and 6 (a set registration), with the imports only
 * they use, moved here verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

import database.DatabaseConnection;
import database.DatabaseCursor;
import net.CloseUtils;
import java.util.Set;
import tv2.rows.DeferredAction;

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
