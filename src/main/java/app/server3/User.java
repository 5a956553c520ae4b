package app.server3;

import java.util.UUID;

/**
 * Written from its callers (the tree lacks it): a user of a server, as the user service reads it
 * (id, serverId, name, imageTag, accessToken) and re-makes it with a stored token
 * (withAccessToken). PublicUser, a user of the server's public list, is one.
 */
public abstract class User {
    public abstract UUID getId();

    public abstract UUID getServerId();

    public abstract String getName();

    public abstract String getAccessToken();

    public abstract String getImageTag();

    public abstract User withAccessToken(String accessToken);
}
