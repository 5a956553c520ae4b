/*
 * An AuthError carrying an int code. Two instances are equal exactly when their codes match, and
 * the hash is the code's own hash.
 */
package app.emby;




public final class GatewayError extends AuthError
{
    public final int code;
    
    public GatewayError(final int code) {
        this.code = code;
    }
    
    @Override
    public boolean equals(final Object other) {
        return this == other || (other instanceof GatewayError && this.code == ((GatewayError)other).code);
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }
    
    @Override
    public String toString() {
        return "GatewayError(code=" + this.code + ")";
    }
}
