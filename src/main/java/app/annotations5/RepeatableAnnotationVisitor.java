/*
 * Visitor that sets the shared holder's i field to true when it meets the class id y_2.b, and
 * returns null for every annotation it is offered.
 */
package app.annotations5;

import gl.z_2;

import xk.y_2;

public final class RepeatableAnnotationVisitor implements z_2.c_2 {
    public final vj.z_2 found;

    public RepeatableAnnotationVisitor(vj.z_2 flagHolder) {
        this.found = flagHolder;
    }

    @Override
    public final void a() {
    }

    @Override
    public final z_2.a_2 b(ol.b_2 classId, pk.a_2 sourceElement) {
        if (classId.equals(y_2.b)) {
            this.found.i = true;
            return null;
        }
        return null;
    }
}
