/*
 * Resumes the suspending v_2.f: invokeSuspend stores the outcome, sets the top bit of label to
 * mark a resumed call, and re-enters f with this same continuation.
 */
package app.auth2;

import androidx.compose.ui.text.android.v_2;

import app.coroutines2.c_2;

public final class AuthContinuation extends c_2 {
    public int label;
    public Object result;
    public final v_2 owner;

    public AuthContinuation(v_2 owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.f(this);
    }
}
