/*
 * Compose content lambda with two modes in one class. Mode 0 aligns a modifier inside the BoxScope
 * using Alignments.layoutAlignment. It then calls settingsLayout with a remembered mode-1 instance
 * that wraps the same content. Mode 1 runs that content inside the scope. Both modes record
 * whether the scope changed, and skip their group when recomposition is not needed.
 */
package app.settings4;

import android.support.v4.media.session.SettingsComposables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.media.lambda.ComposableBlock;
import app.media.lambda.ComposableBlocks;
import app.ui.Alignments;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsLayoutContent implements Function3 {
    public final int mode;
    public final ComposableBlock content;

    public SettingsLayoutContent(ComposableBlock content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        int mode = this.mode;
        BoxScope boxScope = (BoxScope) scope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Integer) flags).intValue();
        switch (mode) {
            case 0: {
                // If the caller left both scope bits (mask 6) clear, the composer is asked
                // instead: 4 if the scope changed, 2 if it is the same.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= currentComposer.changed(boxScope) ? 4 : 2;
                }
                // Skips only when the bits masked by 19 equal 18. For example, 18 (scope same)
                // skips, while 4 (scope changed) composes.
                if (currentComposer.shouldCompose(changedFlags & 1, (changedFlags & 19) != 18)) {
                    Modifier aligned = boxScope.align(Modifier.Companion, Alignments.layoutAlignment);
                    // The wrapper is remembered under a fixed key, so the mode-1 instance is not
                    // rebuilt on each recomposition.
                    SettingsComposables.settingsLayout(aligned, ComposableBlocks.remember(-746912995, new SettingsLayoutContent(this.content, 1), currentComposer), currentComposer, 48);
                } else {
                    currentComposer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((changedFlags & 6) == 0) {
                    changedFlags |= currentComposer.changed(boxScope) ? 4 : 2;
                }
                if (currentComposer.shouldCompose(changedFlags & 1, (changedFlags & 19) != 18)) {
                    // Passes only the scope bits (mask 14) on to the content.
                    this.content.invoke(boxScope, currentComposer, changedFlags & 14);
                } else {
                    currentComposer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
