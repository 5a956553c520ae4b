/*
 * Bodies that stood in ArgumentLambda.invoke under kinds that no project file constructs (the project builds it
 * with kinds 1 to 7): kind 0 (the restart of a segment settings screen under another app version's name, whose
 * twin app/settings5/SegmentSettingsScreen is kept out), moved here verbatim (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SegmentSettingsScreen.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
