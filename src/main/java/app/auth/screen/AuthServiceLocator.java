/*
 * Resolves one of the screen's dependencies from its Koin scope on demand, with the index picking
 * the type: 0 gives UserSessionManager, 1 ServerUserRepository and 2 AuthPreferences. The result
 * is returned untyped, so callers must cast it to the type that matches the index they chose.
 */
package app.auth.screen;

import app.auth4.AuthPreferences;
import app.di.UiDataHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.session2.AuthRepository;
import app.session2.ServerUserRepository;
import app.session2.UserSessionManager;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

public final class AuthServiceLocator implements Function0 {
    public final int index;
    public final AuthPreferencesScreen screen;

    public AuthServiceLocator(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.index = i;
        this.screen = authPreferencesScreen;
    }

    @Override // app.functions.Function0
    public final Object d() {
        switch (this.index) {
            case 0:
                return UiDataHelpers.getKoinScope(this.screen).a(Reflection.a.b(UserSessionManager.class), null, null);
            case 1:
                return UiDataHelpers.getKoinScope(this.screen).a(Reflection.a.b(ServerUserRepository.class), null, null);
            case 2:
                return UiDataHelpers.getKoinScope(this.screen).a(Reflection.a.b(AuthPreferences.class), null, null);
            default:
                // Any index other than 0 to 2, not only 3, lands here and yields AuthRepository.
                return UiDataHelpers.getKoinScope(this.screen).a(Reflection.a.b(AuthRepository.class), null, null);
        }
    }
}
