/*
 * Holds one DataState reference that callers read and replace directly.
 */
package app.media3;

import state.DataState;

public final class DataStateViewModel extends androidx.lifecycle.f1_2 {
    public DataState dataState;
}
