package app.text2;

import java.nio.charset.MalformedInputException;

import vj.l_2;

public final class MalformedTextException extends MalformedInputException {
    public final String message;

    public MalformedTextException(String message) {
        // The input length is fixed at 0; the text lives in message, which getMessage returns.
        super(0);
        l_2.f("message", message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
