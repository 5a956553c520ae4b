package app.lyrics;

import app.auth.callback.ManagedState;

import app.metadata2.MediaUtils;

import app.settings.BackgroundTask;

import kotlin.reflect.KProperty;

import app.runtime.Confidence;
import kotlin.jvm.internal.Reflection;

import app.flow.FlowSource;
import app.flow.MutableFlowFactory;
import app.flow.ReadOnlyStateFlow;

public final class LyricsSection extends ManagedState {
    /**
     * Reflection metadata for the local lyrics property.
     */
    public static final KProperty[] PROPERTIES = {Reflection.factory.property(new Confidence(LyricsSection.class, "lyrics", "<v#0>"))};

    @Override
    public final void release() {
        // Subscribes the media service's read-only flow to a background task in this state's
        // scope.
        ReadOnlyStateFlow mediaState = MediaUtils.requireService(getManager()).readOnlyFlow();
        BackgroundTask task = new BackgroundTask(this, null, 17);
        MutableFlowFactory.collectIn(new FlowSource(mediaState, task), getScope());
    }
}
