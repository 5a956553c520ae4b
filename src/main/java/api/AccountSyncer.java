/*
 * Runs an account sync only while an injected flag is true, moving the work, held in an
 * AsyncTaskContinuation built over this object, onto the IO dispatcher. The repository and AuthApi
 * fields are kept for that work, and the AppScope argument is accepted but not stored.
 */
package api;

import app.util.ResumeHandle;

import core.UnitValue;

import launcher.CoroutineLauncher;

import app.remote.MediaRepository;

import app.di4.DependencyProvider;

import scheduler.IoDispatcher;

import scope.AppScope;

import suspension.SuspendMarker;

public final class AccountSyncer {

    public final DependencyProvider enabledFlag;

    public final MediaRepository repository;

    public final AuthApi coordinator;

    public AccountSyncer(
            MediaRepository repository,
            AuthApi coordinator,
            DependencyProvider enabledFlag,
            AppScope scope
    ) {
        super();

        this.repository = repository;
        this.coordinator = coordinator;
        this.enabledFlag = enabledFlag;
    }

    // Runs the sync on the IO dispatcher only while the flag is enabled.
    public final Object sync(ResumeHandle continuation) {
        // The provider's value is cast and unboxed as a Boolean, so it must be a non-null Boolean;
        // when it is false the method returns Unit without switching threads.
        if ((Boolean) enabledFlag.get()) {
            Object result = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new AsyncTaskContinuation(this, null, 0), continuation);
            // COROUTINE_SUSPENDED is passed straight back so the caller suspends; any other result
            // is replaced by Unit.
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return UnitValue.INSTANCE;
    }
}
