package binder;

import android.os.IInterface;

import app.annotations.AnnotationMarker;

/**
 * Marker for binder controller interfaces; adds no methods beyond IInterface.
 */
@AnnotationMarker
public interface RemoteController extends IInterface {
}
