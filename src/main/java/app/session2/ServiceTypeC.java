package app.session2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Written from its callers (the tree lacks it): the user repository that the Koin definitions and
 * the user screens look up; currentUser() holds the signed-in UserDto. FakeUserRepository serves
 * it in mock mode.
 */
public interface ServiceTypeC {
    StateFlow currentUser();
}
