/*
 * At class load, builds an insertion-ordered set that holds one class reference, for InputStream.
 * ConverterRegistry feeds this set into its ignored types.
 */
package app.negotiation;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.f0_2;
import kotlin.collections.q_2;
import kotlin.reflect.KClass;

import runtime.ClassRefs;

public abstract class StreamTypes {
    public static final Set streamTypes;

    static {
        KClass[] classes = {ClassRefs.factory.classRef(InputStream.class)};
        LinkedHashSet linkedHashSet = new LinkedHashSet(f0_2.C(1));
        q_2.m0(classes, linkedHashSet);
        streamTypes = linkedHashSet;
    }
}
