/*
 * Library code that stood among the cases of androidx/compose/ui/platform/r_2 (a merged function reference
 * class), moved here whole (NOTES item 14): 0 (Compose UI's content capture session of a view), 1 (Room's
 * onClosed access), 8, 9 and 13 (Compose text context menu and foundation getters), 10 (Compose UI's focus
 * invalidation pass). Only kept-out copies build r_2 with these kinds (app/screen/ComposeLambdaDispatch,
 * app/settings3/SettingsPanelLayout), and in the build the libraries run their own classes. Kept out of the
 * build as a copy. The switch around them is r_2.invoke().
 */
package androidx.compose.ui.platform;

            /**
             * Returns a content capture session wrapper for the captured view, or obj unchanged
             * when the platform gives no session.
             */
            case 0:
                final View view = (View) this.z;
                int sdkInt = Build.VERSION.SDK_INT;
                /**
                 * On API 30 and above the view is passed to a_2.j first; the session lookup below
                 * needs API 29.
                 */
                if (sdkInt >= 30) {
                    androidx.core.content.a_2.j(view);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = androidx.core.graphics.b_2.c(view);
                    if (contentCaptureSession != null) {
                        obj = new u2.a_2(contentCaptureSession, view);
                    }
                }
                return obj;
            /**
             * Forwards Room's close notification to the captured object; unit is the result.
             */
            case 1:
                androidx.room.v1_2._access$onClosed((androidx.room.v1_2) this.z);
                return unit;
            /**
             * Cases 8, 9 and 13 are plain getters on the captured object.
             */
            case 8:
                return ((nh.a0_2)this.z).c();
            case 9:
                return ((t0.d_2)this.z).I0();
            /**
             * Runs one focus invalidation pass: nodes in events get new focus states, and both
             * pending sets are emptied at the end.
             */
            case 10:
                final w1.l_2 invalidations = (w1.l_2)this.z;
                s.h0_2 targets = invalidations.c;
                s.h0_2 events = invalidations.d;
                w1.t_2 focusOwner = invalidations.a;
                w1.r0_2 activeTarget = focusOwner.v();
                /**
                 * With no active focus target, every node still waiting in events is set to
                 * Inactive.
                 */
                if (activeTarget == null) {
                    final Object[] elements = events.b;
                    final long[] metadata = events.a;
                    // metadata holds one long per group of eight one-byte slot markers; its final
                    // long is not scanned as a group.
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Skips a group whose markers show no filled slot, so empty groups
                            // cost one test.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group but the last and 7 for the last: group 0
                                // of lastGroup 2 gives ~(-2) = 1, shifted to 0; group 2 gives ~0 =
                                // -1, shifted to 1.
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A marker below 128 marks a filled slot, whose element sits
                                    // at group * 8 + slot.
                                    if ((slots & 0xFFL) < 128L) {
                                        ((w1.j_2)elements[(group << 3) + slot]).c0(w1.o0_2.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                // A short count means the last group was just scanned.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                else if (activeTarget.L) {
                    // If the active target itself is pending, V1 is run on it before its state is
                    // read.
                    if (targets.c(activeTarget)) {
                        activeTarget.V1();
                    }
                    final w1.o0_2 activeState = activeTarget.U1();
                    if (!activeTarget.i.L) {
                        p2.a_2.b("visitAncestors called on an unattached node");
                    }
                    r1.u_2 current = activeTarget.i;
                    r2.o0_2 layoutNode = r2.h_2.r(activeTarget);
                    int targetCount = 0;
                    // Walks from the active target up through its ancestors, one layout node per
                    // outer loop and that node's chain through C inside it.
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate mask lacks these bits are passed over
                        // without visiting their chain.
                        if ((layoutNode.f0.f.B & 0x1400) != 0) {
                            for (; current != null; current = current.C) {
                                int kindSet = current.A;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (current instanceof w1.j_2 && events.c(current)) {
                                        // The first focus node counted on the path takes the
                                        // target's own state; any node above it becomes
                                        // ActiveParent.
                                        if (targetCount <= 1) {
                                            ((w1.j_2)current).c0(activeState);
                                        }
                                        else {
                                            ((w1.j_2)current).c0(w1.o0_2.ActiveParent);
                                        }
                                        // Removing the node keeps the sweep below from resetting
                                        // it to Inactive.
                                        events.l(current);
                                    }
                                }
                            }
                        }
                        // Moves to the parent layout node and resumes at the head of its chain; at
                        // the root current becomes null and the loop ends.
                        layoutNode = layoutNode.K();
                        if (layoutNode != null) {
                            r2.m1_2 nodes = layoutNode.f0;
                            if (nodes != null) {
                                current = nodes.e;
                                continue;
                            }
                        }
                        current = null;
                    }
                    // Nodes still in events are off the active path, so they become Inactive.
                    final Object[] elements = events.b;
                    final long[] metadata = events.a;
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xFFL) < 128L) {
                                        ((w1.j_2)elements[(group << 3) + slot]).c0(w1.o0_2.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                /**
                 * The owner's z runs when nothing holds focus or the root node ends up Inactive.
                 */
                if (focusOwner.v() == null || focusOwner.c.U1() == w1.o0_2.Inactive) {
                    focusOwner.z();
                }
                /**
                 * Both sets and the pending flag are reset so a later pass starts empty.
                 */
                targets.b();
                events.b();
                invalidations.e = false;
                return unit;
            case 13:
                return ((x.o0_2)this.z).T.A(7);
