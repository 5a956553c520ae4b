/*
 * Wraps one int axis code in an immutable value type whose equality, hash code and text come from
 * that int alone, so two instances holding the same number are interchangeable, for example as map
 * or set keys.
 */
package app.dialogs;

public final class IndirectPointerEventPrimaryDirectionalMotionAxis {

    public final int value;

    public IndirectPointerEventPrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof IndirectPointerEventPrimaryDirectionalMotionAxis) && this.value == ((IndirectPointerEventPrimaryDirectionalMotionAxis) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
    }
}
