/*
 * Keeps a stack of FragmentState entries and shows the top entry's fragment in one container,
 * tagged TAG_CONTENT. navigate clears the stack, replaces its top or pushes onto it;
 * popDestination drops the top; both end in commitDestination, which detaches the shown fragment
 * and shows the target. Before a push, and when the view saves its state, the shown fragment's
 * state is stored in the top entry, and the stack goes into the view's saved state bundle and
 * comes back from it.
 */
package com.garretec.tv.ui.browsing

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.navigation.NavigateFragment
import com.garretec.tv.R
import app.tasks.FragmentState
import timber.log.Timber
import java.util.Stack

/**
 * Hosts navigation destinations in a single fragment container and keeps
 * a history of them for back navigation.
 */
class DestinationFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The view's context must be a FragmentActivity; any other context makes this cast throw on
     * first use.
     */
    private val fragmentManager: FragmentManager by lazy {
        (context as FragmentActivity).supportFragmentManager
    }

    /**
     * Created on first access and added as this view's child, with the fixed id R.id.content that
     * transactions target.
     */
    private val container: FragmentContainerView by lazy {
        FragmentContainerView(context).apply {
            id = R.id.content
            this@DestinationFragmentView.addView(this)
        }
    }

    private val history = Stack<FragmentState>()

    /**
     * Shows the entry's fragment in the container, replacing the current content.
     * The fragment is instantiated from its class and saved state if the entry holds none.
     */
    fun commitDestination(entry: FragmentState, transaction: FragmentTransaction) {
        // An entry restored from saved state has no fragment, so a new instance is built from its
        // class name and given the saved state before it is shown.
        val fragment = entry.fragment ?: run {
            val newFragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, entry.fragmentClass.name)
            newFragment.setInitialSavedState(entry.savedState)
            entry.fragment = newFragment
            newFragment
        }
        fragment.arguments = entry.arguments
        transaction.setReorderingAllowed(true)
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)

        // The shown fragment is detached; after a push it stays in the manager so returning to it
        // reattaches it, while pop, replace and clear also remove it in the same transaction.
        val existingFragment = fragmentManager.findFragmentByTag(TAG_CONTENT)
        if (existingFragment != null) {
            transaction.detach(existingFragment)
        }
        // A detached fragment is attached again instead of being added a second time.
        if (fragment.isDetached) {
            transaction.attach(fragment)
        } else {
            transaction.replace(container.id, fragment, TAG_CONTENT)
        }

        // When the manager is destroyed, the transaction is dropped with only a warning; after
        // state is saved, it is committed allowing state loss instead of throwing.
        if (fragmentManager.isDestroyed) {
            Timber.w("FragmentManager is already destroyed")
        } else if (fragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    fun popDestination() {
        // The root entry is never popped; with fewer than two entries nothing happens.
        if (history.size < 2) return
        val transaction = fragmentManager.beginTransaction()

        val currentEntry = history.pop()
        currentEntry.fragment?.let { transaction.remove(it) }

        // If an earlier push left this entry's fragment detached, it is reattached; otherwise it
        // is rebuilt from the saved state.
        val nextEntry = history.last()
        commitDestination(nextEntry, transaction)
    }

    /**
     * Shows the destination of the action, either clearing the history,
     * replacing its last entry or pushing a new one.
     */
    fun navigate(action: NavigateFragment) {
        val fragment = action.destination.fragmentFactory.invoke() as androidx.fragment.app.Fragment
        val entry = FragmentState(fragment.javaClass, action.destination.arguments, null)
        entry.fragment = fragment

        val transaction = fragmentManager.beginTransaction()

        if (action.clear) {
            // Clear all — remove every fragment including the previous root
            val removedFragments = history.mapNotNull { it.fragment }
            removedFragments.forEach { transaction.remove(it) }
            history.clear()
            history.push(entry)
        } else if (action.replace && history.isNotEmpty()) {
            val current = history.last().fragment
            if (current != null) transaction.remove(current)
            history[history.size - 1] = entry
        } else {
            // Must run before the push, while the top entry is still the one being left.
            saveCurrentState()
            history.push(entry)
        }

        commitDestination(entry, transaction)
    }

    /**
     * Saves the instance state of the current fragment into the last history entry.
     */
    fun saveCurrentState() {
        // Throws when the history is not empty but no fragment carries the content tag.
        if (history.isEmpty()) return
        val current = fragmentManager.findFragmentByTag(TAG_CONTENT)
            ?: throw IllegalArgumentException("Required value was null.")
        history[history.size - 1].savedState = fragmentManager.saveFragmentInstanceState(current)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle goes to the superclass unchanged, and no history is
        // restored.
        val superState = ((state as? Bundle) ?: run {
            super.onRestoreInstanceState(state)
            return
        })
        super.onRestoreInstanceState(superState.getParcelable(STATE_SUPER))
        val restored = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            superState.getParcelableArrayList(STATE_HISTORY, FragmentState::class.java)
        } else {
            @Suppress("DEPRECATION") superState.getParcelableArrayList<FragmentState>(STATE_HISTORY)
        }) ?: return

        history.clear()
        history.addAll(restored)

        if (history.isNotEmpty()) {
            commitDestination(history.last(), fragmentManager.beginTransaction())
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        saveCurrentState()
        return bundleOf(
            STATE_SUPER to super.onSaveInstanceState(),
            STATE_HISTORY to ArrayList(history),
        )
    }

    companion object {
        private const val STATE_SUPER = "super"
        private const val STATE_HISTORY = "history"
        private const val TAG_CONTENT = "content"
    }
}
