/*
 * Holds a user's Id and Name, both optional; equality, hashing and text output use both fields.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyUser {
    @org.jetbrains.annotations.NotNull
    public static final EmbyUserCompanion Companion = new EmbyUserCompanion();
    public final String name;
    public final String userId;

    /**
     * seen0 is the presence mask from EmbyUserSerializer: bit 1 keeps userId and bit 2 keeps name,
     * while a clear bit forces null whatever was passed. With seen0 = 2, only name is kept.
     */
    public EmbyUser(int seen0, String userId, String name) {
        if ((seen0 & 1) == 0) {
            this.userId = null;
        } else {
            this.userId = userId;
        }
        if ((seen0 & 2) == 0) {
            this.name = null;
            return;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbyUser)) {
            return false;
        }
        EmbyUser embyUser = (EmbyUser) other;
        if (!Intrinsics.areEqual(this.userId, embyUser.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, embyUser.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.userId;
        // Nulls hash as 0, so two users with both fields null are equal and both hash to 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmbyUser(Id=" + this.userId + ", Name=" + this.name + ")";
    }
}
