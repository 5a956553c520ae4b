package app.player2;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Describes one view of the function-button row for the focus log (written from its caller,
 * PlayerFocusPilot.wireFocusGraph).
 */
public final class FocusViewDescriber implements Function1<Object, CharSequence> {
    public final PlayerFocusPilot pilot;

    public FocusViewDescriber(PlayerFocusPilot pilot) {
        this.pilot = pilot;
    }

    @Override
    public final CharSequence invoke(Object view) {
        return PlayerFocusPilot.describeView((View) view);
    }
}
