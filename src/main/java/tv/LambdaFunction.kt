package tv

import kotlin.time.Duration.Companion.seconds

/**
 * The default seek increments of the playback set-up (app/di/KoinModuleDefinitions kind 19), used
 * where the install hook set none: 17 seek back, 18 seek forward, 10 seconds each, the step the
 * app's players (app/player2/PlayerActions, app/module2/MpvBackend) announce. Written from its
 * caller; a boxed kotlin.time.Duration, as the set-up's own providers return.
 */
class LambdaFunction(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        17, 18 -> 10.seconds
        else -> throw IllegalArgumentException("LambdaFunction kind $kind")
    }
}
