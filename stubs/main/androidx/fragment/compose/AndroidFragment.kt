/*
 * Stand-in for part of androidx.fragment:fragment-compose, which the registry here does not serve:
 * AndroidFragment, as the search screen calls it. A new fragment of the given class is added to the
 * fragment manager of the fragment (or else the activity) that hosts the composition, inside a
 * FragmentContainerView that Compose lays out; it is handed to onUpdate once added, and removed,
 * its state saved into the FragmentState, when it leaves the composition.
 */
package androidx.fragment.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

@Composable
fun <T : Fragment> AndroidFragment(
    clazz: Class<T>,
    modifier: Modifier = Modifier,
    fragmentState: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    onUpdate: (T) -> Unit = {},
) {
    val updateCallback = rememberUpdatedState(onUpdate)
    val hostView = LocalView.current
    val context = LocalContext.current
    val containerId = rememberSaveable { View.generateViewId() }
    val container = remember(context) { FragmentContainerView(context).apply { id = containerId } }
    val fragmentManager = remember(hostView) { hostFragmentManager(hostView, context) }
    AndroidView(factory = { container }, modifier = modifier)
    DisposableEffect(fragmentManager, clazz) {
        @Suppress("UNCHECKED_CAST")
        val fragment = (fragmentManager.findFragmentById(containerId)
            ?: fragmentManager.fragmentFactory.instantiate(context.classLoader, clazz.name).also {
                it.setInitialSavedState(fragmentState.state.value)
                it.arguments = arguments
                fragmentManager.beginTransaction().setReorderingAllowed(true).add(container, it, "AndroidFragment:$containerId").commitNow()
            }) as T
        updateCallback.value(fragment)
        onDispose {
            if (!fragmentManager.isStateSaved) {
                fragmentState.state.value = fragmentManager.saveFragmentInstanceState(fragment)
                fragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }
    }
}

private fun hostFragmentManager(view: View, context: android.content.Context): FragmentManager {
    val parent = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
    if (parent != null) return parent.childFragmentManager
    var base = context
    while (base !is FragmentActivity && base is android.content.ContextWrapper) base = base.baseContext
    return (base as FragmentActivity).supportFragmentManager
}
