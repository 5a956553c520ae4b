/*
 * Library code that stood among the kinds of BackgroundTask, moved here whole (NOTES item 14). None of it is the
 * app's own, no project file constructs BackgroundTask with these kinds, and in the build the libraries run their
 * own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: lifecycle's LifecycleCoroutineScopeImpl.register (adds the scope as its lifecycle's observer)
 * - kind 15: a Ktor io channel check
 * - kind 16: the Jellyfin SDK socket's reconnect with backoff
 * The cases of create come first, then those of invokeSuspend, then invoke's case of kind 16.
 */
package app.settings;

import app.socket2.SocketState;
import app.socket2.ActiveStreamState;
import app.socket2.RetryPolicy;
import app.socket2.SocketConnectionManager;
import app.socket2.SocketLogHolder;
import app.media.sync.RetryDelayTask;

            /**
             * Kind 1 wraps the receiver, cast to LifecycleCoroutineScopeImpl, in a fresh task with
             * the given completion and stores input in value, which invokeSuspend's case 1 later
             * reads as the CoroutineScope. A receiver of another type fails here with a
             * ClassCastException.
             */
            case 1: {
                BackgroundTask task = new BackgroundTask((androidx.lifecycle.LifecycleCoroutineScopeImpl) receiver, completion, 1);
                task.value = input;
                return task;
            }
            /**
             * Kinds 15 and 16 follow the same pattern with their own receiver casts; invokeSuspend
             * reads value as a plain object under kind 15 and as a SocketState under kind 16.
             */
            case 15: {
                BackgroundTask task = new BackgroundTask((io.ktor.utils.io.o_2) receiver, completion, 15);
                task.value = input;
                return task;
            }
            case 16: {
                BackgroundTask task = new BackgroundTask((SocketConnectionManager) receiver, completion, 16);
                task.value = input;
                return task;
            }
                case 1: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    androidx.lifecycle.LifecycleCoroutineScopeImpl lifecycleScope = (androidx.lifecycle.LifecycleCoroutineScopeImpl) receiver;
                    androidx.lifecycle.Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                    // Lifecycle.State orders DESTROYED before INITIALIZED, so only a DESTROYED
                    // lifecycle fails this test. In that case no observer is added, and the
                    // context of the scope taken from value is cancelled instead.
                    if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        CoroutineLauncher.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The result is true whenever value is non-null; with a null value it is
                    // whatever h() of the receiver returns.
                    return value == null && !((io.ktor.utils.io.o_2) receiver).h() ? false : true;
                }
                case 16: {
                    SocketConnectionManager socketConnectionManager = (SocketConnectionManager) receiver;
                    SocketState socketState = (SocketState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // Any running connectJob is cancelled on an ActiveStreamState before the retry
                    // check, so this happens even when no reconnect is scheduled.
                    boolean streamEnded = socketState instanceof ActiveStreamState;
                    if (streamEnded) {
                        Job connectJob = socketConnectionManager.connectJob;
                        if (connectJob != null) {
                            connectJob.cancel(null);
                        }
                    }
                    // A reconnect is scheduled only when attempts is positive, connectionInfo is
                    // set and the state is an ActiveStreamState carrying a non-null error;
                    // otherwise Unit is returned and nothing is launched.
                    if (socketConnectionManager.attempts > 0 && socketConnectionManager.connectionInfo != null && streamEnded
                            && ((ActiveStreamState) socketState).error != null) {
                        RetryPolicy retryPolicy = socketConnectionManager.reconnectPolicy;
                        // The post-increment means the exponent is the count before this retry.
                        // The first retry therefore uses backoffFactor to the power 0, which
                        // Math.pow gives as 1.0, and the policy's counter advances on every
                        // scheduled reconnect.
                        int attempt = retryPolicy.attempt++;
                        long initialDelay = retryPolicy.initialDelay;
                        long scaledDelay = kotlin.time.c_2.n(initialDelay, Math.pow(retryPolicy.backoffFactor, attempt));
                        kotlin.time.c_2 delay = new kotlin.time.c_2(scaledDelay);
                        kotlin.time.c_2 minimum = new kotlin.time.c_2(initialDelay);
                        long maxDelay = retryPolicy.maxDelay;
                        kotlin.time.c_2 maximum = new kotlin.time.c_2(maxDelay);
                        // The delay is clamped to the range from initialDelay to maxDelay. A
                        // policy whose initialDelay exceeds maxDelay throws here, before any
                        // logging or launch.
                        if (minimum.compareTo(maximum) > 0) {
                            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                                    + " is less than minimum " + minimum + ".");
                        }
                        // Example: with initialDelay 1000 and maxDelay 30000, a computed 64000
                        // becomes 30000 and a computed 500 becomes 1000.
                        if (delay.compareTo(minimum) < 0) {
                            delay = minimum;
                        } else if (delay.compareTo(maximum) > 0) {
                            delay = maximum;
                        }
                        long delayValue = delay.i;
                        kotlin.time.c_2 retryDelay = new kotlin.time.c_2(delayValue);
                        // The clamped delay is logged and then handed to RetryDelayTask kind 20,
                        // which is launched in the manager's own scope.
                        SocketLogHolder.LOG.log(new DispatchCallback(22, socketConnectionManager, retryDelay));
                        CoroutineLauncher.launch(socketConnectionManager.scope, null, null,
                                new RetryDelayTask(retryDelay, socketConnectionManager, null, 20), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 16: {
                // invoke builds a fresh task through create, with input as the socket state, and
                // runs invokeSuspend with Unit as its result. Case 16's body has no suspension
                // point, so all of it runs before invoke returns Unit.
                BackgroundTask task = (BackgroundTask) create((SocketState) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
