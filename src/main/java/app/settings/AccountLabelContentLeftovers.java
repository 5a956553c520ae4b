/*
 * Bodies that stood in AccountLabelContent.invoke under kinds that no project file constructs (the project builds it
 * with kind 0, the danmaku area option's check mark, kind 1, the account row's supporting text, and kind 2, the
 * skip-segment switch label, now the default): kind 3 and the former default (restarts of two composables of the other app version,
 * named only by obfuscated helpers), moved here verbatim (NOTES 22). Kept out of the build (build/excluded.txt) as a
 * leftover.
 */
package app.settings;

            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                // Kind 3 and the default pass fresh flags instead of the incoming ones.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                xj.b_2.e(this.enabled, composer4, updatedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                android.support.v4.media.session.h_2.a(this.enabled, composer5, updatedFlags2);
                break;
