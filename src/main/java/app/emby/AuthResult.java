package app.emby;

/**
 * Outcome of one Emby/Jellyfin password login (EmbyAuthenticator): SuccessResult with the user id,
 * access token and server name, or FailedResult with an AuthError. Nothing else extends it.
 */
public abstract class AuthResult {
}
