/*
 * Library code that stood in KoinModuleFactory as its kind 2, moved here verbatim (NOTES item 14): Ktor server
 * content negotiation's route-scoped plugin configuration (RouteScopedPluginImpl), built only by
 * app/http/negotiation/ContentNegotiationSupport, a copy of that library code. In the build Ktor runs its own
 * classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.module2;

import kotlin.jvm.internal.Intrinsics;

final class KoinModuleFactoryLibraryCopies {
    static Object invoke(int kind, Object obj) {
        switch (kind) {
            case 2:
                int i = sh.c_2.G;
                jh.c_2 routePluginScope = (jh.c_2) obj;
                Intrinsics.checkNotNullParameter(routePluginScope, "$this$RouteScopedPluginImpl");
                return new sh.a_2();
        }
        return null;
    }
}
