/*
 * File-private inline suspend extension forwarding two constant strings to api.refreshToken and
 * returning its result.
 */
package app.coroutine3

private suspend inline fun TokenRepository.SecondFetchContinuation() =

	api.refreshToken(
		"API_KEY_PLACEHOLDER",
		"API_SECRET_PLACEHOLDER"
	)
