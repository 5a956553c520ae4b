package app.detail;

import kotlin.Unit;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;

import com.garretec.tv.R;
import com.garretec.tv.ui.ServerButtonView;

import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda chosen by kind: 0 shows an element picked by button state; 1, 2 and 3
 * pass name, address and version to TextComponents.caption; any other kind forwards to button.Content.
 */
public final class ServerButtonContent implements Function2 {
    public final int kind;
    public final ServerButtonView button;

    // The kind argument is ignored: this form always builds the content-forwarding variant.
    public ServerButtonContent(ServerButtonView serverButtonView, int i) {
        this.kind = 4;
        this.button = serverButtonView;
    }

    /**
     * This overload stores the caller's kind as given; the marker byte only tells it apart from
     * the two-argument form and is not kept.
     */
    public ServerButtonContent(ServerButtonView serverButtonView, int kind, byte marker) {
        this.kind = kind;
        this.button = serverButtonView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerButtonView button = this.button;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When this check fails, composer.z() runs instead and nothing is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each state branch opens its own group with a distinct key and closes it with
                    // endReplaceGroup(). An ordinal outside 0 to 3 closes its group and then throws NoWhenBranchMatchedException.
                    switch (button.getState().ordinal()) {
                        case 0:
                            composer.startReplaceGroup(-570562827);
                            ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_house, composer, 0), null, null, 0L, composer, 48, 12);
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(-570558502);
                            ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_house_edit, composer, 0), null, null, 0L, composer, 48, 12);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(-570553878);
                            // State 2 is the only case that calls progressIndicator, with a modifier of
                            // size 24, instead of a drawable.
                            ComposeJava.progressIndicator(0L, ComposeJava.size(androidx.compose.ui.Modifier.Companion, 24), composer, 48, 1);
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(-570550859);
                            ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_error, composer, 0), null, null, 0L, composer, 48, 12);
                            composer.endReplaceGroup();
                            break;
                        default:
                            composer.startReplaceGroup(-570563594);
                            composer.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    app.theme2.TextComponents.caption(button.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    app.theme2.TextComponents.caption(button.getAddress(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String version = button.getVersion();
                    // A null version is shown as an empty string, so the text call never receives
                    // null.
                    app.theme2.TextComponents.caption(version == null ? "" : version, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This covers kind 4 from the two-argument constructor. It has no skip check and
            // passes updateChangedFlags(1) as the changed value.
            default: {
                Composer composer = (Composer) obj;
                button.Content(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
