package preferences;

import app.keys.PreferenceStore;

/**
 * Base class for [PreferenceStore] implementations.
 */
public abstract class PreferenceStoreBase extends PreferenceStore {
}
