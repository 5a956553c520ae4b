package app.markers3

import androidx.compose.runtime.Stable as InternalApi

/**
 * Has no members, so it only tags the implementing types.
 */
@InternalApi
interface MarkedInterface
