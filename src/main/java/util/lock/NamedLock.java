/*
 * Pairs a ReentrantLock shared by name across the process with an optional androidx.room.b_2 whose
 * i is the name plus ".lck". The static map returns the same ReentrantLock for the same name, so
 * two instances named "db" share one lock. The lookup and insert run under LOCK_GUARD, so
 * concurrent constructors cannot create two locks for one name.
 */
package util.lock;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import sync.LockObject;

public final class NamedLock {

    public static final LockObject LOCK_GUARD = new LockObject();

    public static final LinkedHashMap THREAD_LOCKS = new LinkedHashMap();

    public final ReentrantLock threadLock;

    public final androidx.room.b_2 fileLock;

    public NamedLock(String name, boolean useFileLock) {
        ReentrantLock reentrantLock;
        LockObject guard = LOCK_GUARD;
        synchronized (guard) {
            LinkedHashMap linkedHashMap = THREAD_LOCKS;
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(name, obj);
            }
            reentrantLock = (ReentrantLock) obj;
        }
        this.threadLock = reentrantLock;
        androidx.room.b_2 lock = null;
        if (useFileLock) {
            lock = new androidx.room.b_2();
            lock.i = name.concat(".lck");
        }
        this.fileLock = lock;
    }
}
