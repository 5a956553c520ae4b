package shared;

import android.content.Context;

import androidx.compose.ui.focus.FocusState;

import com.garretec.tv.ui.player.subtitle.SubtitlePreviewView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Written from its caller (the tree lacks it): the one-argument lambdas that
 * app/settings/SubtitleSettingsScreen remembers once. Kind 5 follows the focus of the first option
 * row; kind 6 is the preview's view factory.
 */
public final class SharedLambdas implements Function1 {
    public final int kind;

    public SharedLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 5: {
                FocusState focusState = (FocusState) argument;
                Intrinsics.checkNotNullParameter(focusState, "it");
                Timber.Forest.d("[PelroBexPilot][L1] focus entry=settings.subtitle.size focused=" + focusState.isFocused(), new Object[0]);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) argument;
                Intrinsics.checkNotNullParameter(context, "it");
                return new SubtitlePreviewView(context, null);
            }
        }
    }
}
