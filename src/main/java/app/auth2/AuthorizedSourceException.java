package app.auth2;

public final class AuthorizedSourceException extends Exception {
    public final String stage;

    public AuthorizedSourceException(Exception cause, String stage) {
        // The stage is built into the message and also kept as a field for callers to inspect.
        super(("Unable to finish authorized source at " + stage), cause);
        vj.l_2.f("stage", stage);
        this.stage = stage;
    }
}
