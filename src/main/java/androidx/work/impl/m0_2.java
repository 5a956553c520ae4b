/*
 * Empty package-private interface carrying the f1_2 annotation.
 */
package androidx.work.impl;

import h.f1_2;

@f1_2
interface m0_2 {
}
