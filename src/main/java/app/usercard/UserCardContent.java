/*
 * Composable bodies for UserCardView, chosen by kind. Kind 0 draws the card's picture: either an
 * async image cropped to fill the card, or, when there is no image string, a full-size box with a
 * 48-unit user icon centred in it. Kind 1 draws the card's name as a caption. Any other kind
 * re-runs UserCardView.Content when the composer restarts it. Kinds 0 and 1 read name and image
 * through the view's snapshot-state getters, so setName and setImage cause these bodies to
 * recompose.
 */
package app.usercard;

import android.widget.ImageView;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.widget.AsyncImages;

import com.garretec.tv.R;

import kotlin.jvm.functions.Function2;

import app.compose.ComposeJava;

import kotlin.Unit;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;

import app.theme2.TextComponents;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class UserCardContent implements Function2 {
    /**
     * 0 = picture, 1 = name caption, any other value = restart of UserCardView.Content.
     */
    public final int kind;
    public final UserCardView cardView;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the change flags decide skipping: when they read 2 and the
                // composer allows it, the body is skipped and skipToGroupEnd keeps the last
                // output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    UserCardView userCardView = this.cardView;
                    if (userCardView.getImage() != null) {
                        // The image branch and the placeholder branch use different replace-group
                        // keys, so switching from an image to none replaces the slot contents
                        // instead of reusing them.
                        composer.startReplaceGroup(1093738949);
                        // The image string is passed straight through; CENTER_CROP fills the whole
                        // card and trims whatever overflows the card's shape.
                        AsyncImages.AsyncImage(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), userCardView.getImage(), null, 0.0f, 0, ImageView.ScaleType.CENTER_CROP, composer, 1572870, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1093889547);
                        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        // This Box node is emitted inline: measure policy, locals, key hash and
                        // modifier are written into a reusable node, and endNode closes it after
                        // the icon.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeEntity = ComposeUiNode.Companion.getConstructor();
                        // invalidApplier reports the missing applier; the throw after it only
                        // marks that this path does not continue.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On first composition a new layout node is created with the ComposeUiNode
                        // constructor; on later passes the existing node is reused and only the
                        // setters below update it.
                        if (composer.getInserting()) {
                            composer.createNode(composeEntity);
                        } else {
                            composer.useNode();
                        }
                        ComposeJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJava.init(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_user, composer, 0);
                        String name = userCardView.getName();
                        // The icon is sized 48 and aligned to the box centre through
                        // BoxScopeInstance; the name, which may be null, is passed along with the
                        // painter.
                        ComposeJava.icon(painter, name, BoxScopeInstance.INSTANCE.align(ComposeJava.size(Modifier.Companion, 48), Alignment.Companion.getCenter()), composer, 0);
                        // endNode must pair with startReusableNode above, and endReplaceGroup with
                        // startReplaceGroup; if either pair is unbalanced, the composer's group
                        // tracking breaks.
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
                    // A null name becomes the empty string, so the caption always gets a non-null
                    // text.
                    TextComponents.caption(name2 == null ? "" : name2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer2, 0, 3072, 122878);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(1) sets bit 0, which makes shouldExecute in Content run the
                // body rather than skip it on a restart.
                this.cardView.Content(composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the restart variant, kind 2, used by UserCardView.Content as its restart-scope
     * callback.
     */
    public UserCardContent(UserCardView userCardView, int i) {
        this.kind = 2;
        this.cardView = userCardView;
    }

    /**
     * The byte parameter only tells this overload apart from the one above; the kind comes from i,
     * here 0 or 1.
     */
    public UserCardContent(UserCardView userCardView, int i, byte b) {
        this.kind = i;
        this.cardView = userCardView;
    }
}
