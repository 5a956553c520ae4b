/*
 * Empty abstract base for socket states such as MessageState.
 */
package app.socket2;

public abstract class SocketState {
}
