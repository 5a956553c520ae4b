package app.smb;

/**
 * Field-less match outcome exposed as four shared constants, each created once in the static
 * initializer. They carry no data of their own, so callers tell the cases apart by reference
 * against these fields.
 */
public final class MatchNotFound extends MatchResult {
    public static final MatchNotFound noCandidates;
    public static final MatchNotFound noMatch;
    public static final MatchNotFound skipped;
    public static final MatchNotFound unknownError;

    static {
        MatchNotFound matchNotFound = new MatchNotFound();
        noMatch = matchNotFound;
        MatchNotFound matchNotFound2 = new MatchNotFound();
        noCandidates = matchNotFound2;
        MatchNotFound matchNotFound3 = new MatchNotFound();
        unknownError = matchNotFound3;
        MatchNotFound matchNotFound4 = new MatchNotFound();
        skipped = matchNotFound4;
    }
}
