/*
 * Declares a dialog contract that adds show and dismiss to RemoteFavorites.
 */
package app.dialogs

import androidx.appcompat.widget.e0_2
import app.favorites.RemoteFavorites
import app.tv.coroutines.LocalPath

interface DialogView : RemoteFavorites {

	fun show(fragmentManager: e0_2, cancelable: LocalPath)

	fun dismiss()
}
