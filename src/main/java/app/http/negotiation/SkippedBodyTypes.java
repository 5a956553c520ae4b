/*
 * Fixed set of the Kotlin classes for byte arrays, String, ContentCategory, o_2 and
 * ResponseBodyStream, built once at class initialization and used when ContentNegotiationConfig
 * builds ignoredTypes.
 */
package app.http.negotiation;

import app.http.body.ResponseBodyStream;
import app.http.core.ContentCategory;
import app.runtime.KClassFactory;
import kotlin.jvm.internal.Reflection;

import io.ktor.utils.io.o_2;

import java.util.Set;

import kotlin.collections.p_2;
import kotlin.reflect.KClass;

public abstract class SkippedBodyTypes {
    public static final Set types;

    static {
        KClassFactory kClassFactory = Reflection.a;
        types = p_2.q0(new KClass[]{kClassFactory.b(byte[].class), kClassFactory.b(String.class), kClassFactory.b(ContentCategory.class), kClassFactory.b(o_2.class), kClassFactory.b(ResponseBodyStream.class)});
    }
}
