package markers2

import app.compose.runtime.g1_2

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
@g1_2
interface Tagged
