/*
 * User implementation holding an id, server id, name, access token and image tag, each returned
 * unchanged by its getter. withAccessToken builds a new PublicUser with only the token replaced
 * and leaves this one as is. equals and hashCode cover all five fields, so a new token makes the
 * copy unequal to the original.
 */
package app.server3;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class PublicUser extends User {
    public final UUID id;
    public final UUID serverId;
    public final String name;
    public final String accessToken;
    public final String imageTag;

    public PublicUser(UUID id, UUID serverId, String name, String accessToken, String imageTag) {
        super();
        // Only id is checked; serverId, name, accessToken and imageTag may be null here.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.serverId = serverId;
        this.name = name;
        this.accessToken = accessToken;
        this.imageTag = imageTag;
    }

    @Override
    public String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public String getImageTag() {
        return this.imageTag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public UUID getServerId() {
        return this.serverId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublicUser)) {
            return false;
        }
        PublicUser publicUser = (PublicUser) other;
        // id is non-null from construction, so this reduces to UUID.equals; the other fields may
        // be null on either side.
        if (!Intrinsics.areEqual(this.id, publicUser.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverId, publicUser.serverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, publicUser.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, publicUser.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageTag, publicUser.imageTag)) {
            return false;
        }
        return true;
    }

    @Override
    public User withAccessToken(String newAuthToken) {
        // Stricter than the constructor: it throws when the new token, serverId or name is null. A
        // user built with a null serverId or name therefore cannot get a token copy.
        Intrinsics.checkNotNullParameter(newAuthToken, "accessToken");
        UUID id = this.id;
        Intrinsics.checkNotNullParameter(id, "id");
        UUID serverId = this.serverId;
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        String name = this.name;
        Intrinsics.checkNotNullParameter(name, "name");
        return new PublicUser(id, serverId, name, newAuthToken, this.imageTag);
    }

    @Override
    public int hashCode() {
        // Worked example with id hashing to 7 and every other field null: 7*31 = 217, then 217*31
        // = 6727 and 6727*31 = 208537, then 208537*31 = 6464647, which is returned.
        int hash = this.id.hashCode() * 31;
        int combined = (((hash + (this.serverId == null ? 0 : this.serverId.hashCode())) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String accessToken = this.accessToken;
        int withToken = (combined + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String imageTag = this.imageTag;
        return withToken + (imageTag != null ? imageTag.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PublicUser(id=");
        sb.append(this.id);
        sb.append(", serverId=");
        sb.append(this.serverId);
        sb.append(", name=");
        sb.append(this.name).append(", accessToken=").append(this.accessToken).append(", imageTag=");
        return sb.append(this.imageTag).append(")").toString();
    }
}
