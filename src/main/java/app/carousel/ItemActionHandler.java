/*
 * Backs four composable callbacks that share one BaseItemDto and are chosen by kind. Kinds 0, 1
 * and 3 re-run ItemImageSection, ItemOverviewSection and ItemMenuSection when those sections
 * register this object for restarting. Kind 2 comes from the one-argument constructor and is the
 * main slot content that ItemMenuSection hands to PlayerOverlayVisibility.render.
 */
package app.carousel;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import org.jellyfin.sdk.model.api.BaseItemDto;

public final class ItemActionHandler implements Function2 {
    public final int kind;
    public final BaseItemDto item;

    public ItemActionHandler(BaseItemDto baseItemDto) {
        this.kind = 2;
        this.item = baseItemDto;
    }

    public ItemActionHandler(BaseItemDto baseItemDto, int flags, int kind) {
        this.kind = kind;
        this.item = baseItemDto;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // On this restart path the incoming int is read and dropped, and the section
                // re-runs with updateChangedFlags(1) instead.
                ItemDetailsContent.ItemImageSection(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemDetailsContent.ItemOverviewSection(this.item, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                // Here the incoming bits are used. For example, a value of 2 masks to 2 and allows
                // skipping, while 0 masks to 0 and draws the overview.
                if (composer3.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    ItemDetailsContent.ItemOverviewSection(this.item, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind above 3 also lands here and restarts the menu section.
            default:
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemDetailsContent.ItemMenuSection(this.item, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
