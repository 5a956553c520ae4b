package session

/**
 * The session store that the auth module (app/module2/KoinModuleFactory kind 20) registers as a
 * single, made by app/di/DefinitionDispatcher kind 28 as an app.session2.AuthInterceptor. Written from
 * those callers: nothing asks it for a member, so it declares none.
 */
interface SessionStore
