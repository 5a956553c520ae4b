/*
 * Runs a screensaver dream that shows a Compose screen, with the service itself acting as
 * lifecycle, saved-state and view-model owner. Lifecycle state follows the dream callbacks:
 * CREATED in onCreate, STARTED while dreaming, CREATED again when dreaming stops, and DESTROYED in
 * onDestroy, which also clears the view models. The Compose view is built once the window
 * attaches, and the service is installed as its view tree owners before content is set.
 */
package com.garretec.tv.integration.dream

import android.service.dreams.DreamService

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import dream.DreamScreen

class LibraryDreamService : DreamService(), SavedStateRegistryOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    
    private val savedStateController = SavedStateRegistryController.create(this)
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry
    
    private val store = ViewModelStore()
    override val viewModelStore: ViewModelStore get() = store

    init {
        // performAttach has to run while the lifecycle is still INITIALIZED, so it happens here,
        // before onCreate moves the state.
        savedStateController.performAttach()
    }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        // Restoring with null starts from empty saved state; the restore must come before the
        // lifecycle reaches STARTED.
        savedStateController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDreamingStarted() {
        super.onDreamingStarted()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDreamingStopped() {
        super.onDreamingStopped()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        // Moving to DESTROYED first lets the composition dispose before the view models it may use
        // are cleared.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        store.clear()
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-interactive dream ends on user input instead of receiving it.
        setInteractive(false) 
        setFullscreen(true)

        val view = ComposeView(this).apply {
            // The composition is disposed when this service's lifecycle reaches DESTROYED in
            // onDestroy.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // The dream window has no activity, so the view tree owners are provided here
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeViewModelStoreOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
        view.setContent {
            DreamScreen.showDreamScreen(0, currentComposer)
        }
        setContentView(view)
    }
}
