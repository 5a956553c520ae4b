/*
 * Mutable pair of IntState holders, first and second, unset at construction.
 */
package app.metadata;

import app.compose.runtime.IntState;

public final class ItemState implements UploadContinuation {
    public IntState first;
    public IntState second;
}
