package app.carousel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ComposeJava;

import com.garretec.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The carousel's auto-scroll toggle icon: the AnimatedContent content (scope, target state, composer,
 * changed) of ItemDetailsContent.toggleIconContent, which IconButtonContent animates on the toggle's
 * selected flag. It shows pause while auto-scroll runs and play while it is off. It was missing (the
 * caller names an obfuscated merged lambda) and is written from that caller.
 */
public final class ToggleIconContent implements Function4 {
    @Override
    public final Object invoke(Object scope, Object targetState, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        boolean running = ((Boolean) targetState).booleanValue();
        ComposeJava.icon(PainterResources_androidKt.painterResource(running ? R.drawable.ic_pause : R.drawable.ic_play, composer, 0), StringResources_androidKt.stringResource(running ? R.string.lbl_pause : R.string.lbl_play, composer, 0), Modifier.Companion, composer, 0);
        return Unit.INSTANCE;
    }
}
