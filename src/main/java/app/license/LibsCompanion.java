/*
 * Returns the singleton LibsSerializer as the KSerializer for Libs.
 */
package app.license;

import annotations.LocalizedName;

import kotlinx.serialization.KSerializer;

public final class LibsCompanion {
    @LocalizedName
    public final KSerializer<Libs> serializer() {
        return LibsSerializer.INSTANCE;
    }
}
