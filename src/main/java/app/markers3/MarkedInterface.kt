package app.markers3

import app.media.internal.InternalApi

/**
 * Has no members, so it only tags the implementing types.
 */
@InternalApi
interface MarkedInterface
