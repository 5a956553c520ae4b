/*
 * Sets attempts and nextRetryAt on the progress_outbox row matching userId and contentKeyLocal,
 * running one statement on the connection passed to invoke and returning Unit. Any throwable,
 * checked or not, passes out unchanged through rethrow.
 */
package app.db.query;

import kotlin.Unit;

public final class ProgressRetryUpdate implements tj.l_2 {
    public final int attempts;
    public final long nextRetryAt;
    public final long userId;
    public final String contentKeyLocal;

    public ProgressRetryUpdate(int attempts, long nextRetryAt, long userId, String contentKeyLocal) {
        this.attempts = attempts;
        this.nextRetryAt = nextRetryAt;
        this.userId = userId;
        this.contentKeyLocal = contentKeyLocal;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            p6.b_2 connection = (p6.b_2) o;
            p6.d_2 statement = connection.b1("UPDATE progress_outbox SET attempts = ?, nextRetryAt = ? WHERE userId = ? AND contentKeyLocal = ?");
            try {
                // Positions 1 to 4 follow the placeholder order in the SQL, so attempts and
                // nextRetryAt come before the two WHERE keys.
                statement.h(1, this.attempts);
                statement.h(2, this.nextRetryAt);
                statement.h(3, this.userId);
                statement.X(4, this.contentKeyLocal);
                statement.W0();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original object; the RuntimeException return type exists only
        // so the caller can write throw before the call.
        throw (T) thrown;
    }
}
