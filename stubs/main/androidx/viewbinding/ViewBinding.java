package androidx.viewbinding;

/**
 * Stand-in for the AndroidX view binding interface (androidx.databinding:viewbinding), which the
 * registry reachable here does not serve. The project's bindings keep their views in fields; no
 * built code asks a binding for its root view.
 */
public interface ViewBinding {
}
