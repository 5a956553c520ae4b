/*
 * Library code that stood among the tasks of androidx/lifecycle/s_2 (a merged suspend-lambda class), moved
 * here whole (NOTES item 14), with their create and invoke cases: task 0 (androidx.lifecycle's
 * LifecycleCoroutineScopeImpl registering itself with its lifecycle), task 14 (a Ktor io channel check) and
 * task 15 (the Jellyfin SDK socket API's reconnect with backoff after a lost connection). No project file
 * builds s_2 with these tasks, and in the build the libraries run their own classes. Kept out of the build
 * as a copy. The switches around them are s_2.create(), invoke() and invokeSuspend().
 */
package androidx.lifecycle;

import viewmodel.DelayedTask;
import app.connection.BackoffPolicy;
import websocket.ConnectionLost;
import websocket.ConnectionState;
import websocket.WebSocketLog;
import app.connection.WebSocketManager;
			case 0: {
				s_2 create = new s_2((t_2) this.capturedArg, continuation, 0);
				create.receiver = obj;
				return create;
			}
			case 14: {
				s_2 create6 = new s_2((io.ktor.utils.io.o_2) this.capturedArg, continuation, 14);
				create6.receiver = obj;
				return create6;
			}
			case 15: {
				s_2 create7 = new s_2((WebSocketManager) this.capturedArg, continuation, 15);
				create7.receiver = obj;
				return create7;
			}
			case 0: {
				final s_2 create = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a = Unit.INSTANCE;
				create.invokeSuspend(a);
				return a;
			}
			case 14: {
				return ((s_2) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 15: {
				final s_2 create11 = (s_2) this.create((ConnectionState) o, (Continuation) o2);
				final Unit a11 = Unit.INSTANCE;
				create11.invokeSuspend(a11);
				return a11;
			}
		if (i == 0) {
			CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
			t_2 scopeImpl = (t_2) this.capturedArg;
			a0_2 registry = scopeImpl.i;
			// When registry.d has reached r_2.INITIALIZED, scopeImpl is handed to registry.a.
			// Otherwise the calling scope's context is cancelled and nothing is handed over.
			if (registry.d.compareTo(r_2.INITIALIZED) >= 0) {
				registry.a(scopeImpl);
			} else {
				CoroutineLauncher.cancel(coroutineScope.getCoroutineContext(), null);
			}
			return Unit.INSTANCE;
		}
		if (i == 14) {
			CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// A non-null receiver yields true without calling h().
			return this.receiver != null || ((io.ktor.utils.io.o_2) this.capturedArg).h();
		}
		if (i == 15) {
			WebSocketManager webSocketManager = (WebSocketManager) this.capturedArg;
			ConnectionState connectionState = (ConnectionState) this.receiver;
			CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// The heartbeat is cancelled on every loss, including losses that will not be retried.
			boolean lost = connectionState instanceof ConnectionLost;
			if (lost) {
				CoroutineJob coroutineJob = webSocketManager.heartbeatJob;
				if (coroutineJob != null) {
					coroutineJob.cancel(null);
				}
			}
			// A reconnect is scheduled only with a positive reconnectLimit, a known endpoint and a
			// loss that carries a cause. A ConnectionLost with a null cause ends the connection.
			if (webSocketManager.reconnectLimit > 0 && webSocketManager.endpoint != null && lost && ((ConnectionLost) connectionState).cause != null) {
				BackoffPolicy backoff = webSocketManager.backoff;
				// attempt is read before it is incremented. The first retry uses multiplier to the
				// power 0, and the counter is never reset in this task.
				int attempt = backoff.attempt++;
				long initialDelay = backoff.initialDelay;
				final long n = kotlin.time.c_2.n(initialDelay, Math.pow(backoff.multiplier, attempt));
				kotlin.time.c_2 delay = new kotlin.time.c_2(n);
				kotlin.time.c_2 minDelay = new kotlin.time.c_2(initialDelay);
				kotlin.time.c_2 maxDelay = new kotlin.time.c_2(backoff.maxDelay);
				// initialDelay above maxDelay is a configuration error and throws here instead of
				// scheduling a retry.
				if (minDelay.compareTo(maxDelay) > 0) {
					throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxDelay + " is less than minimum " + minDelay + ".");
				}
				// The candidate delay is clamped to [initialDelay, maxDelay]. With initialDelay 1s
				// and maxDelay 30s, a candidate of 32s becomes 30s and one of 0.5s becomes 1s.
				if (delay.compareTo(minDelay) < 0) {
					delay = minDelay;
				} else if (delay.compareTo(maxDelay) > 0) {
					delay = maxDelay;
				}
				kotlin.time.c_2 retryDelay = new kotlin.time.c_2(delay.i);
				WebSocketLog.logger.debug(new u1_2(15, webSocketManager, retryDelay));
				// The retry runs as a separate job in the manager's scope, so this collector
				// returns at once.
				CoroutineLauncher.launch(webSocketManager.scope, null, null, new DelayedTask(retryDelay, webSocketManager, null, 13), 3);
			}
			return Unit.INSTANCE;
		}
