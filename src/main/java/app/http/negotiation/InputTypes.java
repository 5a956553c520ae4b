/*
 * Builds once, at class initialization, an insertion-ordered set of the Kotlin classes accepted as
 * input types, which holds only InputStream.
 */
package app.http.negotiation;

import kotlin.jvm.internal.Reflection;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.e0_2;
import kotlin.collections.p_2;
import kotlin.reflect.KClass;

public abstract class InputTypes {
    public static final Set supportedInputTypes;

    static {
        KClass[] inputClasses = {Reflection.a.b(InputStream.class)};
        LinkedHashSet set = new LinkedHashSet(e0_2.C(1));
        p_2.m0(inputClasses, set);
        supportedInputTypes = set;
    }
}
