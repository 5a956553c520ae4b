package account

import androidx.compose.runtime.Immutable

/**
 * A TV login pairing: the QR code shows loginUrl and the account screen shows userCode beside it; the
 * TV polls with pairingId and pollSecret every pollIntervalSeconds until expiresAt (epoch millis).
 */
@Immutable
data class TvLoginPairingResponse(
    val pairingId: String,
    val pollSecret: String,
    val loginUrl: String,
    val pollIntervalSeconds: Int,
    val expiresAt: Long,
    val userCode: String = ""
)
