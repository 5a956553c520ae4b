/*
 * Exposes one fixed UserDto named 本地用户 through a state holder that is built once in the
 * constructor and returned unchanged by getUserState.
 */
package app.auth;

import org.jellyfin.sdk.model.api.UserDto;

import ym.u0_2;

/**
 * 本地播放器自用用户仓库，替代 Jellyfin 远程用户管理。
 *
 * 返回一个固定的本地用户对象，不做任何网络请求。
 */
public final class FakeUserRepository implements ResolvedInput {
    public final u0_2 userState;

    public FakeUserRepository() {
        // The user ID is FakeSessionRepository.sessionUserId, so this user matches the session
        // that repository reports.
        UserDto fakeUser = new UserDto("本地用户", null, null, FakeSessionRepository.sessionUserId, null, false, false, false, null, null, null, null, null, null, 16150, null);
        this.userState = ym.n_2.g(ym.n_2.c(fakeUser));
        pw.c_2.a.b("FakeUserRepository initialized - MOCK_MODE active, user: " + fakeUser.getName());
    }

    @Override
    public u0_2 getUserState() {
        return userState;
    }
}
