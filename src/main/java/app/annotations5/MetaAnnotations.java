/*
 * Builds, once at class load, the class ids this code treats as meta-annotation names, plus a
 * separate id for the repeatable annotation. Each id is an ol.b_2 made from a c_2 name's b() value
 * and its a.f() value. Both fields are set only in this static block and are read-only afterwards.
 */
package app.annotations5;

import java.util.LinkedHashSet;

import kotlin.collections.d0_2;

import ol.c_2;

import kotlin.jvm.internal.Intrinsics;
import xk.z_2;

public abstract class MetaAnnotations {
    public static final LinkedHashSet metaAnnotationNames;
    public static final ol.b_2 repeatableAnnotationName;

    static {
        // Class ids of the meta-annotations, built from their top-level names.
        Iterable annotationNames = d0_2.n(new c_2[]{z_2.a, z_2.h, z_2.i, z_2.c, z_2.d, z_2.f});
        // LinkedHashSet keeps the ids in the order they are listed and drops any duplicate.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (c_2 fqName : (Iterable<c_2>) annotationNames) {
            Intrinsics.checkNotNullParameter(fqName, "topLevelFqName");
            linkedHashSet.add(new ol.b_2(fqName.b(), fqName.a.f()));
        }
        metaAnnotationNames = linkedHashSet;
        c_2 repeatableName = z_2.g;
        Intrinsics.checkNotNullExpressionValue(repeatableName, "REPEATABLE_ANNOTATION");
        repeatableAnnotationName = new ol.b_2(repeatableName.b(), repeatableName.a.f());
    }
}
