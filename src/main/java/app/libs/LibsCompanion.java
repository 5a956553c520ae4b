/*
 * Hands out LibsSerializer.INSTANCE as the i_2 serializer for Libs.
 */
package app.libs;

import ln.i_2;

import mv.r_2;

public final class LibsCompanion {
    @r_2
    public final i_2<Libs> serializer() {
        return LibsSerializer.INSTANCE;
    }
}
