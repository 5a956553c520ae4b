/*
 * Carries the state of the suspending v_2.b across its suspension points, keeping values such as
 * the input, user info, source, token, token response and current step between resumes.
 * invokeSuspend stores the outcome, sets the top bit of state to mark a resumed call and calls b
 * again with this continuation.
 */
package app.auth2;

import androidx.compose.ui.text.android.v_2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import app.baidu.dto.TokenResponse;
import app.baidu.dto.UserInfoResponse;

import app.coroutines2.c_2;

public final class AuthLoadContinuation extends c_2 {
    public String input;
    public UserInfoResponse userInfo;
    public MediaSourceEntity source;
    public String token;
    public Object result;
    public int state;
    public DeviceAuthSession currentStep;
    public TokenResponse tokenResponse;
    public final v_2 owner;

    public AuthLoadContinuation(v_2 owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return owner.b(null, this);
    }
}
