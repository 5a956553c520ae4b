package app.message

import kotlinx.coroutines.flow.Flow

/**
 * Source of the custom messages shown to the user (CompatUtils.observeCustomMessages collects it
 * while the screen is resumed).
 */
interface CustomMessageRepository {
    fun getMessage(): Flow<Any?>
}
