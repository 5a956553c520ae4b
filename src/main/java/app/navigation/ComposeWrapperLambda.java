/*
 * Holds three captured objects and one int. On invoke it casts them to the types the chosen kind
 * expects and calls that composable again with the Composer taken from the first argument; the
 * second argument is never read. Kinds 0 to 11 each have a branch, and every other value falls to
 * the default, which draws a diagnostic action button. Most branches forward
 * ComposerUtils.updateChangedFlags(changed | 1). Kinds 0, 2 and 10 instead treat changed as an
 * ordinary argument and build the changed word from a constant, and kind 4 sets the lowest bit
 * after the conversion. Four constructors fill the same fields, and two of them fix kind.
 */
package app.navigation;

import androidx.lifecycle.y_2;

import androidx.compose.foundation.text.selection.j_2;
import androidx.compose.foundation.text.selection.p_2;

import app.media.internal.MediaSource;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerUtils;

import app.di.HeroBackgroundView;
import app.di.ReasoningModelPool;
import app.di.DiScreens;

import java.util.Map;

import app.params.ParamList;

import app.player.MpvPlayer;

import kotlin.Unit;
import app.core.ValueHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.functions.Supplier;

import app.records.FileRecord;
import app.records.SelectionSpec;

import app.lambdas.ContentLambda;

import app.viewmodel.ViewModelBinder;

import app.tracks.TrackRecord;

import app.cards.MediaCards;

import app.seekbar.SeekBarState;

import app.chapters.ChapterInfo;

import app.chips.ChipRow;

import app.lists.ListItemSpec;
import app.lists.ListItemContent;

import app.settings5.DiagnosticLogScreens;

// Restart lambda for a composable: kind selects which composable is called again with the captured arguments.
public final class ComposeWrapperLambda implements Function2 {
    public final int kind;
    public final Object contentC;
    public final Object contentA;
    public final Object contentB;
    /**
     * For most kinds this is the caller's changed word. Kinds 0 and 10 forward it as the trailing
     * int, and kind 2 passes it as the index argument.
     */
    public final int changed;

    /**
     * Fixes kind at 2. The last int is dropped, and index is kept in changed so the kind 2 branch
     * can pass it back to DiScreens.renderDiScreen.
     */
    public ComposeWrapperLambda(HeroBackgroundView heroBackgroundView, Object item, int index, Object content, int unused) {
        this.kind = 2;
        this.contentA = heroBackgroundView;
        this.contentB = item;
        this.changed = index;
        this.contentC = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Map map = (Map) contentA;
                Function2 startDestination = (Function2) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                // Passes a fixed value through updateChangedFlags instead of the stored word,
                // while changed goes as the separate last argument.
                NavHosts.navHost(map, startDestination, content, composer, ComposerUtils.updateChangedFlags(3121), changed);
                return Unit.INSTANCE;
            }
            case 1: {
                p_2 selection = (p_2) contentA;
                SelectionSpec spec = (SelectionSpec) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                j_2.a(selection, spec, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                HeroBackgroundView heroBackgroundView = (HeroBackgroundView) contentA;
                Composer composer = (Composer) obj;
                // Only the lowest bit goes into the changed word here. The stored int travels as
                // the index argument, placed before contentC.
                int changed2 = ComposerUtils.updateChangedFlags(1);
                DiScreens.renderDiScreen(heroBackgroundView, contentB, changed, contentC, composer, changed2);
                return Unit.INSTANCE;
            }
            case 3: {
                ReasoningModelPool pool = (ReasoningModelPool) contentA;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                int changed2 = ComposerUtils.updateChangedFlags(changed | 1);
                // The captured pool is the receiver of render rather than an argument, so contentA
                // must be a ReasoningModelPool.
                pool.render(contentB, content, composer, changed2);
                return Unit.INSTANCE;
            }
            case 4: {
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                // Unlike the other branches, the lowest bit is set after the conversion, so it is
                // present in the value handed to content whatever updateChangedFlags returns.
                int changed2 = ComposerUtils.updateChangedFlags(changed) | 1;
                // No named composable is involved: the captured lambda itself is invoked, with the
                // two captured objects as its arguments.
                content.invoke(contentA, contentB, composer, changed2);
                return Unit.INSTANCE;
            }
            case 5: {
                ParamList params = (ParamList) contentA;
                // contentB must be an Object array, or this cast throws ClassCastException before
                // bind is reached.
                Object[] args = (Object[]) contentB;
                Function1 block = (Function1) contentC;
                Composer composer = (Composer) obj;
                params.bind(args, block, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ViewModelBinder viewModelBinder = (ViewModelBinder) contentA;
                ContentLambda contentLambda = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                int changed2 = ComposerUtils.updateChangedFlags(changed | 1);
                viewModelBinder.bind(contentB, contentLambda, composer, changed2);
                return Unit.INSTANCE;
            }
            case 7: {
                y_2 owner = (y_2) contentA;
                TrackRecord track = (TrackRecord) contentB;
                Function1 itemsProvider = (Function1) contentC;
                Composer composer = (Composer) obj;
                MediaCards.renderCardRow(owner, track, itemsProvider, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                SeekBarState seekBarState = (SeekBarState) contentA;
                ChapterInfo chapter = (ChapterInfo) contentB;
                Supplier chapterTextProvider = (Supplier) contentC;
                Composer composer = (Composer) obj;
                ChipRow.renderChipRow(seekBarState, chapter, chapterTextProvider, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                FileRecord record = (FileRecord) contentA;
                MediaSource source = (MediaSource) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                MediaCards.renderCardGrid(record, source, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                FileRecord record = (FileRecord) contentA;
                ListItemSpec spec = (ListItemSpec) contentB;
                Function1 builder = (Function1) contentC;
                Composer composer = (Composer) obj;
                // Mirrors kind 0: the changed word comes from the constant 1, and the stored int
                // is passed as the last argument.
                ListItemContent.renderList(record, spec, builder, composer, ComposerUtils.updateChangedFlags(1), changed);
                return Unit.INSTANCE;
            }
            case 11: {
                ListItemSpec spec = (ListItemSpec) contentA;
                FileRecord record = (FileRecord) contentB;
                ContentLambda content = (ContentLambda) contentC;
                Composer composer = (Composer) obj;
                ListItemContent.renderItem(spec, record, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by any kind above 11 or below 0.
            default: {
                String text = (String) contentA;
                MpvPlayer player = (MpvPlayer) contentB;
                Supplier onClick = (Supplier) contentC;
                Composer composer = (Composer) obj;
                DiagnosticLogScreens.ActionButton(text, player, onClick, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. contentC is typed ValueHolder, yet the branches cast it to
     * ContentLambda, Function1 or Supplier, so the object passed must also be of the type its kind
     * casts to.
     */
    public ComposeWrapperLambda(Object contentA, Object contentB, ValueHolder contentC, int changed, int kind) {
        this.kind = kind;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.changed = changed;
    }

    /**
     * Same as the five-argument form, except that the extra int before changed is not stored.
     */
    public ComposeWrapperLambda(Object contentA, Object contentB, ValueHolder contentC, int unused, int changed, int kind) {
        this.kind = kind;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.changed = changed;
    }

    /**
     * Fixes kind at 4. content goes to contentC and is later invoked with contentA and contentB.
     */
    public ComposeWrapperLambda(ContentLambda content, Object contentA, Object contentB, int changed) {
        this.kind = 4;
        this.contentC = content;
        this.contentA = contentA;
        this.contentB = contentB;
        this.changed = changed;
    }
}
