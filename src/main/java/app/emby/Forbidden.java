/*
 * An AuthError for refused access; all instances are equal, share one constant hash code and print
 * one fixed reason text.
 */
package app.emby;



public final class Forbidden extends AuthError
{
    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof Forbidden;
    }

    @Override
    public int hashCode() {
        return -722630817;
    }

    @Override
    public String toString() {
        return "Forbidden(reason=" + "服务器拒绝访问。可能原因：IP限制、用户被封禁、或需要特殊认证。" + ")";
    }
}
