/*
 * Supplies one fixed user through a StateFlow that never changes. The user is built from a
 * constant name and FakeSessionRepository.USER_ID, with every other field null or false.
 */
package app.session2;

import java.util.UUID;

import org.jellyfin.sdk.model.api.UserDto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class FakeUserRepository implements ServiceTypeC {
    public final StateFlow currentUser;

    public FakeUserRepository() {
        UUID userId = FakeSessionRepository.USER_ID;
        UserDto userDto = new UserDto("\u672c\u5730\u7528\u6237", null, null, userId, null, false, false, false, null, null,
                null, null, null, null);
        // Only the read-only view is stored, so nothing can replace this user afterwards.
        this.currentUser = kotlinx.coroutines.flow.FlowKt.asStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(userDto));
        timber.log.Timber.Forest.d(Intrinsics.stringPlus("FakeUserRepository initialized - MOCK_MODE active, user: ", userDto.getName()));
    }

    @Override
    public StateFlow currentUser() {
        return currentUser;
    }
}
