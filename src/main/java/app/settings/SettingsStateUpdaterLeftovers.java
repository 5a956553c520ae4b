/*
 * Bodies that stood in SettingsStateUpdater.invoke under kinds that no project file constructs (the project builds
 * it with kinds 0, 1 and 12-15): kind 4 (a selected-or-fallback entry) and kind 5 (a size saver handed to a
 * stored function), which may be library code that R8 merged in, with the imports only they use, moved here
 * verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a
 * leftover. Also kinds 2, 3 and 7 (a stored function's float, a list state, a size state), which nothing builds,
 * 6 and 8 (size states), which only kept-out copies build. Kinds 9-11 (the search results' top-edge focus exit and the
 * search text state) went back to the built SettingsStateUpdater, for app/loader/SearchScreenContent.
 */
package app.settings;

import android.view.View;
import androidx.leanback.app.RowsSupportFragment;
import focus.FocusEvent;
import androidx.compose.ui.focus.FocusPropertiesScope;
import androidx.compose.runtime.State;
import text.AnnotatedText;
import java.util.List;
import session.SessionEntry;
import sizes.SizeSaver;

			case 4: {
				SessionEntry entry = (SessionEntry) obj;
				this.state.setValue(entry.selected ? entry.primary : entry.fallback);
				break;
			}
			case 5: {
				SizeSaver sizeSaver = (SizeSaver) obj;
				((Function1) this.state.getValue()).invoke(sizeSaver);
				break;
			}
			case 2:
				// A null obj fails here before the stored function is called.
				obj.getClass();
				// For this kind the state holds a Function1, and its Number result is returned as
				// a float.
				return ((Number) ((Function1) this.state.getValue()).invoke(obj)).floatValue();
			case 3: {
				List list = (List) obj;
				MutableState booleanState = this.state;
				// Only kind 3 tolerates a null state. The other kinds dereference it directly.
				if (booleanState != null) {
					booleanState.setValue(list);
				}
				break;
			}
			case 6:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
			case 7:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
			case 8:
				this.state.setValue((androidx.compose.ui.layout.e0_2) obj);
				break;
