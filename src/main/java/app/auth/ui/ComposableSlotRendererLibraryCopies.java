/*
 * Kind 14 of app/auth/ui/ComposableSlotRenderer (a merged Function3 of composable slots), moved here whole
 * (NOTES item 14) with the imports only it used: Compose foundation's text cursor handle drawing, a
 * remembered draw-behind in the selection handle colour that builds androidx/work/impl/model/t_2 kind 11
 * (the handle's cached drawing). Nothing in the project builds ComposableSlotRenderer(14); in the build,
 * Compose runs its own classes. Kept out of the build as a copy. The switch around it is
 * ComposableSlotRenderer.invoke().
 */
package app.auth.ui;

import androidx.compose.foundation.text.selection.y1_2;
import androidx.compose.foundation.text.selection.z1_2;
import draw.DrawModifiers;

            case 14: {
                final Modifier modifier = (Modifier) o;
                final Composer composer = (Composer) o2;
                // startReplaceGroup and endReplaceGroup enclose the remember below. This branch
                // has no early return, so the group is always closed before the result goes back.
                composer.startReplaceGroup(-2126899193);
                // The selection color read here is both the input to changed() and the value
                // captured by the draw block.
                final long selectionColor = ((y1_2) composer.consume(z1_2.a)).a;
                final boolean colorChanged = composer.changed(selectionColor);
                Object drawBlock = composer.rememberedValue();
                // the draw block is remembered until the selection color changes
                if (colorChanged || drawBlock == ComposerCompanion.EMPTY) {
                    // A new block is built only when the color changed or nothing has been
                    // remembered yet. The EMPTY case covers the first composition.
                    drawBlock = new androidx.work.impl.model.t_2(selectionColor, 11);
                    composer.updateRememberedValue(drawBlock);
                }
                final Function1 onDraw = (Function1) drawBlock;
                // The incoming modifier is kept, and the draw-behind is chained after it. It is
                // never replaced.
                final Modifier result = modifier.then(DrawModifiers.drawBehind(ModifierCompanion.INSTANCE, onDraw));
                composer.endReplaceGroup();
                return result;
            }
