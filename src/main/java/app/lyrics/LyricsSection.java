/*
 * A ManagedState whose release hook subscribes to the manager's queue selection and runs a
 * BackgroundTask for each emitted value inside the state's coroutine scope.
 */
package app.lyrics;

import app.auth.callback.ManagedState;

import app.metadata2.MediaUtils;

import app.settings.BackgroundTask;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class LyricsSection extends ManagedState {
    public static final KProperty[] PROPERTIES = {Reflection.property0(new PropertyReference0Impl(LyricsSection.class, "lyrics", "<v#0>", 0))};

    @Override
    public final void release() {
        // asStateFlow gives a read-only view of the selection; collection starts with its current
        // value, then follows each change.
        StateFlow mediaState = kotlinx.coroutines.flow.FlowKt.asStateFlow(getManager().queue.selection);
        BackgroundTask task = new BackgroundTask(this, null, 17);
        // The Job returned by launchIn is not kept, so only cancelling the coroutine scope stops
        // this collection.
        FlowKt.launchIn(FlowKt.onEach(mediaState, task), getCoroutineScope());
    }
}
