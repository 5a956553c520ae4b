/*
 * Continuation frame for the fragment's suspending importMedia call, holding the locals that must
 * survive each suspension. When resumed, invokeSuspend stores the result, sets the sign bit of
 * labelState and calls importMedia again with this frame.
 */
package app.tasks;

import app.trailer.MediaCollection;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;

import java.util.Collection;
import java.util.Iterator;

public final class LocalBrowseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Iterator iterator;
        public MediaEntity entity;
        public MediaCollection source;
        public Collection list;
        public Collection items;
        public Collection pending;
        public int index;
        public int total;
        public int size;
        public int labelState;
        public Object result;
        public final LocalBrowseFragment fragment;

        public LocalBrowseContinuation(
                LocalBrowseFragment localBrowseFragment,
                kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
            super(continuation);
            this.fragment = localBrowseFragment;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Holds the value the suspension resumed with, for importMedia to read when it is
            // called again.
            this.result = obj;
            // The sign bit marks that the call resumes from this frame.
            this.labelState |= Integer.MIN_VALUE;
            // The return value is passed up unchanged, which is the suspension marker if
            // importMedia suspends again.
            return this.fragment.importMedia(null, this);
        }
    }
