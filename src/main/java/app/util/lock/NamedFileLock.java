/*
 * Pairs a process-wide ReentrantLock for each name with an optional d1_2 whose i field is the name
 * plus ".lck". The constructor only finds or creates the mutex and builds that object; it acquires
 * neither.
 */
package app.util.lock;

import androidx.media3.session.d1_2;

import app.network.LockTable;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedFileLock {
    public static final LockTable lockTable = new LockTable(16);
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final d1_2 fileLock;
    public final ReentrantLock mutex;

    public NamedFileLock(String name, boolean useFile) {
        // All instances with the same name share one lock.
        synchronized (NamedFileLock.lockTable) {
            LinkedHashMap map = NamedFileLock.locks;
            Object lock = map.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                map.put(name, lock);
            }
            mutex = (ReentrantLock) lock;
        }

        d1_2 file;
        // With useFile false, fileLock stays null; otherwise a name such as "db" gives "db.lck".
        if (useFile) {
            file = new d1_2();
            file.i = name.concat(".lck");
        } else {
            file = null;
        }
        this.fileLock = file;
    }
}
