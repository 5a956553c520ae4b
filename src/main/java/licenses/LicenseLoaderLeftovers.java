/*
 * The default branch that stood in licenses.LicenseLoader (kinds other than 0), which nothing in the tree constructs
 * (LicenseListItem builds kind 0 only): an update of a display-preferences entry through a Room DAO, on classes the
 * tree lacks, moved here verbatim with the imports only it uses (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package licenses;

import config.Options;
import converters.MediaConverters;
import model.Entry;
import model.EntryInfo;
import state.Toggle;
import store.Repository;

            default:
                Repository repository = (Repository) this.owner;
                Entry entry = (Entry) this.state;
                Options options = (Options) this.input;
                MediaConverters mediaConverters = (MediaConverters) this.source;
                Toggle toggle = (Toggle) this.extra;
                androidx.room.b_2 dao = (androidx.room.b_2) repository.dao;
                EntryInfo info = mediaConverters.currentEntry();
                // With no current entry the key is null, and that null is written into the
                // options.
                String key = info != null ? info.key() : null;
                // The first copy sets the key and the second sets the toggle state. The dao
                // receives the result of both.
                Options updated = Options.copy(options, null, false, null, key, 31);
                return dao.B(entry, Options.copy(updated, null, toggle.isEnabled(), null, null, 59));
