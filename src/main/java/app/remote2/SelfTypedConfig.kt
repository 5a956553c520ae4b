/*
 * Declares an empty internal interface whose T must be its own subtype, with Options bounded by
 * MediaUtils.
 */
package app.remote2

import app.media.support.MediaUtils

internal interface SelfTypedConfig<T : SelfTypedConfig<T, Options>, Options : MediaUtils>
