/*
 * Empty interface with no members, marked only by the f1_2 annotation.
 */
package android.support.v4.media.session;

import h.f1_2;

@f1_2
public interface f_2 {
}
