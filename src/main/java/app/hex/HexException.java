/*
 * Unchecked exception for hex decoding that holds an int kind and a wrapped exception; getCause
 * returns that exception for every kind, so no cause appears unless the field has been set.
 */
package app.hex;

public final class HexException extends IllegalStateException {

    public final int kind;

    public Exception exception;

    public HexException(Exception exception, String message) {
        super(message);
        this.kind = 2;
        this.exception = exception;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        switch (this.kind) {
            case 0:
                return this.exception;
            case 1:
                return this.exception;
            default:
                return this.exception;
        }
    }

    public HexException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
