/*
 * Adds one method to kk.b_2 that returns another TypefaceFactory.
 */
package fonts;

import aj.c0_2;

import em.w_2;

import java.util.ArrayList;

public interface TypefaceFactory extends kk.b_2 {
    TypefaceFactory resolveAsyncFontFamily(w_2 first, ArrayList items, w_2 second, c0_2 extra);
}
