/*
 * Function3 composable body for two layout receivers, chosen by kind. Kind 0 runs inside
 * DialogBase and places a ContentContainer aligned in the scope, whose content is a remembered
 * kind-1 instance over the same content. Any other kind runs inside SettingsLayout and calls
 * content directly with the scope. Both paths compute the scope's change bits the same way and
 * skip their work when recomposition allows.
 */
package settings.docs;

import androidx.compose.foundation.layout.LayoutScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import containers.ContainerUtils;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Alignment;
import ui.ModifierCompanion;

public final class SettingsLayoutContent implements Function3 {
    public final int kind;
    public final ComposableLambda content;

    public SettingsLayoutContent(final ComposableLambda content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final LayoutScope scope = (LayoutScope)o;
        final Composer composer = (Composer)o2;
        int flags = (Integer)o3;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$DialogBase");
                // If the caller gave no information on the scope (bits 1-2 clear), asks the
                // composer: 4 means changed, 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // Skips only when flags & 0x13 is 18: the scope is unchanged (2), bit 0x10 is set,
                // and the force bit 1 is clear.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // rememberComposableLambda keeps one kind-1 wrapper under its key across
                    // recompositions.
                    ContainerUtils.ContentContainer(scope.align(ModifierCompanion.INSTANCE, Alignment.contentAlignment), ComposableLambdaKt.rememberComposableLambda(-746912995, true, new SettingsLayoutContent(this.content, 1), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$SettingsLayout");
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // Passes on only the scope's change bits, flags & 0xe, to content.
                    final Integer integer = flags & 0xe;
                    this.content.invoke(scope, composer, integer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
