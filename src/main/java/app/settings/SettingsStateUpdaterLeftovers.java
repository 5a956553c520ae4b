/*
 * Bodies that stood in SettingsStateUpdater.invoke under kinds that no project file constructs (the project builds
 * it with kinds 0, 1, 6, 7 and 9-15): kind 4 (a selected-or-fallback entry) and kind 5 (a size saver handed to a
 * stored function), which may be library code that R8 merged in, with the imports only they use, moved here
 * verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as a
 * leftover.
 */
package app.settings;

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
