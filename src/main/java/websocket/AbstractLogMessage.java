/*
 * Memberless abstract Function0; LoggerHolder names its logger after this class.
 */
package websocket;

public abstract class AbstractLogMessage implements kotlin.jvm.functions.Function0 {
}
