package app.session2;

import java.util.UUID;

import org.jellyfin.sdk.model.api.UserDto;

import app.compose.pipeline.Strings;
import zm.t0_2;

public final class FakeUserRepository implements ServiceTypeC {
    public final t0_2 currentUser;

    public FakeUserRepository() {
        UUID userId = FakeSessionRepository.USER_ID;
        // The name is an escaped literal; USER_ID ties this user to the session that
        // FakeSessionRepository holds.
        UserDto userDto = new UserDto("\u672c\u5730\u7528\u6237", null, null, userId, null, false, false, false, null, null,
                null, null, null, null, 16150, null);
        // Set once here and never replaced afterwards.
        this.currentUser = zm.m_2.g(zm.m_2.c(userDto));
        qw.c_2.a.b(Strings.concat("FakeUserRepository initialized - MOCK_MODE active, user: ", userDto.getName()));
    }

    @Override
    public t0_2 currentUser() {
        return currentUser;
    }
}
