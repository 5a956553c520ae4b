/*
 * A value pair of a scope id and a button id, where either can be null; equality, hashing and text
 * all use both fields.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;
public final class ScopeFocusTarget
{
    public final Integer buttonId;
    
    public final String scopeId;

    public ScopeFocusTarget(String scopeId, Integer buttonId)
    {
        this.scopeId = scopeId;
        this.buttonId = buttonId;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ScopeFocusTarget))
        {
            return false;
        }
        ScopeFocusTarget that = (ScopeFocusTarget) other;
        if (!Intrinsics.areEqual(this.scopeId, that.scopeId))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonId, that.buttonId))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash is 31 times the scopeId hash plus the buttonId hash, with a null counting as 0,
        // so two null fields hash to 0.
        int result = 0;

        if (this.scopeId != null)
        {
            result = this.scopeId.hashCode();
        }

        result *= 31;
        if (this.buttonId != null)
        {
            result += this.buttonId.hashCode();
        }

        return result;
    }

    @Override
    public final String toString()
    {
        return "ScopeFocusTarget(scopeId=" + this.scopeId + ", buttonId=" + this.buttonId + ")";
    }
    
    /**
     * Flag bit 1 drops name and bit 2 drops id, so flags 3 gives both null. The arguments come in
     * a different order from the main constructor.
     */
    public ScopeFocusTarget(int flags, Integer  id, String name)
    {
        this(
                (flags & 1) != 0 ? null : name,
                (flags & 2) != 0 ? null : id);
    }
}
