/*
 * Returns the shared TimestampUpdateSerializer.INSTANCE as the serializer for TimestampUpdate.
 */
package app.smb2;

public final class TimestampUpdateCompanion {
    @mv.r_2
    public final ln.i_2<TimestampUpdate> serializer() {
        return TimestampUpdateSerializer.INSTANCE;
    }
}
