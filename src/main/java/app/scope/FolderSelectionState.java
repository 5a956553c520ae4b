/*
 * Immutable value for one folder node's selection: its CheckState, a pending flag and an optional
 * reason, compared and hashed over all three fields.
 */
package app.scope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selection state of a folder node in the Resource Library checkbox tree.
 */
public final class FolderSelectionState {

    /**
     * Check state of the folder node.
     */
    public final CheckState scopeState;

    public final boolean pending;

    /**
     * May be null; equals and hashCode treat null as an ordinary value.
     */
    public final String reason;

    public FolderSelectionState(CheckState scopeState, boolean pending, String reason) {

        this.scopeState = scopeState;
        this.pending = pending;
        this.reason = reason;
    }

    // Bits 2 and 4 of mask select the default value for pending and reason.
    public FolderSelectionState(boolean pending, String reason, int mask) {
        // Always starts at CheckState.NONE. For example, mask 6 yields pending false and reason
        // null whatever was passed, while mask 0 keeps both arguments.
        this(CheckState.NONE, (mask & 2) != 0 ? false : pending, (mask & 4) != 0 ? null : reason);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderSelectionState)) {
            return false;
        }
        FolderSelectionState folderselectionstate = (FolderSelectionState)obj;
        if (scopeState != folderselectionstate.scopeState) {
            return false;
        }
        if (pending != folderselectionstate.pending) {
            return false;
        }
        // areEqual is null-safe, so two null reasons compare equal.
        return !Intrinsics.areEqual(reason, folderselectionstate.reason) ? false : true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (scopeState*31 + pending)*31 + reason, with a null reason adding
        // 0.
        int i = (scopeState.hashCode() * 31 + Boolean.hashCode(pending)) * 31;
        String s = reason;
        return i + (s != null ? s.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("FolderSelectionState(scopeState=");
        stringbuilder.append(scopeState);
        stringbuilder.append(", pending=");
        stringbuilder.append(pending);
        stringbuilder.append(", reason=");
        return stringbuilder.append(reason).append(")").toString();
    }
}
