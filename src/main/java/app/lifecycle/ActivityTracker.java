package app.lifecycle;

import android.app.Activity;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The activities alive at the moment, kept by app.font.FontLifecycleCallbacks (kind 1) as they are
 * created and destroyed; changes are made under lock and signalled on condition. Written from its
 * user (the class was missing).
 */
public final class ActivityTracker {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public final Set<Activity> activities = new LinkedHashSet<>();
}
