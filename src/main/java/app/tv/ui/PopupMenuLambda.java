/*
 * Composable callback with two uses, selected by the constructor that built it. The seven-argument
 * constructor (kind 0) makes a restart block that re-renders a MenuItemCard with the same content,
 * click supplier, modifier, interaction source and shape. The six-argument constructor (kind 1)
 * renders a text field in which every key action gets one handler built from the supplier. The
 * untyped primary, secondary and tertiary fields hold different types for each kind, and invoke
 * casts them to match.
 */
package app.tv.ui;

import androidx.compose.foundation.text.selection.x1_2;

import app.media.internal.AuthUiState;
import androidx.compose.runtime.Composer;
import app.media.internal.EmptyValue;
import app.media.internal.EpisodeListState;
import app.screen.LambdaDispatcher;
import app.ui.text.TextStyles;

import app.interaction.InteractionSource;

import app.ui.input.KeyActions;
import app.ui.input.KeyOptions;
import app.ui.input.ResourceIds;

import app.ui.events.ForwardingCallback;

import app.ui.base.UiModifier;

import app.ui.lambda.ComposableBlock;
import app.ui.lambda.ComposableBlocks;

import app.ui.style.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.functions.Supplier;

import app.ui.graphics.ColorValue;
import app.ui.graphics.ItemShape;
import app.ui.graphics.SolidBrush;

import app.core.Pair2;
import kotlin.Unit;

public final class PopupMenuLambda implements Function2 {
    public final int kind;
    /**
     * Holds the image block for kind 0, and for kind 1 a pair whose first element is the cursor
     * colour.
     */
    public final Object primary;
    public final Object secondary;
    public final Supplier action;
    public final UiModifier modifier;
    public final InteractionSource interactions;
    /**
     * Holds the shape for kind 0 and the value-change function for kind 1.
     */
    public final Object tertiary;

    // Recompose callback; the flags argument is not used.
    public PopupMenuLambda(ComposableBlock imageContent, ComposableBlock nameContent, Supplier onClick, UiModifier modifier, InteractionSource interactionSource, ItemShape shape, int i) {
        this.kind = 0;
        this.primary = imageContent;
        this.secondary = nameContent;
        this.action = onClick;
        this.modifier = modifier;
        this.interactions = interactionSource;
        this.tertiary = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposableBlock imageContent = (ComposableBlock) this.primary;
                ComposableBlock nameContent = (ComposableBlock) this.secondary;
                InteractionSource interactionSource = this.interactions;
                ItemShape shape = (ItemShape) this.tertiary;
                Composer composer = (Composer) obj;
                // The flags 28087 are the 28086 that PopupMenuItemView passes plus the low bit,
                // run through updateFlags; the second argument is ignored.
                MenuItemCard.render(imageContent, nameContent, this.action, this.modifier, interactionSource, shape, composer, AuthUiState.updateFlags(28087));
                return Unit.INSTANCE;
            default:
                Pair2 pair2 = (Pair2) this.primary;
                String text = (String) this.secondary;
                Function1 onValueChange = (Function1) this.tertiary;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Supplier supplier = this.action;
                    // The handler built from the supplier is remembered and rebuilt only when the
                    // supplier changes, so the text field otherwise keeps the same reference.
                    boolean z = composer2.changed(supplier);
                    Object actionValue = composer2.rememberedValue();
                    EmptyValue empty = EpisodeListState.empty;
                    if (z || actionValue == empty) {
                        actionValue = new x1_2(4, supplier);
                        composer2.updateRememberedValue(actionValue);
                    }
                    Function1 actionCallback = (Function1) actionValue;
                    // One handler fills all six key-action slots, so every key action shares it.
                    KeyActions keyActions = new KeyActions(actionCallback, actionCallback, actionCallback, actionCallback, actionCallback, actionCallback);
                    Boolean bool = Boolean.TRUE;
                    int mode = KeyOptions.defaults.mode;
                    KeyOptions keyOptions = new KeyOptions(mode, bool, 1, 3, bool);
                    TextStyle textStyle = (TextStyle) composer2.consume(TextStyles.localStyle);
                    // The cursor colour comes from the first element of the pair.
                    SolidBrush cursorBrush = new SolidBrush(((ColorValue) pair2.first).value);
                    boolean z1 = composer2.changed(onValueChange);
                    Object valueChange = composer2.rememberedValue();
                    // The forwarding wrapper for onValueChange follows the same rule: it is
                    // rebuilt only when the function changes.
                    if (z1 || valueChange == empty) {
                        valueChange = new ForwardingCallback(1, onValueChange);
                        composer2.updateRememberedValue(valueChange);
                    }
                    Function1 valueCallback = (Function1) valueChange;
                    // The decoration block is built from a LambdaDispatcher of kind 13 that holds
                    // the same pair.
                    ComposableBlock decoration = ComposableBlocks.create(-711414650, new LambdaDispatcher(13, pair2), composer2);
                    ResourceIds.textField(text, valueCallback, this.modifier, false, textStyle, keyOptions, keyActions, true, 0, 0, null, null, this.interactions, cursorBrush, decoration, composer2, 100663296);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }

    public PopupMenuLambda(Supplier action, Pair2 pair2, String text, Function1 onValueChange, UiModifier modifier, InteractionSource interactionSource) {
        // Stores 1 in kind, which sends invoke to the text-field branch.
        this.kind = 1;
        this.action = action;
        this.primary = pair2;
        this.secondary = text;
        this.tertiary = onValueChange;
        this.modifier = modifier;
        this.interactions = interactionSource;
    }
}
