/*
 * Supplies a value chosen by variant when invoked. By default this is a failure message; specific
 * variants give a font family, a text style, typography, a log call, or a further supplier.
 */
package websocket;



import androidx.compose.ui.text.font.FontFamily;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;


import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import app.font.ResourceFonts;









import kotlin.Unit;
import timber.log.Timber;

public final class StaticLogMessage implements kotlin.jvm.functions.Function0 {
    // Selects which value this supplier produces.
    public final int variant;

    public StaticLogMessage(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean z = true;
        switch (i) {
            case 7:
                // Reading Companion forces FontFamily to initialise, but the case still
                // yields null.
                FontFamily.Companion companion = FontFamily.Companion;
                return null;
            // Variant 8 defers its failure: it returns a supplier of variant 9, whose own invoke
            // throws IllegalStateException.
            case 8:
                return new StaticLogMessage(9);
            case 9:
                throw new IllegalStateException("Interface font reload host is missing");
            case 10:
                // Three resource fonts with normal, medium and bold weights are combined into one
                // FontFamily.
                Font[] fonts = {ResourceFonts.resourceFont(com.garretec.tv.R.font.misans_regular, FontWeight.Companion.getNormal()),
                        ResourceFonts.resourceFont(com.garretec.tv.R.font.misans_medium, FontWeight.Companion.getMedium()),
                        ResourceFonts.resourceFont(com.garretec.tv.R.font.misans_bold, FontWeight.Companion.getBold())};
                return FontFamilyKt.FontFamily(fonts);
            case 16:
                Timber.Forest log = Timber.Forest;
                // Timber's tag applies only to the next log call on this thread, so it must stay
                // directly before i.
                log.tag("EngineSwitch");
                log.i("[MpvBackend] event=END_OF_MEDIA");
                return Unit.INSTANCE;
            case 22:
                return androidx.compose.ui.text.TextStyle.Companion.getDefault();
            case 23:
                return app.compose.ComposeJava.typography();
            // Every variant not listed, such as 0 or 11, returns the receive-failure message.
            default:
                return "Unable to receive message";
        }
    }

    public StaticLogMessage(LocalVideoPlayerFragment fragment, int i) {
        this.variant = i;
    }
}
