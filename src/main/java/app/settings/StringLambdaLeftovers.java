/*
 * The body that stood in StringLambda.invoke as its default (a focus-pilot screen's message), which no project
 * file constructs (the project builds it with kinds 0-5; kind 5, the licence text's restart, is now the default),
 * with the import only it uses, moved here verbatim (NOTES 22). It stands on a class the tree lacks. Kept out of
 * the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.ui.focuspilot.FocusPilotScreen;

            default:
                Composer composer7 = (Composer) obj4;
                obj3.getClass();
                int iV3 = RecomposeScopeImplKt.updateChangedFlags(1);
                FocusPilotScreen.message(str, composer7, iV3);
                break;
