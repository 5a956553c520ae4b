/*
 * Lazy-list item content with two variants that share the same change-flag handling. Variant 0
 * treats tabs as HomeEntry items and source as a Context; every other variant treats them as
 * LicenseEntry items and source as a NavRouter. For each index it looks up the item, remembers a
 * FrameHandler click action keyed on source and item, and emits a SheetRows.Row whose slots are
 * filled by TabContent2 or LicenseTitleLambda composables. source is cast without a check, so its
 * type must match the variant.
 */
package app.screen;

import android.content.Context;

import kotlin.Unit;
import app.functions.EntryContent;
import app.functions.Supplier;
import app.lambdas.ComposableLambdas;
import app.licensedata.LicenseEntry;
import app.licenses.LicenseTitleLambda;
import app.list.ItemScope;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerValues;
import app.model.HomeEntry;
import app.navigation.NavRouter;
import app.sheet.SheetRows;

import java.util.List;

public final class TabListContent implements EntryContent {
    public final int variant;
    public final List tabs;
    /**
     * Held as Object because its type depends on variant: a Context for 0, a NavRouter otherwise.
     * A mismatch fails with ClassCastException.
     */
    public final Object source;

    public TabListContent(List list, Object source, int variant) {
        this.variant = variant;
        this.tabs = list;
        this.source = source;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        switch (this.variant) {
            case 0: {
                ItemScope itemScope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Context context = (Context) this.source;
                // The scope is compared only when the caller has not already reported it: 4
                // records a change, 2 records none.
                if ((changedFlags & 6) == 0) {
                    i = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    i = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    // changedInt takes the index as an int. 32 marks a changed index and 16 an
                    // unchanged one.
                    i |= composer.changedInt(index) ? 32 : 16;
                }
                // Skipping needs bit 128 from the caller plus an unchanged scope and index, since
                // 128|2|16 = 146. Every other combination runs the body.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    HomeEntry homeEntry = (HomeEntry) this.tabs.get(index);
                    // startGroup is paired with the endGroup below. The two branches use different
                    // group keys, so their slots are kept apart.
                    composer.startGroup(1433773177);
                    boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(homeEntry);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == ComposerValues.EMPTY) {
                        // The handler captures the context and the entry and is reused until
                        // either instance changes. Its first argument is 0 here and 3 in the
                        // license branch.
                        remembered = new FrameHandler(0, context, homeEntry);
                        composer.updateRememberedValue(remembered);
                    }
                    // Three TabContent2 instances fill the title, subtitle and icon slots, each
                    // remembered under its own key.
                    SheetRows.Row((Supplier) remembered, ComposableLambdas.rememberLambda(-1482432062, new TabContent2(homeEntry, 0), composer), null, false, null, ComposableLambdas.rememberLambda(1604048669, new TabContent2(homeEntry, 1), composer), ComposableLambdas.rememberLambda(1362351356, new TabContent2(homeEntry, 2), composer), null, composer, 14155824, 316);
                    composer.endGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope itemScope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                NavRouter navRouter = (NavRouter) this.source;
                if ((changedFlags & 6) == 0) {
                    i = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    i = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // The cast requires every element to be a LicenseEntry when the variant is not
                    // 0.
                    LicenseEntry item = (LicenseEntry) this.tabs.get(index);
                    composer.startGroup(1014327215);
                    boolean inputsChanged = composer.changedInstance(navRouter) | composer.changedInstance(item);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == ComposerValues.EMPTY) {
                        // The handler is rebuilt only when the router or the entry instance
                        // changes, so the same click action survives ordinary recompositions.
                        FrameHandler handler = new FrameHandler(3, navRouter, item);
                        composer.updateRememberedValue(handler);
                        remembered = handler;
                    }
                    // LicenseTitleLambda variants 0 and 1 fill the same two slots that TabContent2
                    // variants 0 and 1 fill in the home branch. The icon slot gets null.
                    SheetRows.Row((Supplier) remembered, ComposableLambdas.rememberLambda(335670912, new LicenseTitleLambda(item, 0), composer), null, false, null, ComposableLambdas.rememberLambda(-518526373, new LicenseTitleLambda(item, 1), composer), null, null, composer, 1572912, 444);
                    composer.endGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
