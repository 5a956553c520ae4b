/*
 * A shared button shape taken from ButtonDefaults, and a padding of 10 on all four sides.
 */
package button;

import androidx.compose.foundation.layout.g1_2;

public abstract class ButtonDefaultValues {
    public static final l0.d_2 shape = ButtonDefaults.shape;
    public static final g1_2 contentPadding;

    static {
        float padding = 10;
        contentPadding = new g1_2(padding, padding, padding, padding);
    }
}
