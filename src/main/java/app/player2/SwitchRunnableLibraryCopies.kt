/*
 * Library code that stood among the kinds of SwitchRunnable, moved here whole (NOTES item 14). No project file
 * constructs SwitchRunnable with these kinds (kind 11's only caller, androidx/room/SuspendTask.kt, is a
 * leftover), and in the build the libraries run their own classes. Kept out of the build (build/excluded.txt):
 * - kinds 4, 5, 6: Material text field end-icon delegates (clear icon animation, dropdown popup state) and
 *   TextInputLayout's relayout
 * - kind 11: Compose ui's text toolbar (finish the action mode)
 * - kind 12: Compose ui's content capture change checker
 * - kind 14 and the else branch: ACRA's debugger warning toast and ToastInteraction's looper
 * with the imports that only they use.
 */
package app.player2

import android.os.Looper
import android.os.Trace
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.capture.CaptureTracker
import app.crash.DebuggerWarning
import app.textinput.ClearIconDelegate
import app.textinput.DropdownIconDelegate
import app.toast.Toasts
import app.toolbar.SelectionToolbar
import com.google.android.material.textfield.TextInputLayout
import org.acra.interaction.ToastInteraction
            4 -> (target as ClearIconDelegate).animateIcon(true)

            5 -> {
                val delegate = target as DropdownIconDelegate
                val popupShowing = delegate.autoComplete.isPopupShowing
                // The popup state feeds both the checked state and the dirty flag, so they always
                // match after this runs.
                delegate.setChecked(popupShowing)
                delegate.popupDirty = popupShowing
            }

            6 -> (target as TextInputLayout).B.requestLayout()

            11 -> {
                val actionMode = (target as SelectionToolbar).actionMode
                actionMode?.finish()
            }

            12 -> {
                val tracker = target as CaptureTracker
                val enabled = tracker.isEnabled()
                val view = tracker.view
                if (enabled) {
                    // Each beginSection is closed in a finally block, so the trace nesting stays
                    // balanced if a step throws.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.a(true)
                        val previousIds = tracker.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // Each long in metadata packs eight one-byte slots, and its slots map to
                        // elements[index * 8 + offset]. With lastIndex = size - 2, the last long
                        // is never read; e.g. size 3 walks groups 0 and 1.
                        val lastIndex = metadata.size - 2
                        // Walks the packed id set and queues a disappear event for every id no longer present
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // A byte is flagged when its top bit is set and its lowest bit is
                                // clear. A group whose eight bytes are all flagged is skipped
                                // whole.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // This gives 8 for every group before lastIndex and 7 for the
                                    // group at lastIndex, since (0).inv() ushr 31 is 1.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        // Only bytes with the top bit clear hold an id. The slot
                                        // is shifted right by 8 after each byte, so the low byte
                                        // is always the next slot.
                                        if ((slot and 0xffL) < 128L) {
                                            val id = elements[(index shl 3) + offset]
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.pendingEvents.add(
                                                    CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                tracker.eventChannel.offer(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        // Appear events are compared against previousRoot before updateSnapshot
                        // replaces it. Reordering these steps would compare against the new
                        // snapshot.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            tracker.sendAppearEvents(view.semanticsOwner.a(), tracker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.updateSnapshot(tracker.currentNodes())
                        tracker.flush()
                        tracker.checkScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            14 -> {
                val warning = target as DebuggerWarning
                // Looper.prepare throws if this thread already has a looper. loop() does not
                // return until this thread's looper quits, so the thread stays held while the
                // toast is shown.
                Looper.prepare()
                Toasts.show(1, warning.context, "Warning: Acra may behave differently with a debugger attached")
                Looper.loop()
            }

            else -> ToastInteraction.a(target as Looper)
