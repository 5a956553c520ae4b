/*
 * Kind 0 of ArgumentLambda.invoke as it first stood (NOTES 22): the restart of a segment settings screen under
 * another app version's name, whose twin app/settings5/SegmentSettingsScreen is kept out. The built class runs
 * kind 0 as kind 6, on that screen's built twin SegmentSettingsScreen.renderSegmentSettings. Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SegmentSettingsScreen.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
