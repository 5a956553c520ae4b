package app.server3

/*
 * Written from their caller (the tree lacks them): the states UserServiceImpl.authenticate emits
 * while a user signs in, beside ServerVersionNotSupported.
 */

/** The sign-in is under way. */
object LoadingState : ServerSelectionState()

/** No usable token (or a fresh sign-in is asked for): the user has to log in. */
object LoginRequired : ServerSelectionState()

/** The user is signed in and stored. */
object Authenticated : ServerSelectionState()

/** The server could not be reached. */
object ConnectionFailed : ServerSelectionState()

/** The server refused the sign-in or failed answering it. */
data class AuthenticationFailed(val error: Exception) : ServerSelectionState()
