/*
 * Checked exception that carries a message and an underlying cause.
 */
package app.report.sender;

public final class ReportSenderException extends Exception {
    public ReportSenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
