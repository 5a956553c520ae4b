package app.speech

import media.InternalApi

/**
 * Member-less interface, so implementing it adds no methods to a class.
 */
@InternalApi
interface Marker
