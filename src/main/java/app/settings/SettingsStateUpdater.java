package app.settings;

import android.text.Spanned;
import android.text.SpannedString;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import androidx.compose.runtime.MutableState;


/**
 * One Function1 for many callbacks, with kind choosing the behaviour. Every kind returns Unit
 * except kind 2, which returns a float.
 */
public final class SettingsStateUpdater implements Function1 {
	public final int kind;
	public final MutableState state;

	public SettingsStateUpdater(MutableState booleanState, int kind) {
		this.kind = kind;
		this.state = booleanState;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 1: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 12: {
				TextView textView = (TextView) obj;
				Intrinsics.checkNotNullParameter(textView, "textView");
				Spanned spanned = (Spanned) this.state.getValue();
				if (spanned == null) {
					// A null value is shown as empty text rather than passing null to the view.
					spanned = new SpannedString("");
				}
				textView.setText(spanned);
				break;
			}
			case 13: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "it");
				Boolean focused = focusState.isFocused();
				this.state.setValue(focused);
				break;
			}
			case 14: {
				androidx.compose.ui.layout.LayoutCoordinates size = (androidx.compose.ui.layout.LayoutCoordinates) obj;
				Intrinsics.checkNotNullParameter(size, "it");
				MutableState booleanState = this.state;
				// Only the first size is logged. The flag stays true afterwards, and a null state
				// value would fail on unboxing.
				if (!((Boolean) booleanState.getValue()).booleanValue()) {
					booleanState.setValue(Boolean.TRUE);
					// The upper and lower 32 bits of a() are logged as two separate ints.
					Timber.Forest.i("[PelroBexPilot][L1] zone ready zone=settings.content size=" + app.compose.ComposeJava.layoutWidth(size) + "x" + app.compose.ComposeJava.layoutHeight(size));
				}
				break;
			}
			default: {
				FocusState focusState = (FocusState) obj;
				Intrinsics.checkNotNullParameter(focusState, "state");
				// This kind only logs and never changes the state.
				Timber.Forest.d("[PelroBexPilot][L2] host focus isFocused=" + focusState.isFocused() + " hasFocus=" + focusState.getHasFocus() + " enabled=" + ((Boolean) this.state.getValue()).booleanValue());
				break;
			}
		}
		return Unit.INSTANCE;
	}

}
