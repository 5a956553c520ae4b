package app.smb;

/**
 * Abstract base class for SMB exceptions.
 */
public abstract class SmbException extends Exception {

    /**
     * Abstract, so only concrete subclasses can be thrown; message and cause pass straight
     * through.
     */
    public SmbException(String str, Throwable th) {
        super(str, th);
    }
}
