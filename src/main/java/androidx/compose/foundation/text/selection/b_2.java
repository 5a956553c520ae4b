/*
 * Semantics block that stores handle information under the key s0_2.c. The value records the
 * handle type (SelectionStart when z is set, otherwise SelectionEnd), the position read from p_2,
 * q0_2.Left or q0_2.Right depending on A, and whether that position is specified.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function1;
import app.tasks2.HandleType;
import kotlin.Unit;
import semantics.PropertyReceiver;

public final class b_2 implements Function1 {
    public final p_2 i;
    public final boolean A;
    public final boolean z;

    public b_2(p_2 p, boolean z, boolean z2) {
        this.i = p;
        this.z = z;
        this.A = z2;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        PropertyReceiver propertyReceiver = (PropertyReceiver) obj;
        // The position is read each time the block runs, not when the block is constructed.
        long position = this.i.a();
        // the last argument tells whether the position differs from the unspecified (NaN, NaN) value
        propertyReceiver.set(s0_2.c, new r0_2(this.z ? HandleType.SelectionStart : HandleType.SelectionEnd, position, this.A ? q0_2.Left : q0_2.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
