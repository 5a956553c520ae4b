package app.settings

import app.auth.TvQrPairingController

/**
 * The account screen's second pairing button (AccountScreen): kind 2 cancels the TV QR pairing that is shown or
 * being created, through [controller] (which also cancels it on the server). Written from that caller (the class
 * was missing); no other kind is built.
 */
class ControllerAction(@JvmField val kind: Int, @JvmField val controller: TvQrPairingController) : () -> Unit {
    override fun invoke() {
        controller.cancel()
    }
}
