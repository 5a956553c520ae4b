/*
 * Carries a device id and device name as one immutable value.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class CreateTvLoginPairingRequest(
    val deviceId: String,
    val deviceName: String
)
