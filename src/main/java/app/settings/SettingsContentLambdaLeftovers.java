/*
 * SettingsContentLambda's former default branch (kinds 20 and up: a label read from a server-info value that the tree
 * lacks, app.server3.ServerInfo), moved here verbatim (NOTES 22): its one caller, ComposeLambda2 kind 2, passes 20 with
 * a Boolean state, which kind 19's body (now the default) shows. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.server3.ServerInfo;

            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch is reached for index 20 and above. ServerInfo.value goes to
                    // stringResource the same way the resource ids do in the other cases.
                    String label = StringResources_androidKt.stringResource(((ServerInfo) this.state.getValue()).value, composer, 0);
                    TextComponents.caption(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
