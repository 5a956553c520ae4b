/*
 * Another member-less interface extending IInterface, also carrying the f1_2 annotation.
 */
package android.support.v4.media.session;

import android.os.IInterface;

import h.f1_2;

@f1_2
public interface b_2 extends IInterface {
}
