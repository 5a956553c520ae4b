/*
 * Wraps database transactions, source deletion, device-code token requests, action-mode menus and
 * value emission as suspend extension functions, each handing off to the receiver's members or a
 * helper object. Several follow one shape: they set some state, suspend on an await, then undo
 * that state in a finally block, so cancellation still restores it. The transaction helper commits
 * only when its block returns normally.
 */
package androidx.room

import android.os.Looper
import androidx.compose.ui.text.android.DanmakuSidePanel
import androidx.emoji2.text.ShowMenuRunnable
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.auth.AuthClientHolder
import app.auth2.DeviceAuthSession
import app.baidu.BaiduApi
import app.common.runInTransaction
import app.coroutines.CoroutineLauncher
import app.db.ConnectionTask
import app.events.EventHub
import app.evvanor.EvvaNorTokenPollRequest
import app.evvanor.Session2
import app.home2.HomeViewModel
import app.logging.Logger
import app.markers.NullValues
import app.media.sync.MediaSourceRepositoryImpl
import app.media.sync.SourceDeletion
import app.media.db.MediaDaoHolder
import app.model.ModelEvent
import app.player2.SwitchRunnable
import app.refs.ValueRef
import app.stream.ValueEmitter
import app.tasks2.BackgroundTaskRunner
import app.work.RequestHandler
import app.work.WorkRequest
import ui.content.ContentHost
import ui.content.ContentRequest
import ui.content.ScopeHolder
import ui.menu.ActionModeHost
import ui.menu.MenuActionModeCallback
import ui.menu.MenuBinder
import ui.menu.MenuCallback
import ui.menu.MenuSession
import ui.menu.MenuSpec

/**
 * The transaction is marked successful only after block returns, and it is always ended; if block
 * throws or is cancelled, setTransactionSuccessful is skipped, so endTransaction ends it without
 * that mark.
 */
suspend fun <R> RoomDatabase.withTransactionBody(block: suspend () -> R): R {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

suspend fun RequestHandler.handleRequest(request: WorkRequest): Any? {
    return handle(request)
}

/**
 * The row deletion runs first inside runInTransaction, and a throw there leaves the credentials
 * and preference keys untouched; for sourceId "7" the keys removed are smb_7_username,
 * smb_7_password and smb_7_domain.
 */
suspend fun MediaSourceRepositoryImpl.deleteSource(sourceId: String) {
    val cs = credentialStore
    val db = database
    runInTransaction(db, SourceDeletion(this, sourceId, null))

    // Credentials are only removed once the database deletion has committed.
    cs.clearCredentials(sourceId)

    val editor = cs.preferences.edit()
    editor.remove("smb_${sourceId}_username")
    editor.remove("smb_${sourceId}_password")
    editor.remove("smb_${sourceId}_domain")
    editor.apply()

    Logger.shared.log(
            "[SourceMutation] delete committed sourceId=%s credentialsRemovedAfterDatabase=true",
            sourceId
    )
}

suspend fun MediaSourceRepositoryImpl.setSourceEnabled(source: MediaSourceEntity) {
    setEnabled(source)
}

suspend fun MediaDaoHolder.setMediaEntity(entity: MediaEntity) {
    insert(entity)
}

/**
 * Sends the started session's device code with the device_token grant; the cast throws
 * ClassCastException if primary holds any type other than BaiduApi.
 */
suspend fun DanmakuSidePanel.requestBaiduDeviceToken(startedSession: DeviceAuthSession): Any? {
    val api = primary as BaiduApi
    return api.exchangeCode(
            url = "https://openapi.baidu.com/oauth/2.0/token",
            grantType = "device_token",
            code = startedSession.deviceCode,
            clientId = "YOUR_BAIDU_CLIENT_ID",
            clientSecret = "YOUR_BAIDU_CLIENT_SECRET"
    )
}

/**
 * Sends the session's device code in a token poll request; a secondary of any type other than
 * Session2 fails the cast.
 */
suspend fun AuthClientHolder.requestEvvaNorToken(startedSession: DeviceAuthSession): Any? {
    val client = secondary as Session2
    return client.createTask(
            "https://openapi-account.guangyapan.com/v1/auth/token",
            EvvaNorTokenPollRequest(startedSession.deviceCode)
    )
}

/**
 * Runs operation on a writable connection by passing isReadOnly = false together with a
 * ConnectionTask that wraps it.
 */
suspend fun <R> RoomDatabase.withWriteConnection(operation: suspend () -> R): R {
    return useConnection(isReadOnly = false, ConnectionTask(this, null, operation, 0))
}

internal suspend fun ActionModeHost.runMenuActions(content: ContentRequest) {
    val state = menuState
    val anchor = view
    val session = MenuSession()
    // Both callbacks share the content and are told apart only by their 0 and 1 arguments, and
    // both are bound to the same session.
    var menu: MenuSpec =
            MenuBinder(
                    session,
                    MenuCallback(this, content, 0),
                    MenuCallback(this, content, 1),
                    anchor
            )

    val transform = menuTransform
    if (transform != null) {
        // A null result from the transform keeps the menu built above.
        val transformed = transform.invoke(menu) as MenuSpec?
        if (transformed != null) {
            menu = transformed
        }
    }

    // The action mode has to be started on the view's own thread.
    if (Looper.myLooper() != anchor.handler?.looper) {
        // Off the view's thread, the show runnable is built for this menu and session, kept in
        // showRunnable and posted.
        val show = ShowMenuRunnable(this, menu, session, 19).also { showRunnable = it }
        anchor.post(show)
    } else {
        // If startActionMode returns null, the function returns at once, without awaiting the
        // session or resetting state.
        val mode = anchor.startActionMode(MenuActionModeCallback(menu), 1) ?: return
        actionMode = mode
    }

    try {
        session.channel.await()
    } finally {
        // The finally block also runs on cancellation, so menu state is reset and the action mode
        // is closed on the view's thread either way.
        state.reset()
        if (Looper.myLooper() != anchor.handler?.looper) {
            val hide = hideRunnable ?: SwitchRunnable(11, this).also { hideRunnable = it }
            anchor.post(hide)
        } else {
            actionMode?.finish()
        }

        // Removes a show post that is still pending, so a menu cannot appear after teardown.
        showRunnable?.let(anchor::removeCallbacks)
        actionMode = null
    }
}

/**
 * Publishes h in mutableState only while its signal is awaited; finally sets it back to null, even
 * when the caller is cancelled.
 */
suspend fun ContentHost.collectScope(h: ScopeHolder) {
    val state = mutableState
    try {
        state.value = h
        h.signal.await()
    } finally {
        state.value = null
    }
}

suspend fun EventHub.dispatchEvent(event: ModelEvent) {
    dispatch(event, Unit)
}

/**
 * Runs the background task for this source under a 5000 ms timeout.
 */
suspend fun HomeViewModel.scheduleBackgroundRun(source: MediaSourceEntity): Any? {
    return CoroutineLauncher.runWithTimeout(
            5000L,
            BackgroundTaskRunner(this, source, null, 27)
    )
}

suspend fun ValueEmitter.emitPendingValue(pending: ValueRef) {
    // The marker stands for a pending null value.
    val marker = NullValues.marker
    val value = pending.value
    // Turns the marker back into null before emitting; the ref is cleared only after emit returns,
    // so a throwing emit leaves the pending value in place.
    emit(if (value === marker) null else value)
    pending.value = null
}
