/*
 * Declares three MediaProgressInfo callbacks with empty default bodies, so implementers override
 * only the ones they need.
 */
package app.listeners2

import app.progress.MediaProgressInfo

interface ViewListener {

	fun onShow(info: MediaProgressInfo) {}

	fun onHide(info: MediaProgressInfo) {}

	fun onBind(info: MediaProgressInfo) {}
}
