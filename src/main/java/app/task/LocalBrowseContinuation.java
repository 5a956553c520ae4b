/*
 * Lets the media scan of a LocalBrowseFragment suspend and resume. Each resume re-enters
 * scanMediaItems with this object, whose fields carry the loop position and values between steps.
 */
package app.task;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;

import java.util.Collection;
import java.util.Iterator;

import continuations.SuspendBlock;
import app.items.LocalItem;

// Holds the suspended state of LocalBrowseFragment.scanMediaItems between resumptions
public final class LocalBrowseContinuation extends SuspendBlock {
    public LocalItem currentItem;
    public Collection pending;
    public MediaEntity entity;
    public Collection results;
    public int counter;
    public int offset;
    public int position;
    public Object result;
    /**
     * Resume point for scanMediaItems; its sign bit is set on each resume.
     */
    public int label;
    public Collection items;
    public Iterator iterator;
    public final LocalBrowseFragment fragment;

    public LocalBrowseContinuation(LocalBrowseFragment localBrowseFragment, SuspendBlock completion) {
        super(completion);
        this.fragment = localBrowseFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed before scanMediaItems is entered
        // again with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return fragment.scanMediaItems(null, this);
    }
}
