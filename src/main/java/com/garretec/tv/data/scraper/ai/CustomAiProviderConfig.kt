/*
 * Holds the settings for a user-set AI endpoint, with a usability check and a log-safe string
 * form.
 */
package com.garretec.tv.data.scraper.ai

import android.support.v4.media.session.CustomAiEndpoint
import androidx.compose.runtime.Immutable

@Immutable
data class CustomAiProviderConfig(
    val enabled: Boolean = false,
    val baseURL: String = "",
    val model: String = "",
    val apiKey: String = "",
    val timeoutSeconds: Int = 15,
    val supportsReasoning: Boolean = false,
) {
    /**
     * True only when sanitizeEndpoint accepts baseURL, model and key are non-blank, the timeout is
     * 5..30 s and the key has no line breaks. enabled is not checked.
     */
    val isConfigured: Boolean
        get() = CustomAiEndpoint.sanitizeEndpoint(baseURL) != null &&
            model.isNotBlank() &&
            apiKey.isNotBlank() &&
            timeoutSeconds in 5..30 &&
            !apiKey.contains('\n') &&
            !apiKey.contains('\r')

    // The API key itself is never printed, only whether one is set.
    override fun toString(): String {
        return "CustomAIProviderConfig(enabled=$enabled, hasKey=${apiKey.isNotBlank()}, " +
            "timeoutSeconds=$timeoutSeconds)"
    }
}
