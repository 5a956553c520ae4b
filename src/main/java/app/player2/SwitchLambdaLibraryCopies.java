/*
 * Library code that stood in SwitchLambda as its kind 10, moved here verbatim (NOTES item 14): Ktor's DefaultJson
 * configuration (encodeDefaults, isLenient, allowSpecialFloatingPointValues, allowStructuredMapKeys, no pretty
 * print), which no project file builds; in the build Ktor uses its own. Kept out of the build
 * (build/excluded.txt) as a copy.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

final class SwitchLambdaLibraryCopies {
    static Object invoke(int kind, Object p0) {
        switch (kind) {
            case 10:
                // Cases 10 and 14 to 17 each set a different flag mix on the builder; they are not
                // interchangeable.
                kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) p0;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setEncodeDefaults(true);
                jsonBuilder.setLenient(true);
                jsonBuilder.k = true;
                jsonBuilder.l = true;
                jsonBuilder.e = false;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
