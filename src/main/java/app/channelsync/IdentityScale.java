/*
 * Maps every float to itself; for example, 2.5 maps to 2.5.
 */
package app.channelsync;

public final class IdentityScale implements FloatMapping {
    @Override
    public final float map(float f) {
        return f;
    }
}
