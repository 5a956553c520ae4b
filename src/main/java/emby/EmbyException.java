/*
 * A checked exception that carries only a message; callers must catch or declare it.
 */
package emby;

public final class EmbyException extends Exception {

    public EmbyException(String message) {
        super(message);
    }
}
