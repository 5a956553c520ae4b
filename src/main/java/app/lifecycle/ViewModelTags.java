/*
 * Holds one shared Logger2 built from the Kotlin class reference of d1_2.
 */
package app.lifecycle;

import androidx.lifecycle.d1_2;

import qualifier.Logger2;

import kotlin.jvm.internal.Reflection;

public abstract class ViewModelTags {

    public static final Logger2 VIEW_MODEL_TAG = new Logger2(Reflection.factory.classOf(d1_2.class));
}
