/*
 * Holds the arguments of a button call in generic Object fields. On invoke it casts them back and
 * passes them to OverlayControlsKt.OverlayButton, together with the composer, a flag value from
 * updateChangedFlags and the stored flags. The variant field selects which case of the switch
 * runs.
 */
package app.compose.widget;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;




import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

/**
 * Shared composable lambda.
 *
 * <p>{@code variant} 0 and 1 recompose a button with the captured arguments; any other value lays
 * out the text selection content and its selection handles.
 */
public final class SelectionLambda implements Function2 {
    public final int variant;
    /**
     * first to sixth hold, in order, the block, modifier, shape, colours, padding and overlay
     * content. The casts in invoke depend on this mapping; reordering the constructor assignments
     * would make them throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Set from splashInternal and passed unchanged as the last OverlayButton argument.
     */
    public final int flags;

    public SelectionLambda(
            kotlin.jvm.functions.Function0 $block,
            Modifier $modifier,
            boolean $enabled,
            Shape $synpasis,
            ButtonColors $colours,
            PaddingValues $padding,
            androidx.compose.runtime.internal.ComposableLambda $overlaycontent,
            int Changedbase,
            int splashInternal,
            int variant) {
        this.variant = variant;
        this.first = $block;
        this.second = $modifier;
        this.enabled = $enabled;
        this.third = $synpasis;
        this.fourth = $colours;
        this.fifth = $padding;
        this.sixth = $overlaycontent;
        this.flags = splashInternal;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 matches no case and falls through to return Unit.INSTANCE
        // without composing anything.
        switch (this.variant) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Shape synpasis = (Shape) this.third;
                    ButtonColors colours = (ButtonColors) this.fourth;
                    PaddingValues padding = (PaddingValues) this.fifth;
                    androidx.compose.runtime.internal.ComposableLambda overlayContent = (androidx.compose.runtime.internal.ComposableLambda) this.sixth;
                    // changedArg is unboxed below only as a null check, which throws on null; its
                    // value never reaches OverlayButton.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The same constant goes through updateChangedFlags in both button variants. Neither
                    // Changedbase nor changedArg affects the flags passed on.
                    int i = RecomposeScopeImplKt.updateChangedFlags(100663297);
                    OverlayControlsKt.OverlayButton(
                            block,
                            modifier,
                            this.enabled,
                            synpasis,
                            colours,
                            padding,
                            overlayContent,
                            composer,
                            i,
                            this.flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
