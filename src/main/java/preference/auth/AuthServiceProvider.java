/*
 * Resolves the screen's dependencies from its Koin scope, with the kind selecting the type. Kind 0
 * gives AuthRepository, 1 gives AuthRepository2, 2 gives AuthPreferences, and any other value
 * gives LibraryRepository. These are the types that AuthOptionsBuilder casts the screen's first to
 * fourth sections to.
 */
package preference.auth;

import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.auth.LibraryRepository;

import app.di2.AppUtils;

import auth.AuthPreferences;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import functions.Supplier;

import runtime.ClassRefs;

public final class AuthServiceProvider implements Supplier {
    public final int kind;
    public final AuthPreferencesScreen screen;

    public AuthServiceProvider(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.kind = i;
        this.screen = authPreferencesScreen;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AuthPreferencesScreen authPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                // Every get call does a new scope lookup with a null qualifier and null
                // parameters, and this class keeps no result between calls.
                return AppUtils.getKoinScope(authPreferencesScreen).get(ClassRefs.factory.classRef(AuthRepository.class), null, null);
            case 1:
                return AppUtils.getKoinScope(authPreferencesScreen).get(ClassRefs.factory.classRef(AuthRepository2.class), null, null);
            case 2:
                return AppUtils.getKoinScope(authPreferencesScreen).get(ClassRefs.factory.classRef(AuthPreferences.class), null, null);
            default:
                return AppUtils.getKoinScope(authPreferencesScreen).get(ClassRefs.factory.classRef(LibraryRepository.class), null, null);
        }
    }
}
