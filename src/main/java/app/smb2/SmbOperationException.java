/*
 * Abstract checked exception base that passes a message and a cause on to Exception.
 */
package app.smb2;

/**
 * SMB 操作自定义异常基类。
 */
public abstract class SmbOperationException extends Exception {
    public SmbOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
