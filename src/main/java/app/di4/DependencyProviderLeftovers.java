package app.di4;

import app.auth.SessionManager;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Leftover (built, though nothing calls it): DependencyProvider's former default branch (kinds 3 and up, the
 * session's isAccessTokenUsable check), moved here verbatim. Only app/di4/ServiceDefinitions2, a copy
 * of app/di/KoinModuleDefinitions, built those kinds.
 */
final class DependencyProviderLeftovers {
	static Object invoke(int kind, Scope scope) {
		switch (kind) {
			default:
				return ((SessionManager) scope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null)).isAccessTokenUsable();
		}
	}
}
