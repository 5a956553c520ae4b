/*
 * Wraps an int axis value, with equality and hashing taken from the int alone.
 */
package app.pointer;

/**
 * 指针运动轴
 */
public final class PointerMotionAxis {
    public final int value;

    public PointerMotionAxis(int i) {
        value = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PointerMotionAxis) {
            int i = ((PointerMotionAxis) o).value;
            if (value == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // The label names IndirectPointerEventPrimaryDirectionalMotionAxis, not this class.
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}
