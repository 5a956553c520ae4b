/*
 * The default branch that stood in app.module.DelegatingComposable (modes other than 0), which nothing in the tree
 * constructs (Screens builds mode 0 only, the toolbar scaffold's restart): the restart of the theme composable over
 * colours, shapes and the profile model (app.theme2.ThemeColors and ThemeShapes, which the tree lacks), moved here
 * verbatim with the imports only it uses (NOTES 22). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.module;

import app.theme2.ProfileScreenModel;
import app.theme2.ThemeColors;
import app.theme2.ThemeShapes;

            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.h_2.e((ThemeColors) this.first, (ThemeShapes) this.second, (ProfileScreenModel) this.third, this.extra, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                break;
