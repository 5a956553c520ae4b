/*
 * The body that stood in BindingLambda.invoke under kind 1 (the restart of a callback content of the other app
 * version), which no project file constructs (the project builds kinds 0, 2 and 3), with the import only it uses,
 * moved here verbatim (NOTES 22). It stands on a class the tree lacks. Kept out of the build (build/excluded.txt) as
 * a leftover.
 */
package app.settings;

import app.server2.CallbackContent;

            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CallbackContent.show(action, composer, changed);
                break;
            }
