/*
 * Library code that stood among the tasks of androidx/work/impl/d_2 (a merged Runnable), moved here
 * whole (NOTES item 14): tasks 0-3 (WorkManager: the processor's execution-completed listeners, the
 * constraint tracker's listener update, cancel by id and cancel all, built only by the kept-out
 * WorkManager copies) and task 16 (Media3's audio track capture check). No project file builds d_2
 * with these tasks; in the build the libraries run their own classes. Kept out of the build as a copy.
 * The switch around them is d_2.run().
 */
package androidx.work.impl;

                case 0:
                    e_2 processor = (e_2) this.A;
                    androidx.work.impl.model.j_2 workSpecId = (androidx.work.impl.model.j_2) this.B;
                    // Listeners in processor.j are called while processor.k is held, each with the
                    // same id and false.
                    synchronized (processor.k) {
                        Iterator listenerIterator = ((ArrayList) processor.j).iterator();
                        while (listenerIterator.hasNext()) {
                            ((a_2) listenerIterator.next()).b(workSpecId, false);
                        }
                    }
                    return;
                case 1:
                    List listeners = (List) this.A;
                    androidx.work.impl.constraints.trackers.e_2 tracker = (androidx.work.impl.constraints.trackers.e_2) this.B;
                    Iterator constraintIterator = listeners.iterator();
                    // Each listener gets tracker.e, read once per listener, in list order.
                    while (constraintIterator.hasNext()) {
                        ((androidx.work.impl.constraints.a_2) constraintIterator.next()).a(tracker.e);
                    }
                    return;
                case 2:
                    androidx.work.impl.utils.h_2.a((y_2) this.A, ((UUID) this.B).toString());
                    return;
                case 3:
                    WorkDatabase workDatabase = (WorkDatabase) this.A;
                    y_2 workerWrapper = (y_2) this.B;
                    // Every unfinished work id goes through h_2.a first; the time is stored only
                    // if none of those calls throws.
                    Iterator workIdIterator = workDatabase.workSpecDao().getAllUnfinishedWork().iterator();
                    while (workIdIterator.hasNext()) {
                        androidx.work.impl.utils.h_2.a(workerWrapper, (String) workIdIterator.next());
                    }
                    // Throws if workerWrapper.b.d is null; the stored time itself comes from
                    // System.currentTimeMillis.
                    workerWrapper.b.d.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    Preference preference = new Preference("last_cancel_all_time_ms", Long.valueOf(currentTimeMillis));
                    workDatabase.preferenceDao().insertPreference(preference);
                    return;
                case 16:
                    androidx.media3.exoplayer.audio.d0_2.a((ContentCaptureChecker) this.A, (LongSparseArray) this.B);
                    return;
