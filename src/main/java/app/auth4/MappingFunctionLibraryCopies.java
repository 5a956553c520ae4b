// Library code moved out of app/auth4/MappingFunction.java (NOTES item 14); kept out of the build.
// Kind 13 is kotlinx.coroutines' context-element filter (the element if it is the library's z_2, else null),
// kind 15 an empty Compose layout placement lambda, kind 17 Compose foundation's overscroll-effect factory
// (the Android edge-effect overscroll built from LocalContext, LocalDensity and the overscroll configuration).
// The project builds MappingFunction with kinds 16, 19, 21, 24 and 25 only.
package app.auth4;

import androidx.compose.ui.layout.c2_2;
import app.compose.runtime.i0_2;
import wm.z_2;
import coroutines2.x1_2;
import coroutines2.y1_2;

                case 13:
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                    // Anything that is not a z_2, null included, maps to null.
                    if (!(element instanceof z_2)) {
                        element = null;
                    }
                    return (z_2) element;
                case 15:
                    c2_2 it10 = (c2_2) obj;
                    return Unit.INSTANCE;
                case 17:
                    i0_2 LayerModifier = (i0_2) obj;
                    int i = x.l_2.a;
                    Context context = (Context) LayerModifier.d(androidx.compose.ui.platform.a1_2.b);
                    s3.c_2 density = (s3.c_2) LayerModifier.d(androidx.compose.ui.platform.c2_2.h);
                    x1_2 filesState = (x1_2) LayerModifier.d(y1_2.a);
                    // Without a value for y1_2.a the result is null, not an object.
                    if (filesState != null) {
                        return new x.j_2(context, density, filesState.a, filesState.b);
                    }
                    return null;
