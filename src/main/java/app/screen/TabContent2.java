/*
 * Renders one part of a home tab row, chosen by variant. Variant 0 draws the entry's title text, 1
 * draws its subtitle text, and any other value draws the ic_house drawable through PainterImage
 * with the title as its second argument. TabListContent creates instances with variants 0, 1 and 2
 * for each HomeEntry row, each under its own remembered lambda key.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.model.HomeEntry;
import app.painters.LazyProvider;
import app.ui.text.TextStyles;
import app.util.SharedUtils;

import com.garretec.tv.R;

public final class TabContent2 implements Function2 {
    public final int variant;
    public final HomeEntry tab;

    /**
     * variant is fixed at construction. Every value other than 0 and 1 takes the icon branch.
     */
    public TabContent2(HomeEntry homeEntry, int variant) {
        this.variant = variant;
        this.tab = homeEntry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // Each branch does its own skip check. When the caller reports no change and the
                // composer can skip, the previously composed text or icon is kept.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Only the text and the composer are given real values here. A null title is
                    // passed straight through to StyledText.
                    TextStyles.StyledText(this.tab.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    TextStyles.StyledText(this.tab.subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    SharedUtils.PainterImage(LazyProvider.painterResource(R.drawable.ic_house, composer), this.tab.title, null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
