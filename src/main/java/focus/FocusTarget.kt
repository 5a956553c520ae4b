package focus

/**
 * Written from its only use (the class was missing): the preference screens' `focusTargets`
 * (OptionsFragment), which no screen of the tree overrides; a preference, by key, that a screen
 * asks to have focused, with the type of the value it holds.
 */
interface FocusTarget<T> {
    val key: String
}
