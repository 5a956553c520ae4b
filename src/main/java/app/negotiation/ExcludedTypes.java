/*
 * Builds a fixed set of class references once, at class load. It holds five types: byte arrays,
 * String, HttpStatusCode, o_2 and OutgoingContent. ConverterRegistry reads this set together with
 * StreamTypes when it builds its ignored types.
 */
package app.negotiation;

import content.OutgoingContent;

import http.HttpStatusCode;

import io.ktor.utils.io.o_2;

import java.util.Set;

import kotlin.collections.q_2;
import kotlin.reflect.KClass;

import runtime.ClassRefFactory;
import runtime.ClassRefs;

public abstract class ExcludedTypes {
    public static final Set excludedClasses;

    static {
        ClassRefFactory factory = ClassRefs.factory;
        excludedClasses = q_2.q0(new KClass[]{factory.classRef(byte[].class), factory.classRef(String.class), factory.classRef(HttpStatusCode.class), factory.classRef(o_2.class), factory.classRef(OutgoingContent.class)});
    }
}
