package binder;

import android.os.IInterface;

import app.annotations.AnnotationMarker;

/**
 * Marker for binder callback interfaces; adds no methods beyond IInterface.
 */
@AnnotationMarker
public interface RemoteCallback extends IInterface {
}
