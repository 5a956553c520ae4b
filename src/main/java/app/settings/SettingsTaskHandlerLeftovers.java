/*
 * Bodies that stood in SettingsTaskHandler.invoke under branches that no project file constructs (the project
 * builds it with branch 0, the settings grid's focus restore that SettingsEffectHandler registers, and branches
 * 5, 9 and 10, the default): branch 2 (a DAO statement binding), 6 (a set registration) and 4 (the automatic
 * sign-in setting's write; only the not-yet app/auth/screen/AuthOptionsBuilder, outside the start, builds it), with
 * the imports only they use, moved here verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.auth4.AuthPreferences;
import app.authconfig.AuthConfig;
import app.core.Checks;
import app.core.NoValue;
import app.identity.PreferenceKey;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;
import java.util.UUID;
import kotlin.reflect.KProperty;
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
            case 4:
                AuthConfig prefSnapshot = (AuthConfig) obj;
                KProperty[] kPropertyArr = AuthPreferencesScreen.$$delegatedProperties;
                Checks.checkNotNull("it", prefSnapshot);
                AuthPreferences authPreferences = (AuthPreferences) this.host;
                // Three keys are written per snapshot: label, then first id, then second id.
                authPreferences.put((PreferenceKey) this.items, prefSnapshot.label);
                UUID uuid = prefSnapshot.firstId;
                String firstId = uuid != null ? uuid.toString() : null;
                // A missing id is stored as an empty string, not left unwritten, so an older id
                // never survives.
                authPreferences.put((PreferenceKey) this.settingsState, firstId == null ? "" : firstId);
                UUID uuid2 = prefSnapshot.secondId;
                Object secondId = uuid2 != null ? uuid2.toString() : null;
                Object empty = "";
                authPreferences.put((PreferenceKey) this.focusState, secondId != null ? secondId : empty);
                return NoValue.INSTANCE;
