/*
 * Supplies the composable bodies and the restart callback for PopupMenuItemView, and the stored
 * kind picks one of three behaviours. Kind 0 draws the item's image, or a 48-sized user icon when
 * no image is set. Kind 1 draws the item's name as text. Any other kind recomposes the whole view
 * by calling its a method again. Each body reads the view's name and image state when it runs, so
 * setName and setImage show up on the next recomposition.
 */
package app.tv.ui;

import android.widget.ImageView;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.c1_2;
import androidx.work.impl.a0_2;

import com.garretec.tv.R;

import app.media.internal.AuthUiState;
import androidx.compose.runtime.Composer;
import app.media.internal.LocalValues;

import app.painter.ImagePainter;

import app.res.Kind;

import app.ui.base.Alignments;
import app.ui.base.ModifierRoot;
import app.ui.base.UiModifier;

import app.ui.node.NodeFactory;
import app.ui.node.NodeSetters;

import app.ui.text.TextStyles;

import app.util.SharedUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ItemContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. The two-argument constructor always stores 2, while the
     * three-argument one stores the given value.
     */
    public final int kind;
    public final PopupMenuItemView view;

    // Recompose callback; the flags argument is not used.
    public ItemContentLambda(PopupMenuItemView popupMenuItemView, int i) {
        this.kind = 2;
        this.view = popupMenuItemView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldRun gets the low bit and whether the low two bits differ from 2. For flags
                // of 2 the second test is false, so the composer may skip, and skipGroup then
                // keeps the previous output.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    String name = this.view.getName();
                    // A null name is drawn as an empty string rather than passed on as null.
                    TextStyles.StyledText(name == null ? "" : name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (this.view.getImage() != null) {
                        // The image and fallback branches use different group keys, so switching
                        // between a null and a non-null image replaces the content instead of
                        // reusing the other branch's slots.
                        composer2.startGroup(1093738949);
                        a0_2.a(s1_2.c, this.view.getImage(), null, 0.0f, 0, ImageView.ScaleType.CENTER_CROP, composer2, 1572870, 60);
                        composer2.endGroup();
                    } else {
                        composer2.startGroup(1093889547);
                        c1_2 measurePolicy = s_2.d(Alignments.topStart, false);
                        int keyHash = Long.hashCode(composer2.groupHash());
                        LocalValues localValues = composer2.localValues();
                        UiModifier modifier = SharedUtils.applyComposeModifierGrouped(composer2, s1_2.c);
                        NodeFactory factory = NodeSetters.factory;
                        // Without an applier the call ends in failApplier and a throw, so no node
                        // is started.
                        if (composer2.applier() == null) {
                            AuthUiState.failApplier();
                            throw null;
                        }
                        composer2.startNode();
                        // A new node is made on first insertion and the existing node is reused
                        // otherwise; the setters below update it in both cases.
                        if (composer2.isInserting()) {
                            composer2.createNode(factory);
                        } else {
                            composer2.useNode();
                        }
                        AuthUiState.setValue(composer2, measurePolicy, NodeSetters.measurePolicy);
                        AuthUiState.setValue(composer2, localValues, NodeSetters.locals);
                        AuthUiState.setInt(composer2, keyHash, NodeSetters.keyHash);
                        AuthUiState.applyUpdate(composer2, NodeSetters.reuse);
                        AuthUiState.setValue(composer2, modifier, NodeSetters.modifier);
                        // The fallback icon comes from a drawable resource.
                        ImagePainter icon = Kind.loadPainter(R.drawable.ic_user, composer2);
                        String name2 = this.view.getName();
                        // The name doubles as the icon's description, and the icon is sized 48 and
                        // centred inside the box.
                        SharedUtils.VectorImage(icon, name2, w_2.a.b(s1_2.g(ModifierRoot.INSTANCE, 48), Alignments.center), 0L, composer2, 0, 8);
                        composer2.endNode();
                        composer2.endGroup();
                    }
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                // Restart path: recomposes the view with updated flags and ignores the second
                // argument.
                this.view.a(AuthUiState.updateFlags(1), (Composer) obj);
                return Unit.INSTANCE;
        }
    }

    public ItemContentLambda(PopupMenuItemView popupMenuItemView, int i, byte flag) {
        this.kind = i;
        this.view = popupMenuItemView;
    }
}
