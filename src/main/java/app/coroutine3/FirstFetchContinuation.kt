/*
 * File-private suspend extension that returns the result of api.refreshToken called with two
 * constant string arguments.
 */
package app.coroutine3

private suspend inline fun TokenRepository.FirstFetchContinuation() =
	api.refreshToken(
		"API_KEY_PLACEHOLDER",
		"API_SECRET_PLACEHOLDER"
	)
