/*
 * A CancellationException whose kind decides how its stack trace is filled: kind 2 skips stack
 * capture, any other kind records it as usual.
 */
package app.queue;

import java.util.concurrent.CancellationException;

import trace.StackTraces;

public final class StackFreeCancellationException extends CancellationException {
    public final int kind;

    public StackFreeCancellationException(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (this.kind) {
            case 2:
                // The stack is set to StackTraces.EMPTY and the walk is skipped, so kind 2 costs
                // no trace.
                setStackTrace(StackTraces.EMPTY);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
