/*
 * Empty abstract Function0 type; SocketLogger takes its class name to name the shared logger.
 */
package app.socket;

import kotlin.jvm.functions.Function0;

public abstract class LazyLogMessage implements Function0 {
}
