/*
 * An AuthError shared through INSTANCE. Any two InvalidCredentials instances are equal, hashCode
 * returns a constant, and toString prints the class name alone.
 */
package app.emby;



public final class InvalidCredentials extends AuthError
{
    public static final InvalidCredentials INSTANCE;
    
    static {
        INSTANCE = new InvalidCredentials();
    }
    
    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof InvalidCredentials;
    }
    
    @Override
    public int hashCode() {
        return 721405277;
    }
    
    @Override
    public String toString() {
        return "InvalidCredentials";
    }
}
