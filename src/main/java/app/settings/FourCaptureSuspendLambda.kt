package app.settings

import account.CreateTvLoginPairingRequest
import account.TvLoginPairingResponse
import account.TvLoginPollRequest
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import app.auth.AuthBootstrap
import app.auth.PairingStatus
import app.auth.TvLoginState
import app.auth.TvQrPairingController
import app.emby.Session
import app.font.FontSettings
import app.media5.QrAndSecureStore
import app.player2.QualitySwitchRequest
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import emby.EmbyDetailRepository
import emby.EmbyPathParser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Suspend bodies by [kind], over the captured [first] to [fourth]. Written from its callers (the class was missing):
 * - 0: the interface font save ([DetailsUpdate] mode 0), as app.tasks.ResumableTask kind 22 in the other rendering:
 *   [BackgroundTask] kind 6 saves the font [second] on the IO dispatcher with the application context of [first];
 *   then the callback [third] runs, or on failure the guard [fourth] is cleared and a toast tells so;
 * - 6: the favourites sync after sign-in ([AuthBootstrap.runIfEnabled] runs it on the IO dispatcher):
 *   [AccountSyncCoroutine.syncFavorites] of the bootstrap [first];
 * - 7: a new TV QR pairing ([AccountScreen.startPairing] launches it in the controller's scope): the previous
 *   pairing [first], if any, is cancelled on the server, a pairing for the device name [second] and id [fourth] is
 *   created through the controller [third], shown as WAITING and polled until it ends; a failed creation is FAILED;
 * - 8: the licence screen's copy (licenses/LicenseLoader): the text [third] under the label [second] goes to the
 *   Compose clipboard [first]; below API 33, where the system shows no confirmation, a toast on the context [fourth];
 * - 23: the Emby session of the emby:// media path [first] through the detail repository [second], with the path's
 *   item id, or null when the path names no Emby item or its source has no credentials (the player's progress
 *   report, app.player2.EmbyReportStarter, runs it on the IO dispatcher);
 * - the QR effects (the three- and four-value constructors): the account screen's QR bitmap [first] follows the
 *   login URL of the pairing state [second]; the cloud sign-in's QR bitmap [third] is drawn from the content
 *   [first], with the log tag [second]. A QR code that cannot be drawn leaves the bitmap null.
 * - 21: a picture-quality switch whose source the player could not play (app.player2.LocalPlayerListener) goes back
 *   to the source URL [third] read before the stop, through the player fragment [first]'s rollback of the switch
 *   [fourth] (it restarts at the switch's position).
 * Only kind 23 has a result; the others give null.
 */
internal class FourCaptureSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Pair<Session, String>? {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, null, null, completion, kind)

    /** The account screen's QR effect: the bitmap state [first] and the pairing state [second]. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?) :
        this(first, second, null, null, completion, ACCOUNT_QR)

    /** The cloud sign-in's QR effect: the content [first], the log tag [second] and the bitmap state [third]. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?) :
        this(first, second, third, null, completion, CLOUD_QR)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Pair<Session, String>? {
        when (kind) {
            0 -> {
                val context = first as Context
                val save = BackgroundTask(context.applicationContext, second as FontSettings, null, 6)
                if (withContext(Dispatchers.IO, save as suspend CoroutineScope.() -> Boolean)) {
                    (third as () -> Unit)()
                } else {
                    (fourth as MutableState<Boolean>).value = false
                    Toast.makeText(context, com.garretec.tv.R.string.interface_font_save_failed, Toast.LENGTH_LONG).show()
                }
            }
            6 -> AccountSyncCoroutine().syncFavorites(first as AuthBootstrap)
            7 -> createPairing(first as TvLoginPairingResponse?, second as String, third as TvQrPairingController, fourth as String)
            8 -> {
                // The label and the text are handed on as they are.
                val data = ClipData.newPlainText(second as String?, third as String?)
                (first as Clipboard).setClipEntry(ClipEntry(data))
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(fourth as Context, com.garretec.tv.R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
                }
            }
            21 -> {
                val fragment = first as LocalVideoPlayerFragment
                fragment.sourceUrl = third as String? ?: fragment.sourceUrl
                fragment.rollBackManualQuality(fourth as QualitySwitchRequest)
            }
            23 -> {
                val ref = EmbyPathParser.parse(first as String) ?: return null
                val session = (second as EmbyDetailRepository).sessionFor(ref, null) ?: return null
                return session to ref.itemId
            }
            ACCOUNT_QR -> {
                val url = (second as State<TvLoginState>).value.pairing?.loginUrl
                (first as MutableState<Bitmap?>).value = if (url == null) null else qrBitmap(url)
            }
            CLOUD_QR -> {
                // The content is null until the sign-in session exists; no QR code is drawn then.
                val bitmap = (first as String?)?.let { qrBitmap(it) }
                Timber.d("[%s] QR code drawn=%s", second, bitmap != null)
                (third as MutableState<Bitmap?>).value = bitmap
            }
            else -> throw IllegalStateException("FourCaptureSuspendLambda kind $kind is not written yet")
        }
        return null
    }

    private suspend fun qrBitmap(content: String): Bitmap? =
        withContext(Dispatchers.Default) { QrAndSecureStore.createQrBitmap(QR_SIZE, content) }

    private suspend fun createPairing(previous: TvLoginPairingResponse?, name: String, controller: TvQrPairingController, deviceId: String) {
        if (previous != null) {
            try {
                controller.api.cancelPairing(previous.pairingId, TvLoginPollRequest(previous.pollSecret))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // The old pairing then expires on the server.
                Timber.w(error, "[Auth][TvQr] cancelling the previous pairing failed id=%s", previous.pairingId.takeLast(8))
            }
        }
        val pairing = try {
            controller.api.createPairing(CreateTvLoginPairingRequest(deviceId, name))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.e(error, "[Auth][TvQr] pairing creation failed")
            controller.mutableState.value = TvLoginState(PairingStatus.FAILED, 5)
            return
        }
        val seconds = ((pairing.expiresAt - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L).toInt()
        controller.mutableState.value = TvLoginState(pairing, PairingStatus.WAITING, seconds)
        Timber.i("[Auth][TvQr] pairing created id=%s expiresIn=%ds", pairing.pairingId.takeLast(8), seconds)
        controller.pollPairing(pairing)
    }

    private companion object {
        const val ACCOUNT_QR = -1
        const val CLOUD_QR = -2
        /** The side of the QR bitmaps in pixels, as the other QR screens draw them. */
        const val QR_SIZE = 512
    }
}
