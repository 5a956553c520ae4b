/*
 * Bodies that stood in SettingsStateUpdater.invoke under kinds that no project file constructs (the project builds
 * it with kinds 0, 1 and 12-15): kind 4 (a selected-or-fallback entry) and kind 5 (a size saver handed to a
 * stored function), which may be library code that R8 merged in, with the imports only they use, moved here
 * verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a
 * leftover. Also kinds 2, 3 and 7 (a stored function's float, a list state, a size state), which nothing builds,
 * 6 and 8 (size states), which only kept-out copies build, and 9-11 (the home rows' top-edge focus exit and a search
 * text state), which only the not-yet app/loader/SearchScreenContent, outside the start, builds.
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
			case 9: {
				FocusEvent focusEvent = (FocusEvent) obj;
				Intrinsics.checkNotNullParameter(focusEvent, "<this>");
				State state = this.state;
				RowsSupportFragment rowsSupportFragment = (RowsSupportFragment) state.getValue();
				boolean atTop = rowsSupportFragment != null && rowsSupportFragment.q0() <= 0;
				// Leaving the rows upwards from the first row: reset the selection and drop focus.
				if (focusEvent.direction() == 5 && atTop) {
					// The state is read again and null-checked before each step instead of reusing
					// rowsSupportFragment.
					RowsSupportFragment scrollTarget = (RowsSupportFragment) state.getValue();
					if (scrollTarget != null) {
						scrollTarget.y0(0, true);
					}
					RowsSupportFragment clearTarget = (RowsSupportFragment) state.getValue();
					if (clearTarget != null) {
						View view = clearTarget.r0();
						if (view != null) {
							view.clearFocus();
						}
					}
				} else {
					// Any other direction, or leaving while not at the top, cancels the focus
					// event.
					focusEvent.cancel();
				}
				break;
			}
			case 10: {
				String str = (String) obj;
				Intrinsics.checkNotNullParameter(str, "it");
				MutableState booleanState = this.state;
				booleanState.setValue(AnnotatedText.copyWithText((AnnotatedText) booleanState.getValue(), str));
				break;
			}
			case 11: {
				FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) obj;
				Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
				// The onEnter handler is this class with kind 9, sharing the same state.
				focusPropertiesScope.setOnEnter(new SettingsStateUpdater(this.state, 9));
				break;
			}
