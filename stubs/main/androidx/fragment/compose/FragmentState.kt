/*
 * Stand-in for part of androidx.fragment:fragment-compose, which the registry here does not serve:
 * the saved state of a fragment that AndroidFragment hosts, kept across recreation.
 */
package androidx.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.Fragment

/** The hosted fragment's saved instance state, filled when the fragment leaves the composition. */
class FragmentState(internal var state: MutableState<Fragment.SavedState?>)

/** A [FragmentState] that survives configuration changes and process death. */
@Composable
fun rememberFragmentState(): FragmentState =
    rememberSaveable(saver = Saver<FragmentState, Fragment.SavedState>({ it.state.value }, { FragmentState(mutableStateOf(it)) })) {
        FragmentState(mutableStateOf(null))
    }
