package app.combined;

/**
 * A holder of two values tagged with the kind of thing it stands for. The compiled app merged
 * several small two-field classes into this one; the kind tells them apart (21: an undo-list node,
 * 28 and 29: parse results, ...). Users read primary and secondary as the kind defines them.
 */
public final class MultiTypeHolder {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiTypeHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public String toString() {
        return "MultiTypeHolder(kind=" + kind + ", primary=" + primary + ", secondary=" + secondary + ")";
    }
}
