package app.crypto.keydata;

import app.crypto.material.KeyMaterial;

/**
 * Base class for key data that has a name.
 */
public abstract class NamedKeyData extends KeyMaterial {

    /**
     * Name of the key.
     */
    public final String name;

    /**
     * name is stored as given, with no check, so null is accepted.
     */
    public NamedKeyData(boolean isPrivate, String name) {
        super(isPrivate);
        this.name = name;
    }
}
