/*
 * Holds an owner and a callback from the constructor, plus a fresh Object and a vector
 * preallocated with sixteen slots; e starts false.
 */
package androidx.compose.ui.platform;

public final class r2_2 {
    public final c3_2 a;
    public final a1.a_2 b;
    public final Object c;
    public final e1.e_2 d;
    public boolean e;
    
    public r2_2(c3_2 owner, a1.a_2 onChange) {
        this.a = owner;
        this.b = onChange;
        c = new Object();
        d = new e1.e_2(new r2.u2_2[16]);
    }
}
