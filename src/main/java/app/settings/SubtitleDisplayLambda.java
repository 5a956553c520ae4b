/*
 * Pushes the subtitle appearance settings held in a Compose State into a SubtitlePreviewView each
 * time it is invoked. The switch has only a default branch, so the variant value never changes
 * behaviour.
 */
package app.settings;

import kotlin.Unit;
import app.nav.SubtitleAppearanceSettings;
import androidx.compose.runtime.State;
import com.garretec.tv.ui.player.subtitle.SubtitlePreviewView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleDisplayLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final State state;

    public SubtitleDisplayLambda(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        State liveValueState = this.state;
        switch (i) {
            default:
                SubtitlePreviewView it = (SubtitlePreviewView) argument;
                // A null view fails checkNotNullParameter, and an argument of another type throws
                // ClassCastException.
                Intrinsics.checkNotNullParameter(it, "it");
                // The State is read at call time, so each call applies the latest settings. A
                // value that is not a SubtitleAppearanceSettings throws ClassCastException.
                it.setSettings((SubtitleAppearanceSettings) liveValueState.getValue());
                return unit;
        }
    }
}
