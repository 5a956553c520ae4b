/*
 * Fills an AccessibilityNodeInfo for one node. After the delegate's default initialization, it may
 * mark the info invisible, sets the parent to the nearest qualifying ancestor, and links
 * traversal-before and traversal-after targets looked up by the node's id. Each traversal target
 * is a view holder found for that id when one exists, and otherwise a virtual descendant of D.
 */
package androidx.compose.ui.platform;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class q_2 extends androidx.core.view.b_2 {
    public final e0_2 B;
    public final r2.o0_2 C;
    public final e0_2 D;
    
    public q_2(e0_2 owner, r2.o0_2 node, e0_2 parentView) {
        super();
        this.B = owner;
        this.C = node;
        this.D = parentView;
    }
    @Override
    public final void d(View view, t4.h_2 infoCompat) {
        AccessibilityNodeInfo info = infoCompat.a;
        this.i.onInitializeAccessibilityNodeInfo(view, info);
        k0_2 accessibility = B.a0;
        if (accessibility.v()) {
            info.setVisibleToUser(false);
        }
        r2.o0_2 node = this.C;
        r2.o0_2 parent = node.K();
        Integer parentId = null;
        // Nearest ancestor whose node chain contains kind 8
        while (true) {
            if (parent == null) {
                parent = null;
                break;
            }
            if (parent.f0.d(8)) {
                break;
            }
            parent = parent.K();
        }
        if (parent != null) {
            parentId = parent.z;
        }
        // A missing ancestor and one whose id equals the semantics root's id both become -1, which
        // setParent treats as the host view D itself; for example, ancestor id 5 stays 5 when the
        // root id is 1, but becomes -1 when the root id is 5.
        if (parentId != null) {
            int rootId = B.getSemanticsOwner().a().g;
            if (parentId.intValue() == rootId) {
                parentId = Integer.valueOf(-1);
            }
        } else {
            parentId = Integer.valueOf(-1);
        }
        infoCompat.b = (int) parentId;
        info.setParent(this.D, (int) parentId);
        int id = node.z;
        int beforeId = accessibility.a0.d(id);
        // A value of -1 from the id map means there is no traversal link, so nothing is set for
        // that direction.
        if (beforeId != -1) {
            e0_2 composeView = B;
            v3.g_2 holder = s0_2.L(composeView.getAndroidViewsHandler$ui(), beforeId);
            if (holder != null) {
                info.setTraversalBefore(holder);
            } else {
                info.setTraversalBefore(this.D, beforeId);
            }
            e0_2.I(composeView, id, info, accessibility.c0);
        }
        int afterId = accessibility.b0.d(id);
        if (afterId != -1) {
            e0_2 composeView = B;
            v3.g_2 holder = s0_2.L(composeView.getAndroidViewsHandler$ui(), afterId);
            if (holder != null) {
                info.setTraversalAfter(holder);
            } else {
                info.setTraversalAfter(this.D, afterId);
            }
            e0_2.I(composeView, id, info, accessibility.d0);
        }
    }
}
