package app.scope;

/** Check mark of a folder in the Resource Library tree: none, selected itself, or included by a selected parent. */
public enum CheckState {
    NONE,
    SELECTED,
    INCLUDED
}
