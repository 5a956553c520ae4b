package app.usercard;

import android.widget.ImageView;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.c1_2;
import androidx.media3.session.legacy.n_2;

import com.garretec.tv.R;

import kotlin.jvm.functions.Function2;

import icons.MathUtils;

import kotlin.Unit;

import modifiers.ComposeModifierKt;

import node.ComposeEntity;
import node.ComposeLayoutNodeSetter;
import node.ComposeText;

import androidx.compose.ui.graphics.painter.Painter;

import resources.FlowCollectors;

import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.LayoutNode;

import app.theme2.TextComponents;

import androidx.compose.ui.Alignment;
import ui.Modifier2;
import ui.ModifierCompanion;

/**
 * Three composable bodies for UserCardView, picked by kind. Kind 0 draws the picture, 1 draws the
 * name caption, and 2 re-runs the whole card on restart.
 */
public final class UserCardContent implements Function2 {
    public final int kind;
    public final UserCardView cardView;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Low two bits equal to 2 mean no argument changed, so the composer may skip the
                // body and keep the previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    UserCardView userCardView = this.cardView;
                    // Each branch has its own replace-group key, so switching between image and
                    // placeholder replaces the slots instead of reusing mismatched ones.
                    if (userCardView.getImage() != null) {
                        composer.startReplaceGroup(1093738949);
                        n_2.a(u1_2.c, userCardView.getImage(), null, 0.0f, 0, ImageView.ScaleType.CENTER_CROP, composer, 1572870, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1093889547);
                        o0_2 fillModifier = u1_2.c;
                        c1_2 measurePolicy = s_2.d(Alignment.topStart, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LayoutNode localMap = composer.getCurrentCompositionLocalMap();
                        Modifier2 materialized = ComposeModifierKt.materialize(composer, fillModifier);
                        ComposeText.Companion.getClass();
                        ComposeEntity composeEntity = ComposeLayoutNodeSetter.nodeFactory;
                        // Emitting a layout node needs an applier. Without one this throws instead
                        // of building a detached node.
                        if (composer.getApplier() == null) {
                            ComposeState.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // A node is created only on first insertion. Later recompositions reuse
                        // it, and only the setters below update it.
                        if (composer.getInserting()) {
                            composer.createNode(composeEntity);
                        } else {
                            composer.useNode();
                        }
                        ComposeState.set(composer, measurePolicy, ComposeLayoutNodeSetter.setMeasurePolicy);
                        ComposeState.set(composer, localMap, ComposeLayoutNodeSetter.setCompositionLocalMap);
                        ComposeState.setKeyHash(composer, hashCode, ComposeLayoutNodeSetter.setCompositeKeyHash);
                        ComposeState.apply(composer, ComposeLayoutNodeSetter.applyNodeAction);
                        ComposeState.set(composer, materialized, ComposeLayoutNodeSetter.setModifier);
                        // Fallback when no image is set: a 48-size user icon centered in a box
                        // that fills the card, with the name passed alongside.
                        Painter painter = FlowCollectors.painterResource(R.drawable.ic_user, composer);
                        String name = userCardView.getName();
                        MathUtils.icon(painter, name, x_2.a.b(u1_2.g(ModifierCompanion.INSTANCE, 48), Alignment.center), 0L, composer, 0, 8);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String name2 = this.cardView.getName();
                    // A null name shows as an empty caption rather than failing.
                    TextComponents.caption(name2 == null ? "" : name2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer2, 0, 3072, 122878);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Restart path: updateChangedFlags(1) forces the card to recompose instead of
                // skipping.
                this.cardView.a(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always builds kind 2, the restart body. The other constructor takes the
     * kind explicitly.
     */
    public UserCardContent(UserCardView userCardView, int i) {
        this.kind = 2;
        this.cardView = userCardView;
    }

    public UserCardContent(UserCardView userCardView, int i, byte b) {
        this.kind = i;
        this.cardView = userCardView;
    }
}
