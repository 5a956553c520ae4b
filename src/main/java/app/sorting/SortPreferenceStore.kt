package app.sorting

import android.content.Context
import android.content.SharedPreferences
import sorting.MediaSortSelection

/**
 * The sort chosen for one folder of a source (keys such as "sort.emby.<source>.<folder>"), kept
 * in the app's preferences as MediaSortSelection.toKey() ("name:ascending", "year:descending").
 * Written from its callers: FileBrowserViewModel reads it before loading an Emby folder and the
 * browser's sort dialog (OptionClickListener) stores the user's choice. The media grid
 * (AllMediaGridActivity) keeps its per-category sort in the "media_grid_options" preferences.
 */
class SortPreferenceStore(val preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences("media_grid_options", Context.MODE_PRIVATE))

    /** The stored selection, or null when none is stored or the stored key is unknown. */
    fun get(key: String): MediaSortSelection? {
        val value = preferences.getString(key, null) ?: return null
        return MediaSortSelection.ALL.firstOrNull { it.toKey() == value }
    }

    /** The same as [get]: the media grid's name for the read. */
    fun load(key: String): MediaSortSelection? = get(key)

    fun set(key: String, selection: MediaSortSelection) {
        preferences.edit().putString(key, selection.toKey()).apply()
    }
}
