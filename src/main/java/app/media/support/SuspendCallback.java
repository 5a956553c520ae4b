/*
 * One suspend lambda type serving three jobs selected by kind. Kind 0 reports an ErrorContext for
 * a SessionWorker's HTTP session, kind 1 reports a Throwable for a NetworkClient, and any other
 * kind runs a step on a v.b_2 value. create copies the captured pair into a fresh instance bound
 * to the given continuation. invoke calls create, runs invokeSuspend with Unit directly and
 * returns Unit.
 */
package app.media.support;

import errors.ErrorContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import network.NetworkClient;
import network.NetworkSession;

import reporting.CrashReporter;

import sessions.SessionWorker;

public final class SuspendCallback extends SuspendLambda implements Function1 {

    /**
     * Chooses the branch in create, invoke and invokeSuspend; create passes it on, except that it
     * rewrites unknown kinds as 2.
     */
    public final int kind;
    /**
     * $defaultImports and $declarations are the first and second captured values, and their types
     * depend on kind.
     */
    public final Object $defaultImports;
    public final Object $declarations;

    public SuspendCallback(Object obj, Object obj2, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.$defaultImports = obj;
        this.$declarations = obj2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendCallback((SessionWorker) this.$defaultImports, (ErrorContext) this.$declarations, continuation, 0);
            case 1:
                return new SuspendCallback((NetworkClient) this.$defaultImports, (Throwable) this.$declarations, continuation, 1);
            default:
                // Any kind other than 0 or 1 is recreated as kind 2, so later calls take the
                // default branches.
                return new SuspendCallback((v.b_2) this.$defaultImports, this.$declarations, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.kind) {
            case 0: {
                // The fresh copy from create runs the body; this instance only carries the
                // captured values.
                SuspendCallback callback = (SuspendCallback) create(continuation);
                Unit unit = Unit.INSTANCE;
                callback.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendCallback callback = (SuspendCallback) create(continuation);
                Unit unit = Unit.INSTANCE;
                callback.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendCallback callback = (SuspendCallback) create(continuation);
                Unit unit = Unit.INSTANCE;
                callback.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // throwOnFailure rethrows when obj is a failed Result, so a failure passed in ends
                // the step before anything is reported.
                ResultKt.throwOnFailure(obj);
                SessionWorker sessionWorker = (SessionWorker) this.$defaultImports;
                // The reporter is taken from the session's own config, and the same session is
                // passed along with the error context.
                CrashReporter.reportError(((NetworkSession) sessionWorker.httpSession).getSessionConfig().reporter, (NetworkSession) sessionWorker.httpSession, (ErrorContext) this.$declarations);
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                NetworkClient networkClient = (NetworkClient) this.$defaultImports;
                // As in kind 0, the reporter comes from the client's config, and the client itself
                // is passed with the Throwable.
                CrashReporter.reportFailure(networkClient.getConfig().reporter, networkClient, (Throwable) this.$declarations);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                v.b_2 animatable = (v.b_2) this.$defaultImports;
                v.b_2.b(animatable);
                Object clamped = v.b_2.a(animatable, this.$declarations);
                // The value returned by v.b_2.a is written to both holders, so the two hold the
                // same value after this step.
                animatable.c.A.setValue(clamped);
                animatable.e.setValue(clamped);
                return unit;
            }
        }
    }
}
