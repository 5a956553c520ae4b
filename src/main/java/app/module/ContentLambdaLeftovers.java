/*
 * Bodies that stood in app.module.ContentLambda under kinds that nothing in the tree constructs (the project
 * builds ContentLambda with kind 0 only, Screens.showContent's restart): kinds 1-5, the restarts of container
 * composables (panel, row, card, section, content) in ui.menu, which the tree lacks, with their constructor,
 * moved here verbatim (NOTES 22). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.module;

import app.ui.Modifier2;
import ui.menu.MenuContainers;
import ui.menu.RecognitionState;

    /**
     * Used for kinds other than 0, where flags holds the caller's changed flags.
     */
    public ContentLambda(Modifier2 modifier, androidx.compose.runtime.internal.ComposableLambda content, int flags, int kind, byte overloadTag) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

            case 1:
                // OR-ing 1 means the callee always passes 1 as the first argument of shouldExecute
                // on a restart.
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showPanel(this.modifier, this.content, composer, v2);
                return Unit.INSTANCE;
            case 2:
                int v3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showRow(this.modifier, this.content, composer, v3);
                return Unit.INSTANCE;
            case 3:
                int v4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecognitionState.showContent(this.modifier, this.content, composer, v4);
                return Unit.INSTANCE;
            case 4:
                int v5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showCard(this.modifier, this.content, composer, v5);
                return Unit.INSTANCE;
            default:
                int v6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showSection(this.modifier, this.content, composer, v6);
                return Unit.INSTANCE;
