package binder;

import android.os.IInterface;

import app.annotations.AnnotationMarker;

/**
 * Marker for binder interfaces; adds no methods beyond IInterface.
 */
@AnnotationMarker
public interface RemoteService extends IInterface {
}
