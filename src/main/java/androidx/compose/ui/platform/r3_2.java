/*
 * Builds a result for a view from its lifecycle owner's lifecycle when the view is attached.
 * Otherwise it registers an attach-state listener that shares a holder with the returned wrapper.
 */
package androidx.compose.ui.platform;

public final class r3_2 implements s3_2 {
    public static final r3_2 a;
    public static final b4_2 b;
    
    static {
        a = new r3_2();
        b = new b4_2();
    }
    @Override
    public uj.a_2 a(b_2 view) {
        if (view.isAttachedToWindow()) {
            androidx.lifecycle.x_2 lifecycleOwner = androidx.lifecycle.x0_2.e(view);
            // An attached view with no lifecycle owner in its tree is an error, so it is reported
            // and then an exception is thrown.
            if (lifecycleOwner == null) {
                p2.a_2.c("View tree for " + view + " has no ViewTreeLifecycleOwner");
                throw new aj.s_2();
            }
            return s0_2.v(view, lifecycleOwner.b());
        }
        // Not attached yet: wait for attachment through a listener
        vj.d0_2 disposer = new vj.d0_2(0);
        q3_2 listener = new q3_2(0, view, disposer);
        view.addOnAttachStateChangeListener(listener);
        // Assigned after the listener is added, so the holder's i field references this exact view
        // and listener pair.
        disposer.i = new s_2(3, view, listener);
        return new a1.a_2(5, disposer);
    }
}
